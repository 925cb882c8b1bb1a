/*
 * Pins the query string that UrlParamUtil.appendParams builds. Keys come in map order joined with
 * '&', and values are form-encoded as UTF-8, with space as '+' and '&' and '=' escaped. A null
 * value is written as empty. '?' is appended when the path has no query, and '&' is used when it
 * already has one.
 */
package net.peltevel.lib.basecommon.util.data;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class UrlParamUtilTest {

    @Test
    public void buildsQueryWithEncodedValues() {
        // LinkedHashMap keeps insertion order, which the expected string depends on.
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("keyword", "游戏 a&b=c");
        params.put("page_num", 2);
        params.put("empty", null);
        assertEquals("/api/search.m?keyword=%E6%B8%B8%E6%88%8F+a%26b%3Dc&page_num=2&empty=",
                UrlParamUtil.appendParams("/api/search.m", params));

        // ApiUrls appends its own parameters with '&', so the query start is always there
        assertEquals("/api/x.m?", UrlParamUtil.appendParams("/api/x.m", new LinkedHashMap<String, Object>()));
        assertEquals("/api/x.m?a=1&b=2", UrlParamUtil.appendParams("/api/x.m?a=1", java.util.Collections.singletonMap("b", "2")));
    }
}
