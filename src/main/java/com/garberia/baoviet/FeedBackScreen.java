/*
 * Sends user feedback to the server. The Send click trims the text and shows a toast if nothing is
 * left; otherwise SendFeedback posts it. SendFeedback builds a multipart form with the device id,
 * the app code and the text, posts it on a background thread, and reports only whether the status
 * was 2xx. A successful post closes the screen.
 */
package com.garberia.baoviet;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.utils.Constant;
import com.huyanh.base.utils.BaseUtils;
import com.huyanh.base.utils.Log;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A text box and Send: the text goes to the feedback URL with the device id and the app code.
 */
public class FeedBackScreen extends FragmentActivity {
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_screen);
        WebViewScreenActionbar.initActionbar(this, "Góp ý");
        etContent = (EditText) findViewById(R.id.feedback_screen_etContent);
        findViewById(R.id.feedback_screen_btSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so it is never posted.
                String content = etContent.getText().toString().trim();
                if (content.equals("")) {
                    Constant.showToast(FeedBackScreen.this, "Bạn chưa nhập nội dung góp ý");
                } else {
                    new SendFeedback().execute(content);
                }
            }
        });
    }

    /**
     * Takes the feedback text as its single parameter and yields true only for a 2xx answer.
     */
    class SendFeedback extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                RequestBody formBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("deviceID", BaseUtils.getDeviceID(FeedBackScreen.this))
                        .addFormDataPart("code", getResources().getString(R.string.code_app))
                        .addFormDataPart("content", params[0])
                        .build();
                Request request = new Request.Builder().url(Constant.URL_FEEDBACK).post(formBody).build();
                // execute blocks until the answer arrives, which is allowed here because
                // doInBackground runs off the main thread.
                Response response = ((MainApplication) getApplication()).getOkHttpClient().newCall(request).execute();
                // isSuccessful reads the status code already held in the Response, so closing the
                // body first does not change the result.
                response.close();
                return response.isSuccessful();
            } catch (Exception e) {
                Log.e("error feedback: " + e.getMessage());
                // Any failure, such as no network or a bad URL, is reported as not sent rather
                // than thrown.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isSent) {
            super.onPostExecute(isSent);
            // a failed post keeps the text, to send again
            if (isSent) {
                Constant.showToast(FeedBackScreen.this, "Cảm ơn bạn đã góp ý!");
                // Only a successful send leaves the screen.
                finish();
            } else {
                Constant.showToast(FeedBackScreen.this, "Gửi góp ý không thành công, vui lòng thử lại");
            }
        }
    }
}
