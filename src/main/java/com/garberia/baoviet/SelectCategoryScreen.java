/*
 * Lists the application's categories by name. The adapter rebuilds each recycled row with the name
 * and, in favourite mode, a star for the category's code. A star tap toggles that code in
 * listFavorite, saves the list and redraws. A row tap finishes at once with result 1.
 */
package com.garberia.baoviet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.dao.DAOResponseDataCategory;
import com.garberia.baoviet.utils.Constant;

import java.util.ArrayList;

/**
 * The categories by name: a tap returns result 1 with its position. With "isFavorite" each row has
 * a star that marks the category as a favourite; back then returns result 2 if any star changed.
 */
public class SelectCategoryScreen extends FragmentActivity {
    private MainApplication app;
    /**
     * Category codes (code_news_paper) marked as favourite; the whole list is rewritten to the
     * preferences on every star tap.
     */
    private ArrayList<String> listFavorite;
    /**
     * Set by any star tap, even one that undoes an earlier tap, so tapping the same star twice
     * still yields result 2.
     */
    private boolean isChangeFavorite = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category_screen);
        app = (MainApplication) getApplication();
        WebViewScreenActionbar.initActionbar(this, "Chuyên mục");
        final boolean isFavorite = getIntent().getBooleanExtra("isFavorite", false);
        final ArrayList<DAOResponseDataCategory> listCategory = app.getDaoResponseData().getCategory();
        listFavorite = app.getList(Constant.PREF_KEY_FAVORITE, String.class);

        ListView lv = (ListView) findViewById(R.id.select_category_lv);
        lv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return listCategory.size();
            }

            @Override
            public Object getItem(int position) {
                return listCategory.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so every field and listener below is set again on each call,
                // never only at inflation.
                if (convertView == null) {
                    convertView = LayoutInflater.from(SelectCategoryScreen.this).inflate(R.layout.activity_select_category_item, parent, false);
                }
                // The listener captures this row's code at bind time, so a recycled row toggles
                // the category it shows now.
                final String code = listCategory.get(position).getCode_news_paper();
                ((TextView) convertView.findViewById(R.id.select_category_item_tvName)).setText(listCategory.get(position).getName());
                TextView tvStar = (TextView) convertView.findViewById(R.id.select_category_item_tvStar);
                tvStar.setVisibility(isFavorite ? View.VISIBLE : View.GONE);
                tvStar.setText(listFavorite.contains(code) ? "★" : "☆");
                tvStar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remove returns false when the code is absent, and then it is added.
                        // Example: ["a"] plus a tap on "b" gives ["a", "b"]; a tap on "a" then
                        // gives ["b"].
                        if (!listFavorite.remove(code)) {
                            listFavorite.add(code);
                        }
                        app.editor.putString(Constant.PREF_KEY_FAVORITE, app.gson.toJson(listFavorite));
                        app.editor.commit();
                        isChangeFavorite = true;
                        // Redraws the rows so every star matches the list again.
                        notifyDataSetChanged();
                    }
                });
                return convertView;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent();
                it.putExtra("position", position);
                // The position indexes the application's category list; this path finishes
                // directly, so a row tap gives result 1 even after star changes.
                setResult(1, it);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Without star changes the activity's default result, RESULT_CANCELED, is kept. The action
        // bar's back button calls this method too.
        if (isChangeFavorite) {
            setResult(2);
        }
        super.onBackPressed();
    }
}
