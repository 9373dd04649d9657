/*
 * Shows the reading history list under the back-button action bar, handing the history preference
 * key to a FragmentViewPagerSaveTin inside history_screen_frame.
 */
package com.garberia.baoviet;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.fragment.FragmentViewPagerSaveTin;
import com.garberia.baoviet.utils.Constant;

/**
 * The articles read, newest first.
 */
public class HistoryScreen extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_screen);
        // initActionbar looks up screen_actionbar, so it must run after setContentView.
        WebViewScreenActionbar.initActionbar(this, "Lịch sử đọc");
        // a recreated screen gets its fragment back from the fragment manager
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.history_screen_frame, FragmentViewPagerSaveTin.newInstance(Constant.PREF_KEY_HISTORY))
                    .commit();
        }
    }
}
