/*
 * Both calls build the endpoint path with its parameters, add the session through
 * ApiUrls.buildUrlWithSession and fetch the body with the blocking get helper, so they must not
 * run on the main thread. getAnchorLive maps the JSON with Gson, while getParseJar reads the
 * fields from a JSONObject itself so that it can base64-decode the plug-in.
 */
package net.peltevel.video.play.parse;

import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ParseJarBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Synchronous forms of the server calls made off the main thread (the parse task and the plug-in
 * update).
 */
public class RemoteApi {

    /**
     * get_anchor_live.m: the anchor's current live, or null when the server answers none.
     */
    public static BaseVideoBean getAnchorLive(String anchorId) throws IOException {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("anchor_id", anchorId);
        String url = ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v3/gvideo/get_anchor_live.m", map), true);
        // Gson reports malformed JSON with its own unchecked exception, which this method does not
        // catch; only IOException from get is declared.
        BaseVideoBean bean = new Gson().fromJson(get(url), BaseVideoBean.class);
        // A reply without an id means no live, so null is returned rather than an empty bean.
        return bean != null && bean.getId() != null ? bean : null;
    }

    /**
     * get_parse_jar.m: the plug-in newer than version, if the server has one; null when the
     * server can't be reached.
     */
    public static ParseJarBean getParseJar(String version) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("version", version);
        String url = ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v3/gvideo/get_parse_jar.m", map), true);
        try {
            JSONObject json = new JSONObject(get(url));
            ParseJarBean bean = new ParseJarBean();
            bean.setSuccess(json.optBoolean("success"));
            bean.setErrorlog(json.optString("errorlog"));
            bean.setVersion(json.optInt("version"));
            // A missing or empty data field leaves bean.data null, which is what a reply without a
            // newer plug-in looks like.
            String data = json.optString("data", "");
            bean.data = data.isEmpty() ? null : Base64.decode(data, Base64.DEFAULT);
            return bean;
        } catch (IOException | JSONException e) {
            // Network and parse failures both end in null, so callers cannot tell them apart from
            // the return value.
            LogUtil.debug("RemoteApi", "getParseJar: " + e);
            return null;
        }
    }

    private static String get(String url) throws IOException {
        LogUtil.debug("RemoteApi", url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds each for connecting and for reading; a timeout surfaces as an IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        int status = connection.getResponseCode();
        // Error statuses still read the error body, so a 500 with a JSON payload is returned to
        // the caller just like a 200.
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null)
            throw new IOException("HTTP " + status);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop; the whole body is
            // buffered in memory before decoding.
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
