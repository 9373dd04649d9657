/*
 * Runs the app's home screen: a tab strip and view pager of news categories, left and right slide
 * menus, an action bar, and a popup for choosing the list style. onCreate first runs
 * RequestApiTong; only when it reports success does it call app.initBaoViet, build the views and
 * hide the splash image, and on failure it shows a dialog that closes the screen. Each category
 * switch calls initcontent, which replaces the pager adapter, and then posts refreshStartLoad0 so
 * the new first tab loads its data. On first build, initView reads the one-shot "url_info" and
 * "screenType" preferences, opens the matching screen and clears both. The style choice is saved
 * at once, but a restart dialog offers to relaunch the app.
 */
package com.garberia.baoviet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.adapter.AdapterViewPagerHomeScreenNew;
import com.garberia.baoviet.customview.BaseActionbar;
import com.garberia.baoviet.customview.SliderMenuLeft;
import com.garberia.baoviet.customview.SliderMenuRight;
import com.garberia.baoviet.customview.SlidingTabLayout;
import com.garberia.baoviet.dao.DAONew;
import com.garberia.baoviet.dao.DAORequestBao;
import com.garberia.baoviet.dao.DAOResponseDataCategory;
import com.garberia.baoviet.dao.DAOResponseDataVideo;
import com.garberia.baoviet.dao.DAOResponseDataVideoChild;
import com.garberia.baoviet.fragment.FragmentVideoNew;
import com.garberia.baoviet.fragment.FragmentViewPagerHomeScreenNew;
import com.garberia.baoviet.request.RequestApiTong;
import com.garberia.baoviet.utils.Constant;
import com.huyanh.base.Base;
import com.huyanh.base.utils.BaseConstant;
import com.huyanh.base.utils.BaseUtils;
import com.huyanh.base.utils.Connectivity;
import com.huyanh.base.utils.Log;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Extends the support FragmentActivity because the pager adapter is built on
 * getSupportFragmentManager().
 */
