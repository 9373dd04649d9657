/*
 * Shows a pull-to-refresh list of news for one category tab. onCreate rebuilds the tab from its
 * JSON argument and picks its first source, and onCreateView inflates the list once and reuses it.
 * startLoad fills the paging request and runs the first LoadData; after that, reaching the end of
 * the list or pulling to refresh starts further LoadData tasks. Each task runs the source's script
 * on a background thread, then replaces or appends rows in listNew, which the adapter shows. The
 * scroll listener and the tasks share isLoading, so only one page is requested at a time.
 */
package com.garberia.baoviet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.DetailSingleScreen;
import com.garberia.baoviet.MainApplication;
import com.garberia.baoviet.adapter.AdapterNew;
import com.garberia.baoviet.customview.LoadingView;
import com.garberia.baoviet.dao.DAOConfigThemeListPageItem;
import com.garberia.baoviet.dao.DAONew;
import com.garberia.baoviet.dao.DAORequestBao;
import com.garberia.baoviet.dao.DAOResponseDataCategoryChild;
import com.garberia.baoviet.dao.DAOResponseDataCategorySourceApi;
import com.garberia.baoviet.utils.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huyanh.base.utils.BaseUtils;
import com.huyanh.base.utils.Connectivity;
import com.huyanh.base.utils.Log;

import java.util.ArrayList;

/**
 * News of one category child, from its first source; pages are fetched through the source's
 * script chain (function_list + "a").
 */
public class FragmentViewPagerHomeScreenNew extends Fragment {
    public static FragmentViewPagerHomeScreenNew newInstance(DAOResponseDataCategoryChild child, String code_paper, int position) {
        Bundle args = new Bundle();
        // The child travels as JSON in the arguments so it survives recreation, and onCreate
        // parses it back.
        args.putString("content", new Gson().toJson(child));
        FragmentViewPagerHomeScreenNew fragment = new FragmentViewPagerHomeScreenNew();
        fragment.setArguments(args);
        return fragment;
    }

    private MainApplication application;
    private DAOResponseDataCategoryChild child;
    private DAOResponseDataCategorySourceApi source;
    /**
     * Carries the paging state between tasks. The page is a decimal string, set to "1" on the
     * first load and on refresh and raised by one for each load-more.
     */
    private DAORequestBao daoRequestBao = new DAORequestBao();
    private ArrayList<DAONew> listNew = new ArrayList<>();
    private AdapterNew adapter;
    /**
     * True while a page loads, and after a page came back empty, so that reaching the end of the
     * list asks for no further page until a refresh.
     */
    private boolean isLoading = true;
    public boolean isFirst = true;

