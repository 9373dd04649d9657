/*
 * Shows a swipeable gallery of images passed in as a JSON list and lets the user save the current
 * image or the whole list through the system DownloadManager. onCreate parses the intent's
 * "content" extra into the list and reads "id", then initView builds the pager, wires the page
 * counter and buttons, and registers a download-complete receiver that onDestroy removes. Both
 * download methods name each file by its list index plus the URL's extension, place it in a per-id
 * folder under the public Pictures directory, and share one lazily fetched DownloadManager.
 */
package com.garberia.baoviet;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoviet.pro8668316.R;
import com.google.gson.reflect.TypeToken;
import com.garberia.baoviet.adapter.AdapterViewPagerImage;
import com.garberia.baoviet.dao.DAOBoxBody;
import com.garberia.baoviet.utils.Constant;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ImageScreen extends FragmentActivity {
    @BindView(R.id.activity_image_screen_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.activity_image_screen_tv)
    TextView tvCurrent;
    private AdapterViewPagerImage mAdapter;
    /**
     * Images parsed from the "content" extra; list order defines the page positions and the
     * numeric file names that both download methods use.
     */
    private ArrayList<DAOBoxBody> list;

    @BindView(R.id.activity_image_screen_btDownload)
    Button btDownload;
    @BindView(R.id.activity_image_screen_btDownloadAlbum)
    Button btDownloadAlbum;
    @BindView(R.id.activity_image_screen_btDone)
    Button btDone;
    /**
     * Null until the first download, then reused for every later enqueue.
     */
    private DownloadManager mgr;
    /**
     * Subfolder name taken from the "id" extra, shared by both download paths so every image of
     * one gallery lands in the same folder.
     */
    private String id_name = "";
    private MainApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag exists only from KitKat onward, so older versions skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // requestFeature must run before setContentView; any exception it throws is swallowed so
        // the screen still opens.
        try {
            this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_image_screen);
        ButterKnife.bind(this);
        application = (MainApplication) getApplication();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DAOBoxBody objects rather than untyped maps.
        Type listType = new TypeToken<ArrayList<DAOBoxBody>>() {
        }.getType();
        // Requires an extras bundle whose "content" is a JSON array; without extras this line
        // throws before the screen is built.
        list = application.gson.fromJson(getIntent().getExtras().getString("content"), listType);
        id_name = getIntent().getExtras().getString("id");
        // Must come after binding and parsing, because initView reads both the bound views and the
        // list.
        initView();
    }

    void initView() {
        tvCurrent.setTypeface(application.getBaseTypeface().getRegular());
        // Counter is 1-based: opening at position 0 of a 5-item list shows "1 of 5".
        tvCurrent.setText((getIntent().getExtras().getInt("position") + 1) + " of " + list.size());

        mViewpager.setPageMargin(20);
        mAdapter = new AdapterViewPagerImage(getSupportFragmentManager(), list);
        mViewpager.setAdapter(mAdapter);

        // The listener is attached only after this jump, so the initial page change does not go
        // through onPageSelected and the text set above stays.
        mViewpager.setCurrentItem(getIntent().getExtras().getInt("position"));
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recomputed on every page change; selecting index 2 of 5 shows "3/5".
                tvCurrent.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.showToast(ImageScreen.this, "Bắt đầu tải...");
                // Enqueuing returns at once; completion is reported later through onComplete, not
                // here.
                downloadImage();
                application.showPopup(ImageScreen.this);
            }
        });

        btDownloadAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.showToast(ImageScreen.this, "Bắt đầu tải...");
                downloadAlbum();
                application.showPopup(ImageScreen.this);
            }
        });

        btDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Registered once per creation and paired with the unregister in onDestroy.
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister failures, for example when onCreate threw before registration, are ignored so
        // destruction always completes.
        try {
            unregisterReceiver(onComplete);
        } catch (Exception ex) {

        }
    }

    /**
     * Checks no download id, so every completion broadcast it receives shows a toast; an album of
     * N images can produce N toasts.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            Constant.showToast(ImageScreen.this, getResources().getString(R.string.imagescreen_download_done));
        }
    };

    void downloadAlbum() {
        // Enqueues one request per list item; they download independently, and a failure of one
        // does not stop the others.
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i).getContent();
            // Extension is the text after the last dot: ".../img/photo.png" splits into pieces
            // ending in "png", so index 3 is saved as "3.png".
            String ext = url.split("\\.")[url.split("\\.").length - 1];
            String fileName = i + "." + ext;
            File direct = new File(Environment.getExternalStorageDirectory()
                    + "/BaoViet/Image/" + id_name + "/");

            if (!direct.exists()) {
                // mkdirs creates every missing parent; its result is not checked.
                direct.mkdirs();
            }

            if (mgr == null) {
                mgr = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            }

            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // Both Wi-Fi and mobile data are allowed; the destination is relative to the public
            // Pictures directory, giving Pictures/BaoViet/Image/<id>/<index>.<ext>.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "BaoViet/Image/" + id_name + "/" + fileName);
            mgr.enqueue(request);
        }
    }

    void downloadImage() {
        // The pager's current index picks both the URL and the file name, so saving the same page
        // twice requests the same name again.
        String url = list.get(mViewpager.getCurrentItem()).getContent();
        String ext = url.split("\\.")[url.split("\\.").length - 1];
        String fileName = mViewpager.getCurrentItem() + "." + ext;
        File direct = new File(Environment.getExternalStorageDirectory()
                + "/BaoViet/Image/" + id_name + "/");

        if (!direct.exists()) {
            direct.mkdirs();
        }

        if (mgr == null) {
            mgr = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        }

        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "BaoViet/Image/" + id_name + "/" + fileName);
        mgr.enqueue(request);
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK to the caller, including when the Done button closes the
        // screen, since it routes through here.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