public class HomeScreenNew extends FragmentActivity {
    @BindView(R.id.activity_home_screen_viewpager)
    public ViewPager viewPager;
    @BindView(R.id.activity_home_screen_header_tabs)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.activity_home_screen_menuleft)
    SliderMenuLeft sliderMenuLeft;
    @BindView(R.id.activity_home_screen_menuright)
    SliderMenuRight sliderMenuRight;
    @BindView(R.id.activity_home_screen_actionbar)
    public BaseActionbar actionbar;
    @BindView(R.id.activity_home_screen_drawer)
    DrawerLayout drawerLayout;
    /**
     * Holds the preferences, editor, HTTP client and parsed server responses that every part of
     * this screen reads; it is set in onCreate from getApplication().
     */
    private MainApplication app;
    /**
     * Replaced by each initcontent call, so every getItemAt lookup refers to the category shown
     * most recently.
     */
    private AdapterViewPagerHomeScreenNew mAdapter;
    /**
     * Created while the activity is constructed, so posted runnables run on the UI thread, where
     * touching views and the adapter is allowed.
     */
    private Handler handler = new Handler();
    /**
     * Posted after every initcontent call because the fragment at position 0 may not exist right
     * after setAdapter. When the lookup, cast or startLoad throws, it posts itself again 100 ms
     * later and keeps doing so until the call succeeds or the screen is destroyed; a failed try
     * drops the other pending posts, so repeated calls keep one chain.
     */
    Runnable refreshStartLoad0 = new Runnable() {
        @Override
        public void run() {
            try {
                FragmentViewPagerHomeScreenNew fragment = (FragmentViewPagerHomeScreenNew) mAdapter.getItemAt(0);
                fragment.startLoad();
            } catch (Exception e) {
                Log.e("error start load position 0: " + e.getMessage());
                handler.removeCallbacks(refreshStartLoad0);
                handler.postDelayed(refreshStartLoad0, 100);
            }
        }
    };
    /**
     * Rows of the style popup; they stay null until initPopupwindow has run.
     */
    private RelativeLayout rlStyle0, rlStyle1, rlStyle2;
    /**
     * Time in ms of the last back press that showed the exit toast; 0 means none yet, so the first
     * press only shows the toast.
     */
    private long time_click_back = 0;
    /**
     * Built lazily on the first tap of the action bar's second right button, then reused.
     */
    private PopupWindow popupWindow = null;
    /**
     * Style picked in the popup but not yet confirmed; -1 means nothing is pending.
     */
    private int tempStyle = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // requestFeature must come before setContentView; if the window refuses the feature,
            // the exception is swallowed and the layout still loads.
            this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        } catch (Exception ex) {
        }
        setContentView(R.layout.activity_home_screen_new);
        ButterKnife.bind(this);
        app = (MainApplication) getApplication();

        // Defaults to true, so without a saved choice the drawer gets a white background.
        if (app.pref.getBoolean(Constant.PREF_KEY_LIGHT_OR_DARK, true)) {
            drawerLayout.setBackgroundColor(Color.WHITE);
        } else {
            drawerLayout.setBackgroundColor(Color.parseColor("#444343"));
        }

        // All view setup waits for this request's callback; until onDone runs, the splash image in
        // the layout stays on screen.
        RequestApiTong requestApiTong = new RequestApiTong(this);
        requestApiTong.setOnActionFromRequestApiTong(new RequestApiTong.onActionFromRequestApiTong() {
            @Override
            public void onDone(boolean isNetworkFail) {
                if (!isNetworkFail) {
                    // app.initBaoViet runs before initView, which reads app.getDaoResponseData()
                    // to build the first category's tabs.
                    app.initBaoViet();
                    initView();
                    findViewById(R.id.ivSplash).setVisibility(View.GONE);
                    // Starts the retry chain that calls startLoad on tab 0 once its fragment
                    // exists.
                    handler.postDelayed(refreshStartLoad0, 100);
                    new Base().init(HomeScreenNew.this);
                    sliderMenuRight.initData();
                    //xét khóa menu phải.
                    if (app.getDaoResponse().getRev_status() == 1) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
                    }
                } else {
                    // Network failure: nothing is built, and the dialog's OK button finishes the
                    // activity.
                    showAlertDialog();
                }
            }
        });
        requestApiTong.execute();
    }

    /**
     * hien thi du lieu hoac error!
     */
    void initView() {

        // TabsFragment
        slidingTabLayout.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        // Single accent color for the moment before initcontent replaces it with one color per
        // tab.
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.accent));
        slidingTabLayout.setDistributeEvenly(true);

        // Opens the first category (index 0) at startup; this call has no try, so an empty
        // category list throws here.
        initcontent(0);

        slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With a video list, position 1 is the video tab and every other position is a
                // news fragment. This matches the color order built in initcontent, e.g. children
                // A and B plus video give tabs A, video, B.
                try {
                    if (mAdapter.isContainVideo()) {
                        if (position == 1) {
                            FragmentVideoNew fragmentVideo = (FragmentVideoNew) mAdapter.getItemAt(position);
                            fragmentVideo.startLoad();
                        } else {
                            FragmentViewPagerHomeScreenNew f = (FragmentViewPagerHomeScreenNew) mAdapter.getItemAt(position);
                            f.startLoad();
                        }
                    } else {
                        FragmentViewPagerHomeScreenNew f = (FragmentViewPagerHomeScreenNew) mAdapter.getItemAt(position);
                        f.startLoad();
                    }

                    // reset o ve vi tri goc cho chuan.
                    int dp50 = BaseUtils.genpx(HomeScreenNew.this, 50);
                    ViewHelper.setY(slidingTabLayout, dp50);
                    ViewHelper.setY(actionbar, 0);

                } catch (Exception ex) {
                    Log.e("error start load tab: " + ex.getMessage());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The right button is shown only for rev_status 0, the same value that leaves the end
        // drawer unlocked in onCreate.
        if (app.getDaoResponse().getRev_status() == 0) {
            actionbar.setShowRight(true);
        }

        actionbar.setOnActionFromActionbar(new BaseActionbar.onActionFromActionbar() {
            @Override
            public void onClickLeft() {
                // Each action bar button calls app.showPopup before opening its drawer or popup.
                app.showPopup(HomeScreenNew.this);
                drawerLayout.openDrawer(Gravity.START);
            }

            @Override
            public void onSearch(String content) {
            }

            @Override
            public void onClickRight() {
                app.showPopup(HomeScreenNew.this);
                drawerLayout.openDrawer(Gravity.END);
            }

            @Override
            public void onClickRightSecond() {
                app.showPopup(HomeScreenNew.this);
                if (popupWindow == null)
                    initPopupwindow();
                if (!popupWindow.isShowing()) {
                    popupWindow.showAtLocation(actionbar, Gravity.CENTER, 0, 0);
                }
            }
        });

        // The left menu's callbacks either open other screens or rebuild the pager for another
        // category.
        sliderMenuLeft.setOnActionFromSliderMenuLeftToHomeScreen(new SliderMenuLeft.onActionFromSliderMenuLeftToHomeScreen() {

            @Override
            public void onClickHistory() {
                startActivityForResult(new Intent(HomeScreenNew.this, HistoryScreen.class), 100);
            }

            @Override
            public void onClickSave() {
                startActivityForResult(new Intent(HomeScreenNew.this, SaveScreen.class), 100);
            }

            @Override
            public void onClickFavorite() {
                Intent it = new Intent(HomeScreenNew.this, SelectCategoryScreen.class);
                it.putExtra("isFavorite", true);
                // Opens category selection in favorite mode; onActivityResult handles its result
                // codes 1 (open a category) and 2 (favorites changed).
                startActivityForResult(it, Constant.REQUEST_CODE_SELECT_CATEGORY_SCREEN);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }

            @Override
            public void onClickFeedback() {
                startActivityForResult(new Intent(HomeScreenNew.this, FeedBackScreen.class), 100);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }

            @Override
            public void onClickOther() {
                startActivityForResult(new Intent(HomeScreenNew.this, OtherAppScreen.class), 100);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }

            @Override
            public void onClickFavorite(String code_news_paper) {
                try {
                    // Defaults to the first category, so an unknown newspaper code falls back to
                    // index 0.
                    int position = 0;

                    ArrayList<DAOResponseDataCategory> listCategory = app.getDaoResponseData().getCategory();
                    // Linear search that stops at the first category whose code matches, e.g.
                    // codes [a, b, c] with b give position 1.
                    for (int i = 0; i < listCategory.size(); i++) {
                        if (listCategory.get(i).getCode_news_paper().equals(code_news_paper)) {
                            position = i;
                            break;
                        }
                    }
                    // The drawers close before the pager is rebuilt, and the post then loads the
                    // first tab of the new category.
                    drawerLayout.closeDrawers();
                    //khoi tao noi dung.
                    initcontent(position);
                    handler.postDelayed(refreshStartLoad0, 100);
                } catch (Exception ex) {
                    Log.e("error click favorite: " + ex.getMessage());
                }
            }

            @Override
            public void onClickHelp() {
            }

            @Override
            public void onClickInvite() {
                try {
                    getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("fb://page/" + app.getDaoResponse().getFanpage_fb_id())));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(app.getDaoResponse().getFanpage())));
                }
            }

            @Override
            public void onClickChangeLightDark() {
                try {
                    ((FragmentViewPagerHomeScreenNew) mAdapter.getItemAt(viewPager.getCurrentItem())).changeTheme();
                } catch (Exception ex) {

                }
                slidingTabLayout.setBackgroundColor(Color.parseColor(
                        app.getDaoResponse().getTheme().getList_pageItem().getBackground()));
            }

            @Override
            public void onClickSelectStyle(int style) {
                // Choosing the style already saved returns at once, with no save and no dialog.
                if (style == app.pref.getInt(Constant.PREF_KEY_STYLE_LIST, Constant.DEFAULT_STYLE_LIST)) {
                    return;
                }
                tempStyle = style;
                // The new style is saved at once; the highlight below only updates the popup rows
                // if the popup was built, because the try absorbs their null references.
                app.editor.putInt(Constant.PREF_KEY_STYLE_LIST, style);
                app.editor.commit();
                try {
                    switch (style) {
                        case 0:
                            rlStyle0.setBackgroundColor(Color.parseColor("#33000000"));
                            rlStyle1.setBackgroundColor(Color.TRANSPARENT);
                            rlStyle2.setBackgroundColor(Color.TRANSPARENT);
                            break;
                        case 1:
                            rlStyle1.setBackgroundColor(Color.parseColor("#33000000"));
                            rlStyle0.setBackgroundColor(Color.TRANSPARENT);
                            rlStyle2.setBackgroundColor(Color.TRANSPARENT);
                            break;
                        case 2:
                            rlStyle2.setBackgroundColor(Color.parseColor("#33000000"));
                            rlStyle1.setBackgroundColor(Color.TRANSPARENT);
                            rlStyle0.setBackgroundColor(Color.TRANSPARENT);
                            break;
                    }
                } catch (Exception e) {
                }

                AlertDialog dialog = dialogChangeStyle();
                // The animation is set on the window attributes before show so that it applies
                // when the dialog appears.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.show();
            }
        });

        sliderMenuRight.setOnActionFromMenuRight(new SliderMenuRight.onActionFromMenuRight() {

            @Override
            public void onClick(String value, int position) {
                // position is the category index passed to initcontent; value is not used here.
                app.showPopup(HomeScreenNew.this);
                try {
                    initcontent(position);
                    handler.postDelayed(refreshStartLoad0, 100);
                } catch (Exception ex) {
                }

                drawerLayout.closeDrawers();
            }
        });

        try {
            // "url_info" is a one-shot preference: a non-empty value starts LoadUrlInfor, and the
            // key is cleared even when it was empty, so a later launch does not reopen the same
            // article.
            if (!app.pref.getString("url_info", "").equals("")) {
                new LoadUrlInfor().execute(app.pref.getString("url_info", ""));
            }
            app.editor.putString("url_info", "");
            app.editor.commit();
        } catch (Exception ex) {
            Log.e("url infor null");
        }

        try {
            // "screenType" is also one-shot: "weather_screen" and "xoso_screen" open their screen
            // above home, and any other value, including the empty default, opens nothing; the key
            // is then cleared.
            String screenType = app.pref.getString("screenType", "");
            switch (screenType) {
                case "weather_screen":
                    startActivity(new Intent(this, WeatherActivity.class));
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                    break;
                case "xoso_screen":
                    startActivity(new Intent(this, WebViewScreenActionbar.class));
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                    break;
                default:
                    break;
            }
            app.editor.putString("screenType", "");
            app.editor.commit();
        } catch (Exception ex) {
        }
        // Sets the tab strip background from the server theme; Color.parseColor throws if that
        // string is not a valid color.
        slidingTabLayout.setBackgroundColor(Color.parseColor(
                app.getDaoResponse().getTheme().getList_pageItem().getBackground()));
    }

    /**
     * load noi dung tab.
     *
     * @param page vi tri category
     */
    void initcontent(int page) {
        // Rebuilds the pager for category page. page must be a valid index and the category must
        // have at least one child, or the get calls below throw to the caller.
        ArrayList<DAOResponseDataCategory> listCategory = app.getDaoResponseData().getCategory();

        actionbar.setTitle(listCategory.get(page).getName(), listCategory.get(page).getIcon());

        String cat_id = listCategory.get(page).getCat_id();

        ArrayList<DAOResponseDataVideoChild> listVideo = null;

        try {
            // Picks the video list whose cat_id matches this category. listVideo stays null when
            // none matches, or when reading the video data throws, which is only logged.
            for (DAOResponseDataVideo data : app.getDaoResponseData().getCategory_video()) {
                if (cat_id.equals(data.getCat_id())) {
                    listVideo = data.getList_child();
                    break;
                }
            }
        } catch (Exception ex) {
            Log.e("error get list video: " + ex.getMessage());
        }

        // A new adapter is built on every call, with the category's child sections, the matching
        // video list or null, and the newspaper code.
        mAdapter = new AdapterViewPagerHomeScreenNew(
                getSupportFragmentManager(), listCategory.get(page).getChild(),
                listVideo, listCategory.get(page).getCode_news_paper());

        viewPager.setAdapter(mAdapter);
        viewPager.setPageMargin(2);
        // Keeps one page on each side of the current one alive, so neighbor fragments are usually
        // present for the getItemAt lookups.
        viewPager.setOffscreenPageLimit(1);
        slidingTabLayout.setViewPager(viewPager);
        // One tab per child, plus one when a video list exists.
        int tabCount = listCategory.get(page).getChild().size();
        if (listVideo != null) {
            tabCount++;
        }
        // Colors follow the tab order: child 0, then the first video item's color at index 1, then
        // the remaining children shifted by one. For example, three children plus video give
        // [child0, video0, child1, child2].
        int[] indicatorColors = new int[tabCount];
        indicatorColors[0] = Color.parseColor(listCategory.get(page).getChild().get(0).getColor());
        for (int i = 1; i < indicatorColors.length; i++) {
            if (listVideo != null) {
                if (i == 1) {
                    indicatorColors[i] = Color.parseColor(
                            listVideo.get(0).getColor());
                } else {
                    indicatorColors[i] = Color.parseColor(
                            listCategory.get(page).getChild().get(i - 1).getColor());
                }
            } else {
                indicatorColors[i] = Color.parseColor(
                        listCategory.get(page).getChild().get(i).getColor());
            }

        }
        slidingTabLayout.setSelectedIndicatorColors(indicatorColors);

        // dat margin cho viewpager khi list style khac 0
        if (app.pref.getInt(Constant.PREF_KEY_STYLE_LIST, Constant.DEFAULT_STYLE_LIST) != 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            params.setMargins(0, BaseUtils.genpx(this, 100), 0, 0);
        }
    }

    private Fragment getCurrentFragment() {
        return mAdapter.getItemAt(viewPager.getCurrentItem());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Activity result requestCode: "
                + requestCode + " resultCode:" + resultCode);


        // From category selection, result 1 carries the chosen "position" to open and result 2
        // means favorites changed; RESULT_OK and other codes do nothing here.
        if (requestCode == Constant.REQUEST_CODE_SELECT_CATEGORY_SCREEN) {
            Log.d("Select Category Screen. resultCode: " + resultCode);
            if (resultCode != RESULT_OK) {
                if (resultCode == 1) {
                    try {
                        int position = data.getIntExtra("position", 0);
                        //khoi tao noi dung.
                        initcontent(position);
                        // As with every category switch, the first tab of the new adapter is
                        // loaded through the retry runnable.
                        handler.postDelayed(refreshStartLoad0, 100);
                    } catch (Exception ex) {
                        Log.e("error result: " + ex.getMessage());
                    }
                }
                if (resultCode == 2) {
                    Log.d("tro ve tu favorite.");
                    sliderMenuLeft.refreshFavorites();
                }
            }
        } else if (requestCode == Constant.REQUEST_CODE_DETAIL_SCREEN) {
            // The theme may have changed on the detail screen, so the current page and tab strip
            // are re-themed and the favorites list is refreshed.
            try {
                ((FragmentViewPagerHomeScreenNew) mAdapter.getItemAt(viewPager.getCurrentItem())).changeTheme();
            } catch (Exception ex) {

            }
            slidingTabLayout.setBackgroundColor(Color.parseColor(
                    app.getDaoResponse().getTheme().getList_pageItem().getBackground()));
            sliderMenuLeft.refreshFavorites();
            app.showPopup(this);
        } else {
            app.showPopup(this);
        }
        // super is called last, after this screen has handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, a press at t=0 shows the toast, a press at
        // t=1500 exits, and a press at t=2500 would instead show the toast again and reset the
        // timestamp.
        if (Calendar.getInstance().getTimeInMillis() - time_click_back < 2000) {
            super.onBackPressed();
        } else {
            time_click_back = Calendar.getInstance().getTimeInMillis();
            Constant.showToast(HomeScreenNew.this, "Ấn Back lần nữa để thoát ứng dụng!");
        }
    }

    /**
     * hien thi thong bao khong co mang.
     */
    private void showAlertDialog() {
        try {
            // Shown only when the first request fails. Its title and message come from the base
            // library's resources, and its button finishes the screen, because nothing was built.
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();

            // Setting Dialog Title
            alertDialog.setTitle(getResources().getString(com.huyanh.base.R.string.update_network_fail));

            // Setting Dialog Message
            alertDialog.setMessage(getResources().getString(com.huyanh.base.R.string.update_network_fail_message));

            // Setting Icon to Dialog
            alertDialog.setIcon(R.drawable.ic_network_fail);

            // Setting OK Button
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    HomeScreenNew.this.finish();
                }
            });

            // Showing Alert Message
            alertDialog.show();
        } catch (Exception ex) {
            Log.e("error show arlert dialog error network: " + ex.getMessage());
        }
    }

    /**
     * Builds the style chooser: tapping a row only marks tempStyle, and the OK row saves it. If
     * anything throws, the popup may be left half built.
     */
    void initPopupwindow() {
        try {
            View layout = LayoutInflater.from(this).inflate(R.layout.activity_home_screen_new_popup, null);
            // Khởi tạo PopupWindow
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
            tvTitle.setTypeface(app.getBaseTypeface().getRegular());
            rlStyle0 = (RelativeLayout) layout.findViewById(R.id.rlStyle0);
            rlStyle1 = (RelativeLayout) layout.findViewById(R.id.rlStyle1);
            rlStyle2 = (RelativeLayout) layout.findViewById(R.id.rlStyle2);
            RelativeLayout rlOk = (RelativeLayout) layout.findViewById(R.id.rlOk);

            // Highlights the saved style; the other rows keep their layout background.
            switch (app.pref.getInt(Constant.PREF_KEY_STYLE_LIST, Constant.DEFAULT_STYLE_LIST)) {
                case 0:
                    rlStyle0.setBackgroundColor(Color.parseColor("#33000000"));
                    break;
                case 1:
                    rlStyle1.setBackgroundColor(Color.parseColor("#33000000"));
                    break;
                case 2:
                    rlStyle2.setBackgroundColor(Color.parseColor("#33000000"));
                    break;
                default:
                    break;
            }

            rlStyle0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tempStyle = 0;
                    rlStyle0.setBackgroundColor(Color.parseColor("#33000000"));
                    rlStyle1.setBackgroundColor(Color.TRANSPARENT);
                    rlStyle2.setBackgroundColor(Color.TRANSPARENT);

                }
            });

            rlStyle1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tempStyle = 1;
                    rlStyle0.setBackgroundColor(Color.TRANSPARENT);
                    rlStyle1.setBackgroundColor(Color.parseColor("#33000000"));
                    rlStyle2.setBackgroundColor(Color.TRANSPARENT);

                }
            });

            rlStyle2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tempStyle = 2;
                    rlStyle0.setBackgroundColor(Color.TRANSPARENT);
                    rlStyle1.setBackgroundColor(Color.TRANSPARENT);
                    rlStyle2.setBackgroundColor(Color.parseColor("#33000000"));
                }
            });

            rlOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();

                    // Dismiss comes first. -1 means no row was tapped; a tapped style equal to the
                    // saved one returns without saving.
                    if (tempStyle != -1) {
                        if (tempStyle == app.pref.getInt(Constant.PREF_KEY_STYLE_LIST, Constant.DEFAULT_STYLE_LIST)) {
                            return;
                        }
                        app.editor.putInt(Constant.PREF_KEY_STYLE_LIST, tempStyle);
                        app.editor.commit();
                        // Reset so that the next opening of the popup starts with no pending
                        // choice.
                        tempStyle = -1;

                        // The left menu redraws its own style marker before the restart dialog
                        // appears.
                        sliderMenuLeft.refreshStyle();
                        AlertDialog dialog = dialogChangeStyle();
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        dialog.show();
                    }
                }
            });

            // On older platforms, a PopupWindow needs a background drawable for outside touches to
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Đặt false nếu muốn bấm ngoài views popup không tự tắt đi
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.AnimationPopup);
        } catch (Exception ex) {
        }
    }

    /**
     * Builds the restart dialog: the positive button only dismisses, and the negative button
     * relaunches the app. The saved style therefore takes effect either on that relaunch or on the
     * next normal start.
     */
    private AlertDialog dialogChangeStyle() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeScreenNew.this);
        builder.setTitle("Thay đổi giao diện");
        builder.setMessage("Giao diện mới sẽ được áp dụng sau khi ứng dụng được khởi động lại.\nBạn có muốn khởi động lại ứng dụng?");
        builder.setCancelable(true);
        builder.setPositiveButton("Để sau", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Ngay bây giờ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Uses the package's launch intent with CLEAR_TOP and then finishes this screen,
                // so the app restarts from its entry activity.
                Intent i = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                HomeScreenNew.this.finish();
            }
        });
        return builder.create();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("onStart");
        // The shared flag is true only between onStart and onStop of this screen.
        BaseConstant.isHomeScreenRunning = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("onStop");
        BaseConstant.isHomeScreenRunning = false;
    }

    @Override
    protected void onDestroy() {
        // Removing the callbacks ends any running retry chain, so it cannot touch the adapter
        // after the screen is gone.
        handler.removeCallbacks(refreshStartLoad0);
        super.onDestroy();
    }

    /**
     * Fetches one article's JSON from the URL given by "url_info" and, if every field is present,
     * opens it in DetailSingleScreen.
     */
    class LoadUrlInfor extends AsyncTask<String, Void, DAONew> {

        @Override
        protected DAONew doInBackground(String... params) {
            DAONew daoNew = null;
            try {
                Request request = new Request.Builder().url(params[0]).build();
                Response response = app.getOkHttpClient().newCall(request).execute();
                // Each key below is required: getString or getInt throws on a missing key, the
                // catch logs it, and null is returned.
                JSONObject jsonObject = new JSONObject(response.body().string());

                String news_id = jsonObject.getString("news_id");
                String title = jsonObject.getString("title");
                String url_share = jsonObject.getString("url_real");
                String content = jsonObject.getString("content");
                String thumbnail = jsonObject.getString("thumbnail");
                String date = jsonObject.getString("time");
                String parentCategoryName = jsonObject.getString("topic");
                String publisherName = jsonObject.getString("source");
                String topic_id = jsonObject.getString("topic_id");
                int timezone = jsonObject.getInt("time_zone");
                String functionName = jsonObject.getString("function_details");
                String color = jsonObject.getString("color");

                daoNew = new DAONew(news_id, title, url_share, content, thumbnail, date, parentCategoryName, publisherName,
                        topic_id, timezone, functionName, color);

            } catch (Exception ex) {
                Log.e("error request url infor : " + ex.getMessage());
            }
            return daoNew;
        }

        @Override
        protected void onPostExecute(DAONew daoNew) {
            super.onPostExecute(daoNew);
            try {
                // null means the fetch or parse failed, and then no screen is opened.
                if (daoNew != null) {
                    Intent it = new Intent(HomeScreenNew.this, DetailSingleScreen.class);
                    it.putExtra("daoNew", daoNew);
                    it.putExtra("color", daoNew.getColor());
                    it.putExtra("popup", true);

                    // Any connection that is not Wi-Fi, including none, is recorded as "3g". The
                    // request data is stored on the app before the detail screen starts.
                    DAORequestBao daoRequestBao = new DAORequestBao();
                    if (Connectivity.isConnectedWifi(HomeScreenNew.this)) {
                        daoRequestBao.setNetwork_type("wifi");
                    } else {
                        daoRequestBao.setNetwork_type("3g");
                    }
                    daoRequestBao.setTopic_id(daoNew.getTopic_id());
                    daoRequestBao.setNews_id(daoNew.getNews_id());
                    app.setDaoRequestBao(daoRequestBao);

                    // Uses REQUEST_CODE_DETAIL_SCREEN, so returning from the article re-themes
                    // this screen and refreshes favorites in onActivityResult.
                    startActivityForResult(it, Constant.REQUEST_CODE_DETAIL_SCREEN);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
            } catch (Exception e) {
            }
        }
    }

}
