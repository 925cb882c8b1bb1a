/*
 * Runs the response string through the ResponseParser and hands the result to onSuccess. Any
 * exception from parsing, or from onSuccess itself, is printed and passed to onFailure instead.
 */
package net.peltevel.lib.request;

import com.android.volley.Response;

import org.json.JSONException;

/**
 * 请求接口成功  回调
 */
final class CallbackSuccessListener implements Response.Listener<String> {
    final RequestCallback callback;
    final ResponseParser parser;

    CallbackSuccessListener(RequestCallback callback, ResponseParser parser) {
        this.callback = callback;
        this.parser = parser;
    }

    @Override
    public void onResponse(String response) {
        try {
            // With no callback, the parser is not run at all.
            if (null != callback)
                callback.onSuccess(this.parser.parseResponse(response));
        } catch (JSONException e) {
            e.printStackTrace();
            if (null != callback)
                callback.onFailure(e);
        } catch (Exception e) {
            e.printStackTrace();
            if (null != callback)
                callback.onFailure(e);
        }
    }
}
