/*
 * Plays one entry of the application's video list and shows the whole list below it.
 * play(position) sets daoVideo and starts that video. The save button stores whichever video is
 * current at the time of the tap.
 */
package com.garberia.baoviet;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.VideoView;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.adapter.AdapterVideoScreen;
import com.garberia.baoviet.dao.DAOVideo;
import com.garberia.baoviet.utils.Constant;

/**
 * Plays the video at extra "position" of the application's video list and lists them all; a tap
 * on a row plays that one.
 */
public class VideoScreen extends FragmentActivity {
    private MainApplication app;
    private VideoView videoView;
    /**
     * The video now playing, set only by play; the save button stores this object.
     */
    private DAOVideo daoVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_screen);
        app = (MainApplication) getApplication();
        videoView = (VideoView) findViewById(R.id.activity_video_screen_vv);

        ListView lv = (ListView) findViewById(R.id.activity_video_screen_lv);
        // The adapter shows the same list that play reads, so a row's position is also its index
        // in play.
        lv.setAdapter(new AdapterVideoScreen(this, app.getListVideo()));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(position);
            }
        });

        findViewById(R.id.activity_video_screen_btSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.addToList(Constant.PREF_KEY_SAVE_VIDEO, daoVideo, DAOVideo.class);
                Constant.showToast(VideoScreen.this, "Đã lưu video");
            }
        });
        findViewById(R.id.activity_video_screen_btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Defaults to the first video; the list must already hold the given position, or get
        // throws.
        play(getIntent().getIntExtra("position", 0));
    }

    void play(int position) {
        daoVideo = app.getListVideo().get(position);
        // Setting a new URI replaces whatever was playing before start.
        videoView.setVideoURI(Uri.parse(daoVideo.getPath()));
        videoView.start();
    }
}
