/*
 * Builds a scrollable menu entirely in code: fixed text rows, a light/dark row, three style rows
 * and a container for favourite rows, all made by addItem and all clicking into onClick. Fixed
 * rows carry a null tag and favourite rows carry their category code as tag, which is how onClick
 * tells them apart before it matches the fixed rows by identity. Favourites are filled only when a
 * listener is set or refreshFavorites is called. The style and theme rows read their state from
 * the application's preferences.
 */
package com.garberia.baoviet.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.baoviet.MainApplication;
import com.garberia.baoviet.dao.DAOResponseDataCategory;
import com.garberia.baoviet.utils.Constant;
import com.huyanh.base.utils.BaseUtils;

/**
 * Left menu: history, saved, favourites, feedback, other apps, invite, the light/dark switch, the
 * three list styles and the favourite categories.
 */
public class SliderMenuLeft extends ScrollView implements View.OnClickListener {
    /**
     * Index i of this array is the style value handed to onClickSelectStyle and compared with the
     * stored style in refreshStyle.
     */
    private static final String[] STYLE_NAMES = {"Kiểu: ảnh lớn", "Kiểu: ảnh nhỏ", "Kiểu: chỉ tiêu đề"};
    private MainApplication application;
    private LinearLayout llContent, llFavorite;
    private TextView tvHistory, tvSave, tvFavorite, tvFeedback, tvOther, tvInvite, tvLightDark;
    private TextView[] tvStyles = new TextView[3];
    private onActionFromSliderMenuLeftToHomeScreen listener;

    public SliderMenuLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        application = (MainApplication) context.getApplicationContext();
        setBackgroundColor(Color.WHITE);
        llContent = new LinearLayout(context);
        llContent.setOrientation(LinearLayout.VERTICAL);
        addView(llContent);
        tvHistory = addItem(llContent, "Lịch sử đọc", null);
        tvSave = addItem(llContent, "Tin đã lưu", null);
        tvFavorite = addItem(llContent, "Chuyên mục yêu thích", null);
        tvFeedback = addItem(llContent, "Góp ý", null);
        tvOther = addItem(llContent, "Ứng dụng khác", null);
        tvInvite = addItem(llContent, "Mời bạn bè", null);
        tvLightDark = addItem(llContent, "", null);
        for (int i = 0; i < tvStyles.length; i++) {
            tvStyles[i] = addItem(llContent, STYLE_NAMES[i], null);
        }
        // Added after the style rows, so favourite rows sit at the bottom of the menu and can be
        // rebuilt without touching the fixed rows.
        llFavorite = new LinearLayout(context);
        llFavorite.setOrientation(LinearLayout.VERTICAL);
        llContent.addView(llFavorite);
        refreshLightDark();
        refreshStyle();
    }

    /**
     * Every row gets 12dp padding, the same text look and this class as click listener. The tag
     * must stay null for fixed rows, since onClick treats any non-null tag as a favourite code.
     */
    private TextView addItem(LinearLayout parent, String text, String tag) {
        TextView tv = new TextView(getContext());
        int dp12 = BaseUtils.genpx(getContext(), 12);
        tv.setPadding(dp12, dp12, dp12, dp12);
        tv.setTextColor(Color.parseColor("#212121"));
        tv.setTextSize(16);
        tv.setText(text);
        tv.setTag(tag);
        tv.setOnClickListener(this);
        parent.addView(tv);
        return tv;
    }

    public void setOnActionFromSliderMenuLeftToHomeScreen(onActionFromSliderMenuLeftToHomeScreen listener) {
        this.listener = listener;
        refreshFavorites();
    }

    /**
     * Reloads the favourite categories that SelectCategoryScreen stored.
     */
    public void refreshFavorites() {
        // Old rows are cleared first so repeated calls don't stack. Rows follow the stored
        // favourite order; a code that matches several categories gives one row per match, and a
        // code that matches none gives no row.
        llFavorite.removeAllViews();
        for (String code : application.getList(Constant.PREF_KEY_FAVORITE, String.class)) {
            for (DAOResponseDataCategory category : application.getDaoResponseData().getCategory()) {
                if (category.getCode_news_paper().equals(code)) {
                    addItem(llFavorite, "★ " + category.getName(), code);
                }
            }
        }
    }

    /**
     * Marks the saved list style.
     */
    public void refreshStyle() {
        int style = application.pref.getInt(Constant.PREF_KEY_STYLE_LIST, Constant.DEFAULT_STYLE_LIST);
        for (int i = 0; i < tvStyles.length; i++) {
            // The row whose index equals the stored style gets a translucent highlight and the
            // rest get none; e.g. stored style 2 marks the third row. A stored value outside 0..2
            // highlights nothing.
            tvStyles[i].setBackgroundColor(i == style ? Color.parseColor("#33000000") : Color.TRANSPARENT);
        }
    }

    private void refreshLightDark() {
        tvLightDark.setText(application.pref.getBoolean(Constant.PREF_KEY_LIGHT_OR_DARK, true)
                ? "Giao diện tối" : "Giao diện sáng");
    }

    @Override
    public void onClick(View v) {
        // Without a listener every tap does nothing, including the light/dark switch.
        if (listener == null) {
            return;
        }
        if (v.getTag() != null) {
            listener.onClickFavorite((String) v.getTag());
        } else if (v == tvHistory) {
            listener.onClickHistory();
        } else if (v == tvSave) {
            listener.onClickSave();
        } else if (v == tvFavorite) {
            listener.onClickFavorite();
        } else if (v == tvFeedback) {
            listener.onClickFeedback();
        } else if (v == tvOther) {
            listener.onClickOther();
        } else if (v == tvInvite) {
            listener.onClickInvite();
        } else if (v == tvLightDark) {
            // The stored flag is flipped and committed, the in-memory theme is updated to match
            // and the row label is refreshed; only then is the listener told, so it sees the new
            // state.
            boolean light = !application.pref.getBoolean(Constant.PREF_KEY_LIGHT_OR_DARK, true);
            application.editor.putBoolean(Constant.PREF_KEY_LIGHT_OR_DARK, light);
            application.editor.commit();
            application.getDaoResponse().getTheme().setLightOrDark(light);
            refreshLightDark();
            listener.onClickChangeLightDark();
        } else {
            for (int i = 0; i < tvStyles.length; i++) {
                if (v == tvStyles[i]) {
                    // Nothing here stores the chosen style. refreshStyle reads the preference
                    // afterwards, so the highlight moves only if the listener saved the new value
                    // before returning.
                    listener.onClickSelectStyle(i);
                    refreshStyle();
                }
            }
        }
    }

    public interface onActionFromSliderMenuLeftToHomeScreen {
        void onClickHistory();

        void onClickSave();

        void onClickFavorite();

        void onClickFeedback();

        void onClickOther();

        void onClickFavorite(String code_news_paper);

        void onClickHelp();

        void onClickInvite();

        void onClickChangeLightDark();

        void onClickSelectStyle(int style);
    }
}
