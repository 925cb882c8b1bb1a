/*
 * A Volley request that returns the response body as a string. It sends form parameters as POST
 * when any are given and uses GET otherwise. The body is decoded on Volley's worker thread in
 * parseNetworkResponse, and deliverResponse then hands the string to the listener. Any failure
 * while decoding reaches the error listener as a ParseError.
 */
package net.peltevel.lib.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import net.peltevel.lib.stream.ContentEncodingUtil;
import net.peltevel.lib.stream.StreamUtil;

/**
 * 接口请求：无参数时为GET，有参数时为POST；响应按包头的编码类型解码成字符串
 */
public class ApiRequest extends Request<String> {

    private final Map<String, String> params;
    private final Response.Listener<String> listener;

    /**
     * Uses VolleyRetryPolicy's defaults (10000 ms, no retries) and Volley's caching.
     */
    public ApiRequest(String url, Map<String, String> params, Response.Listener<String> listener,
                      Response.ErrorListener errorListener) {
        // Only a null map gives GET; an empty map still sends a POST.
        super(params == null ? Method.GET : Method.POST, url, errorListener);
        this.params = params;
        this.listener = listener;
        setRetryPolicy(new VolleyRetryPolicy());
    }

    public ApiRequest(String url, Map<String, String> params, Response.Listener<String> listener,
                      Response.ErrorListener errorListener, int timeoutMs, int retries, boolean shouldCache) {
        this(url, params, listener, errorListener);
        // Replaces the default policy set by the other constructor.
        setRetryPolicy(new VolleyRetryPolicy(timeoutMs, retries));
        // Volley may then answer from its cache.
        setShouldCache(shouldCache);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Volley encodes these as the form body of a POST; for GET this returns null.
        return params;
    }

    /**
     * The body is unwrapped by its gzip/esenc encoding, then read in the charset the headers
     * give (UTF-8 when none).
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            InputStream in = ContentEncodingUtil.wrapStream(response.headers, new ByteArrayInputStream(response.data));
            String body = StreamUtil.readString(in, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // The cache entry is built from the response headers, so the server's cache headers
            // control reuse.
            return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, including bad encoding data, is reported as a ParseError rather than
            // thrown.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        // A request made with a null listener drops the result.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
