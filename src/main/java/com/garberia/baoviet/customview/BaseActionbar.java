/*
 * Wraps an inflated action bar layout: the constructor finds the three buttons, the icon and the
 * title, and sends every button click through onClick to the one listener, if one is set. setTitle
 * and setShowRight change what is shown, and nothing here loads data. Clicks made before a
 * listener is set are dropped.
 */
package com.garberia.baoviet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoviet.pro8668316.R;
import com.squareup.picasso.Picasso;

/**
 * Action bar: left button, icon and title, a right button (hidden until setShowRight(true)) and a
 * second right button.
 */
public class BaseActionbar extends RelativeLayout implements View.OnClickListener {
    private Button btLeft, btRight, btRightSecond;
    private ImageView ivIcon;
    private TextView tvTitle;
    private onActionFromActionbar listener;

    public BaseActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_actionbar, this, true);
        btLeft = (Button) findViewById(R.id.base_actionbar_btLeft);
        btRight = (Button) findViewById(R.id.base_actionbar_btRight);
        btRightSecond = (Button) findViewById(R.id.base_actionbar_btRightSecond);
        ivIcon = (ImageView) findViewById(R.id.base_actionbar_ivIcon);
        tvTitle = (TextView) findViewById(R.id.base_actionbar_tvTitle);
        btLeft.setOnClickListener(this);
        btRight.setOnClickListener(this);
        btRightSecond.setOnClickListener(this);
    }

    public void setTitle(String title, String icon) {
        tvTitle.setText(title);
        // A null or empty icon URL skips loading, so the icon the view held before stays in place.
        // Picasso loads a real URL asynchronously into ivIcon.
        if (icon != null && !icon.equals("")) {
            Picasso.with(getContext()).load(icon).into(ivIcon);
        }
    }

    public void setShowRight(boolean isShow) {
        btRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setOnActionFromActionbar(onActionFromActionbar listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == btLeft) {
            listener.onClickLeft();
        } else if (v == btRight) {
            listener.onClickRight();
        } else {
            listener.onClickRightSecond();
        }
    }

    public interface onActionFromActionbar {
        void onClickLeft();

        void onSearch(String content);

        void onClickRight();

        void onClickRightSecond();
    }
}
