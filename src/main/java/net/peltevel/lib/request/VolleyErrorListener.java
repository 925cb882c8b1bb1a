/*
 * Posts each Volley failure to the Handler as a Message whose what is the stored code and whose
 * obj is the VolleyError, so the Handler can tell it apart from a success message.
 */
package net.peltevel.lib.request;

import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 接口请求失败 响应监听
 */
final class VolleyErrorListener implements Response.ErrorListener {
    final Handler handler;
    final int what;

    VolleyErrorListener(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Message msg = this.handler.obtainMessage();
        msg.what = this.what;
        msg.obj = error;
        this.handler.sendMessage(msg);
    }
}
