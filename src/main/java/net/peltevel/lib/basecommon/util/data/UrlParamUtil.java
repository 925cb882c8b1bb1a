/*
 * Appends URL-encoded query parameters to an address.
 */
package net.peltevel.lib.basecommon.util.data;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 拼接接口地址的参数
 */
public class UrlParamUtil {

    /**
     * Builds path?k=v&k2=v2 with each value URL-encoded as UTF-8 (a null value gives k=). The
     * result always holds a '?', since ApiUrls appends its own parameters with '&'.
     */
    public static String appendParams(String path, Map<String, ?> params) {
        StringBuilder sb = new StringBuilder(path);
        // An address that already holds a query continues it: "a?x=1" with {y=2} gives
        // "a?x=1&y=2". With no parameters the result ends in a bare '?' or '&'.
        sb.append(path.indexOf('?') < 0 ? '?' : '&');
        if (params != null) {
            boolean first = true;
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (!first) {
                    sb.append('&');
                }
                first = false;
                Object value = entry.getValue();
                // Only values are encoded, not keys; URLEncoder turns a space into '+'.
                sb.append(entry.getKey()).append('=').append(encode(value == null ? "" : value.toString()));
            }
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
