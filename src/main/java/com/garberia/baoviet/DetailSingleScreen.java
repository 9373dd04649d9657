/*
 * Shows one DAONew from extra "daoNew", coloured by the detail page theme, with the top bar in the
 * caller's "color" extra. onCreate fills the header, wires back and save, and records the article
 * in history. It then fills the body one of two ways. If the article carries its content, that
 * content goes straight to showBody. Otherwise the script chain runs on a background thread and
 * its result reaches showBody on the main thread. showBody appends one view per box to llBody.
 */
package com.garberia.baoviet;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.dao.DAOBoxBody;
import com.garberia.baoviet.dao.DAOConfigThemeDetailPageItem;
import com.garberia.baoviet.dao.DAONew;
import com.garberia.baoviet.utils.Constant;
import com.google.gson.reflect.TypeToken;
import com.huyanh.base.utils.Log;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One article: title, source and date, then its body boxes (text, or a picture that opens
 * ImageScreen).
 */
public class DetailSingleScreen extends FragmentActivity {
    private MainApplication app;
    private DAONew daoNew;
    private LinearLayout llBody;
    private DAOConfigThemeDetailPageItem theme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_single_screen);
        app = (MainApplication) getApplication();
        // The caller must put a DAONew under "daoNew"; every later step reads it without a null
        // check.
        daoNew = (DAONew) getIntent().getSerializableExtra("daoNew");
        theme = app.getDaoResponse().getTheme().getDetail_pageItem();
        llBody = (LinearLayout) findViewById(R.id.detail_llBody);

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // theme colours and the "color" extra must be colour strings such as "#RRGGBB".
        findViewById(R.id.detail_ll).setBackgroundColor(Color.parseColor(theme.getBackground()));
        findViewById(R.id.detail_llTop).setBackgroundColor(Color.parseColor(getIntent().getStringExtra("color")));
        TextView tvTitle = (TextView) findViewById(R.id.detail_tvTitle);
        tvTitle.setTypeface(app.getBaseTypeface().getRegular());
        tvTitle.setTextColor(Color.parseColor(theme.getTitle().getColor()));
        tvTitle.setText(daoNew.getTitle());
        TextView tvSource = (TextView) findViewById(R.id.detail_tvSource);
        tvSource.setTextColor(Color.parseColor(theme.getSource().getColor()));
        tvSource.setText(daoNew.getPublisherName() + " - " + daoNew.getDate());

        findViewById(R.id.detail_btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.detail_btSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addToList moves an equal copy to the front instead of adding a second one, so
                // saving twice keeps one entry.
                app.addToList(Constant.PREF_KEY_SAVE_NEWS, daoNew, DAONew.class);
                Constant.showToast(DetailSingleScreen.this, "Đã lưu tin");
            }
        });

        // Runs on every open, so reopening an article moves it back to the head of the history
        // list.
        app.addToList(Constant.PREF_KEY_HISTORY, daoNew, DAONew.class);

        if (daoNew.isUse_content()) {
            showBody(daoNew.getContent());
        } else {
            // The script and its HTTP requests run in doInBackground, off the main thread;
            // onPostExecute runs on the main thread, where llBody may be changed.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    try {
                        // The detail function is the article's function name with "a" appended,
                        // e.g. "f" becomes "fa". The shared request object is passed in, and
                        // callJSChain writes into its fields.
                        return app.callJSChain(daoNew.getFunctionName() + "a", app.getDaoRequestBao());
                    } catch (Exception e) {
                        Log.e("error load detail: " + e.getMessage());
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(String body) {
                    showBody(body);
                }
            }.execute();
        }
    }

    /**
     * Accepts the JSON array of boxes, either stored or fetched. A null body, from an exception or
     * from a script error, ends in the fallback text.
     */
    void showBody(String body) {
        ArrayList<DAOBoxBody> boxes = null;
        try {
            // Gson returns null for a null body, and malformed JSON throws; the empty catch leaves
            // boxes null in both cases, so both reach the check below.
            boxes = app.gson.fromJson(body, new TypeToken<ArrayList<DAOBoxBody>>() {
            }.getType());
        } catch (Exception e) {
        }
        if (boxes == null) {
            addText("Không tải được nội dung bài viết.");
            return;
        }
        final ArrayList<DAOBoxBody> images = new ArrayList<>();
        for (DAOBoxBody box : boxes) {
            // Only the type "image" becomes a picture; every other type is shown as text.
            if (!box.getType().equals("image")) {
                addText(box.getContent());
                continue;
            }
            // The index counts images only, not all boxes: for [text, image, text, image] the two
            // pictures get 0 and 1, matching their places in the list ImageScreen receives.
            final int position = images.size();
            images.add(box);
            ImageView iv = new ImageView(this);
            iv.setAdjustViewBounds(true);
            llBody.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Picasso.with(this).load(box.getContent()).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(DetailSingleScreen.this, ImageScreen.class);
                    // The listener serializes the images list when it is tapped, not when it is
                    // created. By then the loop has finished, so the list holds every image of the
                    // article.
                    it.putExtra("content", app.gson.toJson(images));
                    it.putExtra("id", daoNew.getNews_id());
                    it.putExtra("position", position);
                    startActivity(it);
                }
            });
        }
    }

    /**
     * Appends one text row in the theme's content colour; the padding is in raw pixels.
     */
    private void addText(String text) {
        TextView tv = new TextView(this);
        tv.setTypeface(app.getBaseTypeface().getRegular());
        tv.setTextColor(Color.parseColor(theme.getContent().getColor()));
        tv.setPadding(0, 8, 0, 8);
        tv.setText(text);
        llBody.addView(tv);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, so the caller always sees
        // RESULT_OK, from the back key or the back button.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
