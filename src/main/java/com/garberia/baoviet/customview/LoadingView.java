/*
 * ImageView that shows the platform's sync icon once setLoading is called; it stays until a caller
 * replaces or clears the image.
 */
package com.garberia.baoviet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a loading picture until setImageBitmap(null) clears it.
 */
public class LoadingView extends ImageView {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading() {
        setImageResource(android.R.drawable.ic_popup_sync);
    }
}
