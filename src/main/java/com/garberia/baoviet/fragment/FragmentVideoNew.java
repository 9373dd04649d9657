/*
 * Shows a paged, pull-to-refresh list of videos for one of several categories. Each page comes
 * from running a named script through the application; when the script asks, the fragment performs
 * the HTTP request it describes and passes the response on to the next script. The category list
 * arrives as JSON in the fragment arguments. startLoad begins the first load once, the popup menu
 * switches category, a swipe reloads page 1, and scrolling to the bottom requests the next page.
 * Every load shares one DAORequestVideo holding page, script name, category code and the last HTTP
 * exchange, while isLoading gates paging until a page with rows arrives.
 */
package com.garberia.baoviet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoviet.pro8668316.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garberia.baoviet.HomeScreenNew;
import com.garberia.baoviet.MainApplication;
import com.garberia.baoviet.VideoScreen;
import com.garberia.baoviet.adapter.AdapterVideoScreen;
import com.garberia.baoviet.adapter.AdapterFragmentVideoPopup;
import com.garberia.baoviet.customview.BaseActionbar;
import com.garberia.baoviet.customview.LoadingView;
import com.garberia.baoviet.customview.SlidingTabLayout;
import com.garberia.baoviet.dao.DAOConfigThemeListPageItem;
import com.garberia.baoviet.dao.DAORequestVideo;
import com.garberia.baoviet.dao.DAOResponseDataVideoChild;
import com.garberia.baoviet.dao.DAOVideo;
import com.garberia.baoviet.utils.Constant;
import com.huyanh.base.utils.BaseUtils;
import com.huyanh.base.utils.Connectivity;
import com.huyanh.base.utils.Log;
import com.nineoldandroids.view.ViewHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Created through newInstance so the category list survives in the arguments, where onCreate reads
 * it back.
 */
