/*
 * Logs the raw device-init body and maps it to a User with Gson, which gives null for a null body
 * and throws on malformed JSON.
 */
package net.peltevel.video.api;

import com.google.gson.Gson;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.request.ResponseParser;
import net.peltevel.video.bean.User;

final class UserInitParser extends ResponseParser {

    @Override
    public Object parseResponse(String response) {
        return parseInitInfo(response);
    }

    public User parseInitInfo(String response) {
        LogUtil.debug("parserMethod", "getInitInfo:response:" + response);
        return new Gson().fromJson(response, User.class);
    }

}