    private View view;
    private FrameLayout frame;
    private ListView mListView;
    private SwipeRefreshLayout mSwipeRefresh;
    private LoadingView mLoadingCustom;
    private TextView mTextViewError;
    private RelativeLayout rl;
    private Button btBackToTop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (MainApplication) getActivity().getApplication();
        child = application.gson.fromJson(getArguments().getString("content"), DAOResponseDataCategoryChild.class);
        // Every child passed in must have at least one source; only the first is used.
        source = child.getSource_api().get(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept with its rows when the pager drops the page; a new wrapper lets it be
        // attached again.
        if (frame != null) {
            frame.removeAllViews();
        }
        frame = new FrameLayout(getActivity());
        // initview runs once per view, so listeners and the list header are never added twice, and
        // the rows survive the page being recreated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_listview_new, container, false);
            initview();
        }
        frame.addView(view);
        return frame;
    }

    void initview() {
        mListView = (ListView) view.findViewById(R.id.fragment_listview_new_lv);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment_listview_swiperefresh);
        mLoadingCustom = (LoadingView) view.findViewById(R.id.fragment_listview_loading_custom);
        mTextViewError = (TextView) view.findViewById(R.id.fragment_listview_tvError);
        rl = (RelativeLayout) view.findViewById(R.id.fragment_listview_rl);
        btBackToTop = (Button) view.findViewById(R.id.fragment_listview_btTop);
        mTextViewError.setTypeface(application.getBaseTypeface().getRegular());

        // The child's colour must be a string that Color.parseColor accepts, or building the view
        // throws.
        mSwipeRefresh.setColorSchemeColors(Color.parseColor(child.getColor()));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefresh.setRefreshing(true);
                // Refresh restarts at page 1 and marks loading, so the scroll listener can't start
                // a next page while this fresh load runs.
                daoRequestBao.setPage("1");
                isLoading = true;
                new LoadData(false).execute();
            }
        });

        if (application.pref.getInt(Constant.PREF_KEY_STYLE_LIST, Constant.DEFAULT_STYLE_LIST) == 0) {
            // The action bar and tabs lie over the top of the list in this style.
            mSwipeRefresh.setProgressViewOffset(false, getResources().getDimensionPixelSize(R.dimen.refresher_offset), getResources().getDimensionPixelSize(R.dimen.refresher_offset_end));
            // The header shifts every list position by one, which the click handler undoes.
            mListView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.header_lv, null));
            mListView.setHeaderDividersEnabled(false);
        }
        adapter = new AdapterNew(getActivity(), listNew);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // E.g. with one header, the first news row arrives as position 1 and becomes 0;
                // the header itself becomes -1 and is ignored.
                position -= mListView.getHeaderViewsCount();
                if (position < 0 || position >= listNew.size()) {
                    return;
                }
                DAONew daoNew = listNew.get(position);
                // A fresh request carries only the network type and the article's ids, so the
                // list's paging state in daoRequestBao is left untouched.
                DAORequestBao request = new DAORequestBao();
                request.setNetwork_type(daoRequestBao.getNetwork_type());
                request.setTopic_id(daoNew.getTopic_id());
                request.setNews_id(daoNew.getNews_id());
                application.setDaoRequestBao(request);

                Intent it = new Intent(getActivity(), DetailSingleScreen.class);
                it.putExtra("daoNew", daoNew);
                it.putExtra("color", daoNew.getColor());
                // Started from the activity, so the result goes to the activity's
                // onActivityResult, not to this fragment.
                getActivity().startActivityForResult(it, Constant.REQUEST_CODE_DETAIL_SCREEN);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });

        btBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setSelection(0);
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int oldFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView v, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scrolling back up shows the button, scrolling down hides it.
                if (firstVisibleItem != oldFirstVisibleItem) {
                    btBackToTop.setVisibility(firstVisibleItem < oldFirstVisibleItem ? View.VISIBLE : View.GONE);
                    oldFirstVisibleItem = firstVisibleItem;
                }
                // Fires when the last row is visible and no load is running; e.g. one header and
                // 20 rows give totalItemCount 21, and last visible position 20 asks for the next
                // page. isLoading starts true, so nothing loads before startLoad's first page
                // arrives.
                if (v.getLastVisiblePosition() >= totalItemCount - 1 && !isLoading) {
                    isLoading = true;
                    mSwipeRefresh.setRefreshing(true);
                    // E.g. page "2" becomes "3"; the page must hold a decimal number or parseInt
                    // throws.
                    daoRequestBao.setPage(String.valueOf(Integer.parseInt(daoRequestBao.getPage()) + 1));
                    new LoadData(true).execute();
                }
            }
        });

        changeTheme();

        // The help overlay shows until its first tap, and the stored flag keeps it hidden after
        // that.
        if (application.pref.getBoolean(Constant.PREF_KEY_HELP1, true)) {
            View rlHelp = view.findViewById(R.id.fragment_listview_rlHelp);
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
     * The first call loads page 1; later calls only reapply the theme.
     */
    public void startLoad() {
        // Needs the views set up by initview, so onCreateView must have run first.
        if (isFirst) {
            // The network type is chosen once, at the first load, and kept for refreshes and later
            // pages.
            daoRequestBao.setNetwork_type(Connectivity.isConnectedWifi(getActivity()) ? "wifi" : "3g");
            daoRequestBao.setUrl_source_api(source.getUrl());
            daoRequestBao.setCode_child(child.getCode());
            daoRequestBao.setCode_source_api(source.getCode());
            daoRequestBao.setPage("1");
            mLoadingCustom.setLoading();
            new LoadData(false).execute();
            isFirst = false;
        }
        changeTheme();
    }

    public void changeTheme() {
        // Any exception, such as a colour string Color.parseColor rejects, stops the remaining
        // steps without a message and leaves the earlier ones applied.
        try {
            DAOConfigThemeListPageItem theme = application.getDaoResponse().getTheme().getList_pageItem();
            rl.setBackgroundColor(Color.parseColor(theme.getBackground()));
            mListView.setDivider(new ColorDrawable(Color.parseColor(theme.getForeground())));
            // Dividers are 10dp thick in the theme's foreground colour, so they show as gaps
            // between rows.
            mListView.setDividerHeight(BaseUtils.genpx(getActivity(), 10));
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Loads the page set in daoRequestBao; a fresh load replaces the rows, a next page is appended.
     */
    class LoadData extends AsyncTask<Void, Void, ArrayList<DAONew>> {
        boolean isLoadMore;

        LoadData(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onPreExecute() {
            mTextViewError.setVisibility(View.GONE);
        }

        @Override
        protected ArrayList<DAONew> doInBackground(Void... params) {
            // Any failure, in the script or in parsing, is logged and yields this empty list, so
            // onPostExecute treats it like an empty page.
            ArrayList<DAONew> rows = new ArrayList<>();
            try {
                // The list script is named by appending "a" to the source's function_list, and its
                // result must be a JSON array of news rows.
                String data = application.callJSChain(source.getFunction_list() + "a", daoRequestBao);
                ArrayList<DAONew> list = application.gson.fromJson(data, new TypeToken<ArrayList<DAONew>>() {
                }.getType());
                for (DAONew daoNew : list) {
                    // Each row is tagged with the source's details function and the tab colour;
                    // the colour is passed on when a row opens the detail screen.
                    daoNew.setFunctionName(source.getFunction_details());
                    daoNew.setColor(child.getColor());
                    rows.add(daoNew);
                }
            } catch (Exception e) {
                Log.e("error load news: " + e.getMessage());
            }
            return rows;
        }

        @Override
        protected void onPostExecute(ArrayList<DAONew> rows) {
            mSwipeRefresh.setRefreshing(false);
            // Clearing the bitmap hides the loading picture that startLoad set.
            mLoadingCustom.setImageBitmap(null);
            if (!isLoadMore) {
                // A fresh load empties the list even when it brought nothing back, so a failed
                // refresh leaves an empty list with the error text.
                listNew.clear();
            }
            listNew.addAll(rows);
            adapter.notifyDataSetChanged();
            if (rows.size() > 0) {
                if (!isLoadMore) {
                    mListView.setSelection(0);
                }
                // Cleared only when rows arrived. An empty fresh load also leaves isLoading true,
                // so only a pull-to-refresh tries again. After an empty next page the page number
                // stays advanced until a refresh resets it to 1.
                isLoading = false;
            } else if (!isLoadMore) {
                mTextViewError.setVisibility(View.VISIBLE);
            }
        }
    }
}