public class FragmentVideoNew extends Fragment {
    /**
     * Serializes the categories as a JSON string under "content", the key onCreate reads. The list
     * must be non-empty, because initview reads entry 0 and startLoad reads entry position.
     */
    public static FragmentVideoNew newInstance(ArrayList<DAOResponseDataVideoChild> list) {
        Bundle args = new Bundle();
        args.putString("content", new Gson().toJson(list));
        FragmentVideoNew fragment = new FragmentVideoNew();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A fresh wrapper is made on each onCreateView; the inflated layout lives in view and is moved
     * from one wrapper to the next.
     */
    private FrameLayout frame;
    private MainApplication application;
    private AdapterVideoScreen adapterFragmentVideo;
    private ArrayList<DAOResponseDataVideoChild> list;
    /**
     * Rows shown by the adapter. The same list object is given to the adapter and to the
     * application, so it is cleared and appended in place rather than replaced.
     */
    private ArrayList<DAOVideo> listVideo = new ArrayList<>();
    /**
     * True while a load runs or after paging has ended. The scroll listener starts a next-page
     * load only when this is false, and only a load that returns rows sets it back to false.
     */
    private boolean isLoading = true;

    @BindView(R.id.fragment_listview_btTop)
    Button btBackToTop;
    @BindView(R.id.fragment_listview_new_lv)
    ListView mListView;
    @BindView(R.id.fragment_listview_swiperefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.fragment_listview_loading_custom)
    LoadingView mLoadingCustom;
    @BindView(R.id.fragment_listview_tvError)
    TextView mTextViewError;
    @BindView(R.id.fragment_listview_rl)
    RelativeLayout rl;
    @BindView(R.id.fragment_listview_rlHelp)
    RelativeLayout rlHelp;

    /**
     * List style read from preferences. Style 0 adds a header row and ties the host's action bar
     * and tabs to the scroll position.
     */
    int style = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (MainApplication) getActivity().getApplication();
        Type listType = new TypeToken<ArrayList<DAOResponseDataVideoChild>>() {
        }.getType();
        // Reads back the JSON written by newInstance. The type token keeps the element type, so
        // Gson builds DAOResponseDataVideoChild objects rather than maps.
        list = application.gson.fromJson(getArguments().getString("content"), listType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only until the first load starts; a later return to the screen runs no load to clear it.
        if (isFirst) {
            mLoadingCustom.setLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the old wrapper gives up the cached view first;
        // without this, addView below would throw once the view is reused.
        if (frame != null) {
            frame.removeAllViews();
            frame = null;
        }
        frame = new FrameLayout(getActivity());

        // Inflation, binding and listener setup run once per fragment instance. Later calls reuse
        // the same view together with its rows and scroll position.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_listview_new, container, false);
            ButterKnife.bind(this, view);
            initview();
        }

        frame.addView(view);

        return frame;
    }

    void initview() {
        mTextViewError.setTypeface(application.getBaseTypeface().getRegular());

        // Color.parseColor throws on a malformed string and get(0) throws on an empty list, so
        // this needs at least one category with a valid color.
        mSwipeRefresh.setColorSchemeColors(Color.parseColor(list.get(0).getColor()));
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefresh.setRefreshing(true);
                mTextViewError.setVisibility(View.GONE);
                // A refresh always restarts at page 1 with the current category's script. Because
                // the task is not a load-more, its successful result replaces the old rows.
                daoRequestVideo.setPage(1);
                isLoading = true;
                new LoadData(false).execute(daoRequestVideo.getFunction());
            }
        });

        mListView.setVisibility(View.VISIBLE);
        style = application.pref.getInt(Constant.PREF_KEY_STYLE_LIST, Constant.DEFAULT_STYLE_LIST);
        if (style == 0) {
            // Moves the spinner's start and end positions to the refresher_offset dimensions
            // instead of the top edge.
            mSwipeRefresh.setProgressViewOffset(false, getResources().getDimensionPixelSize(R.dimen.refresher_offset), getResources().getDimensionPixelSize(R.dimen.refresher_offset_end));

            // In this style the list gets a header row, which shifts every adapter position by one
            // in the click handler below.
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_lv, null);
            mListView.addHeaderView(headerView);
            mListView.setHeaderDividersEnabled(false);
        }
        adapterFragmentVideo = new AdapterVideoScreen(getActivity(), listVideo);
        mListView.setAdapter(adapterFragmentVideo);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // skip the header row
                if (style == 0) {
                    if (position == 0)
                        return;

                    position--;
                }

                // Ignores any position that has no matching row in listVideo.
                if (position < listVideo.size()) {
                    Intent it = new Intent(getActivity(), VideoScreen.class);
                    it.putExtra("position", position);
                    // VideoScreen gets the rows through the application rather than the intent;
                    // only the index and the offline flag travel as extras.
                    application.setListVideo(listVideo);
                    it.putExtra("isOffline", false);
                    startActivity(it);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }

            }
        });

        btBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setSelection(0);
            }
        });

        // Pull up
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // The first child's last seen top offset and the last first-visible index, compared on
            // each callback to tell the scroll direction.
            private int oldTop;
            private int oldFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                View firstChild = mListView.getChildAt(0);
                int tempTop;
                if (firstChild == null) {
                    tempTop = 0;
                } else {
                    tempTop = firstChild.getTop();
                }
                // Within the same first row, a larger top means the content moved down, so the
                // back-to-top button shows; for example, a top of -40 followed by -20 shows it,
                // and -20 followed by -40 hides it. When the first row changes, a smaller index
                // shows the button.
                if (firstVisibleItem == oldFirstVisibleItem) {
                    if (tempTop > oldTop) {
                        btBackToTop.setVisibility(View.VISIBLE);
                    } else if (tempTop < oldTop) {
                        btBackToTop.setVisibility(View.GONE);
                    }
                } else {
                    if (firstVisibleItem < oldFirstVisibleItem) {
                        btBackToTop.setVisibility(View.VISIBLE);
                    } else {
                        btBackToTop.setVisibility(View.GONE);
                    }
                }
                oldTop = tempTop;
                oldFirstVisibleItem = firstVisibleItem;
                // When the last visible position reaches the final item (for example 19 with 20
                // items, header included), the next page is requested, unless a load is running or
                // paging has stopped.
                if (view.getLastVisiblePosition() >= totalItemCount - 1
                        && isLoading == false) {
                    isLoading = true;
                    mSwipeRefresh.setRefreshing(true);
                    mTextViewError.setVisibility(View.GONE);
                    // The page counter is advanced before the load starts and stays advanced if
                    // that page fails or comes back empty.
                    daoRequestVideo.setPage(daoRequestVideo.getPage() + 1);
                    new LoadData(true).execute(daoRequestVideo.getFunction());
                }

                //hide header actionbar
                if (style == 0 && ((HomeScreenNew) getActivity()).viewPager.getCurrentItem() == 1) {
                    int dp50 = BaseUtils.genpx(getActivity(), 50);
                    BaseActionbar actionbar = ((HomeScreenNew) getActivity()).actionbar;
                    SlidingTabLayout slidingTabLayout = ((HomeScreenNew) getActivity()).slidingTabLayout;

                    // Once row 0 scrolls off, both bars are parked above the screen: with dp50 =
                    // 150 px, the action bar goes to -300 and the tabs to -150. While row 0 is
                    // visible they follow its top; a top of -60 puts the action bar at -60 and the
                    // tabs at 90.
                    if (firstVisibleItem != 0) {
                        ViewHelper.setY(actionbar, 0 - dp50 * 2);
                        ViewHelper.setY(slidingTabLayout, dp50 + 0 - dp50 * 2);
                    } else {
                        View childAt0 = mListView.getChildAt(0);

                        // With no child views, the bars stay where they are and the rest of this
                        // callback, including the swipe-refresh toggle, is skipped.
                        if (childAt0 == null)
                            return;

                        int childTop = childAt0.getTop();
                        ViewHelper.setY(actionbar, childTop);
                        ViewHelper.setY(slidingTabLayout, dp50 + childTop);
                    }
                }

                try {
                    // Pull-to-refresh is enabled only when the list sits exactly at its top, so a
                    // downward drag mid-list scrolls instead. With no child, getTop throws and the
                    // catch leaves the enabled state unchanged.
                    if (firstVisibleItem != 0) {
                        mSwipeRefresh.setEnabled(false);
                    } else {
                        View topView = mListView.getChildAt(0);
                        int top = topView.getTop();
                        if (top == 0) {
                            mSwipeRefresh.setEnabled(true);

                        } else {
                            mSwipeRefresh.setEnabled(false);
                        }
                    }
                } catch (Exception e) {

                }

            }
        });

        /*-- Category popup Button  --*/
        initPopupwindow();

        // The menu button is added in code: 40 by 40 genpx units at the bottom-right of rl, with a
        // margin of 10. Its icon shows "close" while the popup is open and switches back in the
        // popup's dismiss listener.
        btMenu = new Button(getActivity());
        btMenu.setBackgroundResource(R.drawable.add_options);
        RelativeLayout.LayoutParams paramsMenu = new RelativeLayout.LayoutParams(
                BaseUtils.genpx(getActivity(), 40),
                BaseUtils.genpx(getActivity(), 40));
        paramsMenu.setMargins(0, 0, BaseUtils.genpx(getActivity(), 10),
                BaseUtils.genpx(getActivity(), 10));
        paramsMenu.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramsMenu.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl.addView(btMenu, paramsMenu);
        btMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow stays null if initPopupwindow failed; in that case the button does
                // nothing.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAtLocation(rl, Gravity.TOP,
                            0, 0);
                    btMenu.setBackgroundResource(R.drawable.close_options);
                }
            }
        });

        // Theme colors are applied here and again on every call to startLoad.
        changeTheme();

        // The help overlay shows until it is tapped once. The tap stores false under
        // PREF_KEY_HELP1, so the overlay stays hidden on later launches.
        if (application.pref.getBoolean(Constant.PREF_KEY_HELP1, true)) {
            rlHelp.setVisibility(View.VISIBLE);

            rlHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);

                    application.editor.putBoolean(Constant.PREF_KEY_HELP1, false);
                    application.editor.commit();
                }
            });
        }

    }

    /**
     * Only the first call sets the network type, script name and category code from the selected
     * position and starts loading. Every call, the first included, reapplies the theme.
     */
    public void startLoad() {
        if (isFirst) {
            // check network wifi or 3g
            if (Connectivity.isConnectedWifi(getActivity())) {
                daoRequestVideo.setNetwork_type("wifi");
            } else {
                daoRequestVideo.setNetwork_type("3g");
            }
            // The script name is the category's function_list with "a" appended, built the same
            // way as in the popup handler.
            daoRequestVideo.setFunction(list.get(position).getFunction_list()
                    + "a");
            daoRequestVideo.setCode(list.get(position).getCode());
            new LoadData(false).execute(daoRequestVideo.getFunction());
            isFirst = false;
        }

        changeTheme();
    }

    /**
     * Reads the background and divider colors from the application's theme. A missing theme object
     * or a malformed color jumps to the empty catch, so the steps after the failing one are
     * skipped and their earlier colors remain.
     */
    public void changeTheme() {
        try {
            DAOConfigThemeListPageItem daoConfigThemeListPageItem = application
                    .getDaoResponse().getTheme().getList_pageItem();

            rl.setBackgroundColor(Color.parseColor(daoConfigThemeListPageItem.getBackground()));

            ColorDrawable cd = new ColorDrawable(Color.parseColor(daoConfigThemeListPageItem.getForeground()));
            mListView.setDivider(cd);
            mListView.setDividerHeight(BaseUtils.genpx(getActivity(), 10));

            adapterFragmentVideo.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Runs one step of a load. The step runs a script, which either returns rows or asks for an
     * HTTP request and names the next script; new tasks are chained until rows or an error arrive.
     * isLoadMore is carried through the chain and decides whether the rows replace listVideo or
     * extend it.
     */
    class LoadData extends AsyncTask<String, Void, Integer> {
        String functionnext = "";
        boolean isLoadMore = false;
        ArrayList<DAOVideo> pageVideo = new ArrayList<>();

        LoadData(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mTextViewError.setVisibility(View.GONE);
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Result codes: 0 means an error, an exception or an empty page; 1 means rows in
            // pageVideo; 2 means an HTTP exchange was done and next_function should run.
            Integer result = 0;
            try {
                // The script receives the whole shared request object as JSON, so the next script
                // in a chain sees the response body and headers stored below.
                String jsonString = application.callJS(params[0],
                        application.gson.toJson(daoRequestVideo));

                Log.v("js function: " + params[0] + " result: " + jsonString);

                JSONObject jsonResult = new JSONObject(jsonString);
                // An is_error reply keeps result 0, which onPostExecute handles like an empty
                // page.
                if (jsonResult.getBoolean("is_error")) {
                } else {
                    if (jsonResult.getBoolean("is_next_function")) {

                        functionnext = jsonResult.getString("next_function");
                        daoRequestVideo.setRequest_url(jsonResult
                                .getJSONObject("request").getString("url"));
                        daoRequestVideo.setRequest_method(jsonResult.getJSONObject("request").getString("method"));
                        daoRequestVideo.setRequest_header(jsonResult.getJSONObject("request").getJSONObject("header").toString());
                        daoRequestVideo.setTemp_data(jsonResult
                                .getString("temp_data"));

                        JSONObject jsonObjectHeader = jsonResult
                                .getJSONObject("request")
                                .getJSONObject("header");
                        HashMap<String, String> mapHeader = new HashMap<>();
                        Iterator keys = jsonObjectHeader.keys();

                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            mapHeader.put(key, jsonObjectHeader.getString(key));
                        }

                        Headers headers = Headers.of(mapHeader);

                        Request request = null;
                        // Only the exact method string GET builds a GET request. Any other value
                        // is sent as a POST, with the stringparams body typed by the Content-Type
                        // header. In both cases, spaces in the URL become %20.
                        if (daoRequestVideo.getRequest_method().equals("GET")) {
                            request = new Request.Builder().url(daoRequestVideo.getRequest_url().replaceAll(" ", "%20")).headers(headers).build();
                        } else {
                            MediaType mediaType = MediaType.parse(mapHeader.get("Content-Type"));
                            String paramsPOST = jsonResult.getJSONObject("request").getString("stringparams");
                            RequestBody body = RequestBody.create(mediaType, paramsPOST);

                            request = new Request.Builder()
                                    .url(daoRequestVideo.getRequest_url().replaceAll(" ", "%20"))
                                    .headers(headers)
                                    .post(body)
                                    .build();
                        }

                        if (request != null) {
                            // Runs synchronously on this background thread. A repeated response
                            // header name keeps only its last value, because JSONObject.put
                            // overwrites earlier entries.
                            Response response = application.getOkHttpClient().newCall(request).execute();
                            daoRequestVideo.setRequest_content(response.body().string());

                            Log.d("response " + daoRequestVideo.getRequest_url() + " " + daoRequestVideo.getRequest_content());
                            JSONObject jsonObjectHeaderResponse = new JSONObject();
                            Headers headerResponse = response.headers();
                            for (int i = 0; i < headerResponse.size(); i++) {
                                jsonObjectHeaderResponse.put(headerResponse.name(i), headerResponse.value(i));
                            }
                            daoRequestVideo.setRequest_header_response(jsonObjectHeaderResponse.toString());


                            result = 2;
                        } else {
                            Log.e("request = null");
                        }
                    } else {

                        // The data field is read as a string and parsed again, so it may arrive
                        // either as a JSON array or as a string holding one.
                        JSONArray jsonArray = new JSONArray(jsonResult
                                .getString("data"));
                        // The rows are collected here and put into the adapter's list on the
                        // main thread in onPostExecute.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            pageVideo.add(application.gson.fromJson(jsonArray.getJSONObject(i)
                                            .toString(),
                                    DAOVideo.class));
                        }

                        // Counts the rows of this page, so an empty next page gives 0 and
                        // paging stops.
                        if (jsonArray.length() == 0) {
                            result = 0;
                        } else {
                            result = 1;
                        }

                    }
                }
            } catch (Exception e) {
                // Any failure, including network errors and malformed JSON, is logged and yields
                // 0, because result is only set after every step that can throw.
                Log.e("error js : " + e.getMessage());
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            try {

                // Result 1 stops the spinner and clears the loading image. For a first page or
                // refresh, it also replaces the rows and jumps to the top. Only this case clears
                // isLoading, which reopens paging.
                if (result == 1) {
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingCustom.setImageBitmap(null);
                    if (isLoadMore == false) {
                        listVideo.clear();
                    }
                    listVideo.addAll(pageVideo);
                    adapterFragmentVideo.notifyDataSetChanged();
                    if (isLoadMore == false) {
                        mListView.setSelection(0);
                    }
                    isLoading = false;
                } else if (result == 0) {
                    mSwipeRefresh.setRefreshing(false);
                    if (isLoadMore == false) {
                        mLoadingCustom.setImageBitmap(null);
                        mTextViewError.setVisibility(View.VISIBLE);
                        listVideo.clear();
                        adapterFragmentVideo.notifyDataSetChanged();
                    }
                } else if (result == 2) {
                    // Continues the chain with the script named by next_function, in the same
                    // load-more mode, while the spinner keeps running.
                    new LoadData(isLoadMore)
                            .execute(functionnext);
                }
            } catch (Exception e) {
                // Any exception here falls back to the empty state with the error text shown,
                // whatever the load-more mode.
                Log.e("error onPost fragment video: " + e.getMessage());
                mLoadingCustom.setImageBitmap(null);
                mTextViewError.setVisibility(View.VISIBLE);
                mSwipeRefresh.setRefreshing(false);
                listVideo.clear();
                adapterFragmentVideo.notifyDataSetChanged();
            }

        }
    }

    /**
     * Inflated once and reused across view recreation; see onCreateView.
     */
    private View view;
    /**
     * True until startLoad has started the first load; onStart also reads it to decide whether to
     * show the loading view.
     */
    public boolean isFirst = true;
    /**
     * Index of the selected category in list, set by the popup. startLoad reads it for the first
     * load, starting from 0.
     */
    private int position = 0;

    /**
     * One request state shared by every LoadData task and every chain step: page, script name,
     * category code, network type, and the latest HTTP request and response.
     */
    private DAORequestVideo daoRequestVideo = new DAORequestVideo();

    // Category Popup
    private Button btMenu;
    PopupWindow popupWindow = null;

    /**
     * Builds the category popup once per inflated view. Any failure is swallowed and leaves
     * popupWindow null or only partly set up.
     */
    void initPopupwindow() {
        try {
            View popupView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.fragment_video_popup, null);
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            ListView lvPopup = (ListView) popupView
                    .findViewById(R.id.fragment_video_popup_lv);
            lvPopup.setAdapter(new AdapterFragmentVideoPopup(getActivity(), list));

            LinearLayout ll = (LinearLayout) popupView
                    .findViewById(R.id.fragment_video_popup_ll);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Selecting a category switches the loader script and reloads from page 1,
                    // replacing the rows.
                    FragmentVideoNew.this.position = position;
                    // The listener's position parameter shadows the field, which was set through
                    // FragmentVideoNew.this just before. After the popup closes, the tab title
                    // changes to the category's name_tab.
                    daoRequestVideo.setPage(1);
                    daoRequestVideo.setFunction(list.get(position).getFunction_list()
                            + "a");
                    daoRequestVideo.setCode(list.get(position).getCode());
                    isLoading = true;
                    new LoadData(false).execute(daoRequestVideo.getFunction());
                    popupWindow.dismiss();

                    ((HomeScreenNew) getActivity()).slidingTabLayout.setCurrentTabTitle(list.get(position).getName_tab());
                }
            });
            // A background drawable together with outside-touchable and focusable lets an outside
            // touch or the back key close the popup. Closing it runs the dismiss listener, which
            // restores the menu icon.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.AnimationPopup);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    btMenu.setBackgroundResource(R.drawable.add_options);
                }
            });
        } catch (Exception e) {

        }

    }

}
