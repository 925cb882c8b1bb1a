// A stand-in for the Baidu feedback SDK, written for this project. sendFeedback delivers the text
// with GET http://feedback.baidu.example/feedback/send?content=... on a thread of its own (the
// JVM's http.proxyHost/http.proxyPort lead it to the replacement server), then reports to the
// listener on the main thread: 0 when the server answered {"success":true}, -1 otherwise.
package com.baidu.android.feedback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.android.feedback.message.FBMessage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class FeedbackManager {
    private static final String SERVER = "http://feedback.baidu.example";
    private static FeedbackManager instance;

    public static synchronized FeedbackManager getInstance(Context context) {
        if (instance == null) {
            instance = new FeedbackManager();
        }
        return instance;
    }

    public void sendFeedback(final String content, final FeedbackListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int result = send(content);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSendResult(result, new FBMessage());
                        }
                    }
                });
            }
        }, "feedback-send").start();
    }

    private static int send(String content) {
        try {
            URL url = new URL(SERVER + "/feedback/send?content=" + URLEncoder.encode(content, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return -1;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                return body.toString("UTF-8").replace(" ", "").contains("\"success\":true") ? 0 : -1;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return -1;
        }
    }
}
