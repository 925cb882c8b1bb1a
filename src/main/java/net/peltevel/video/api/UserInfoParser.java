/*
 * Logs the raw user-info body and maps it to a User with Gson; the mapping is the same as the init
 * and login parsers, which differ only in log text.
 */
package net.peltevel.video.api;

import com.google.gson.Gson;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.request.ResponseParser;
import net.peltevel.video.bean.User;

final class UserInfoParser extends ResponseParser {

    @Override
    public Object parseResponse(String response) {
        return parseUserInfo(response);
    }

    public User parseUserInfo(String response) {
        LogUtil.debug("parserMethod", "getUserInfo :response:" + response);
        return new Gson().fromJson(response, User.class);
    }
}
