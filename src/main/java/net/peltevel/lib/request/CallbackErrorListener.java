/*
 * Forwards a Volley request failure to the held RequestCallback's onFailure, and drops the failure
 * silently when no callback was given.
 */
package net.peltevel.lib.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求接口失败  回调
 */
final class CallbackErrorListener implements Response.ErrorListener {
    final RequestCallback callback;

    CallbackErrorListener(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (null != callback)
            callback.onFailure(error);
    }
}
