/*
 * Parses the URL-shortening reply, which arrives as a JSON array, and keeps only its first
 * ShareBean. A null or empty array yields null, so callers must null-check before sharing.
 */
package net.peltevel.video.api;

import com.google.gson.Gson;

import java.util.List;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.request.ResponseParser;
import net.peltevel.video.bean.ShareBean;

final class ShareUrlParser extends ResponseParser {

    @Override
    public Object parseResponse(String response) {
        return parseShareUrl(response);
    }

    public ShareBean parseShareUrl(String response) {
        LogUtil.debug("parserMethod", "getShareUrl:response:" + response);
        List<ShareBean> shareList = new Gson().fromJson(response, new ShareListTypeToken(this).getType());
        // For example, a reply of one element returns that element, and "[]" returns null.
        if (shareList != null && !shareList.isEmpty()) {
            return shareList.get(0);
        }
        return null;
    }
}
