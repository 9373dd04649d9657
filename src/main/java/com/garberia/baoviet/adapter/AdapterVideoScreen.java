/*
 * Supplies the rows of a video list, each showing a video's image, how long ago it was updated,
 * its title and its view count. getView recycles row views and keeps a ViewHolder in the view's
 * tag, so the four widgets are looked up once per inflated view. It then fills them from the
 * DAOVideo at that position.
 */
package com.garberia.baoviet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.dao.DAOVideo;
import com.huyanh.base.BaseAdapter;
import com.huyanh.base.utils.BaseUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

public class AdapterVideoScreen extends BaseAdapter {

    /**
     * Starts empty, so a null list passed to the constructor yields zero rows instead of failing
     * in getCount.
     */
    private ArrayList<DAOVideo> list = new ArrayList<>();

    public AdapterVideoScreen(Context context, ArrayList<DAOVideo> list) {
        super(context);
        if (list != null) {
            this.list = list;
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled convertView already carries its holder in the tag, which the else branch set
        // when the row was first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_video_screen_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.tvTime.setTypeface(baseApplication.getBaseTypeface().getRegular());
        holder.tvTitle.setTypeface(baseApplication.getBaseTypeface().getRegular());
        holder.tvCount.setTypeface(baseApplication.getBaseTypeface().getRegular());

        DAOVideo daoVideo = list.get(position);

        // Rows with an empty image URL skip the Picasso load and clear what a recycled row showed.
        if (!daoVideo.getVod_image().equals("")) {
            Picasso.with(context).load(daoVideo.getVod_image()).into(holder.iv);
        } else {
            Picasso.with(context).cancelRequest(holder.iv);
            holder.iv.setImageDrawable(null);
        }

        // A vod_update that doesn't parse as a long throws here, so tvTime is emptied for this
        // row.
        try {
            // vod_update is parsed as epoch milliseconds and the age is turned into whole seconds;
            // for example, now 1,000,120,000 and vod_update 1,000,000,000 give 120 seconds before
            // the int cast handed to the formatter.
            long seconds = (Calendar.getInstance().getTimeInMillis() - Long.parseLong(daoVideo.getVod_update())) / 1000;
            holder.tvTime.setText(" " + BaseUtils.convertTimeStoString((int) seconds) + " trước ");
        } catch (Exception e) {
            holder.tvTime.setText("");
        }

        holder.tvTitle.setText(daoVideo.getVod_title());
        // The view count is shown, then a space, then the fragment_video_view string resource.
        holder.tvCount.setText(daoVideo.getVod_view() + " " + context.getResources().getString(R.string.fragment_video_view));

        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binding, which
     * assigns them directly, so they cannot be private.
     */
    static class ViewHolder {
        @BindView(R.id.activity_video_screen_item_iv)
        ImageView iv;
        @BindView(R.id.activity_video_screen_item_tvTime)
        TextView tvTime;
        @BindView(R.id.activity_video_screen_item_tvTitle)
        TextView tvTitle;
        @BindView(R.id.activity_video_screen_item_tvCount)
        TextView tvCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
