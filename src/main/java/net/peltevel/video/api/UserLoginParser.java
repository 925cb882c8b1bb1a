/*
 * Logs the raw third-party login body and maps it to a User with Gson;
 * VideoApi.userThirdPartyLogin hands the result to its RequestCallback.
 */
package net.peltevel.video.api;

import com.google.gson.Gson;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.request.ResponseParser;
import net.peltevel.video.bean.User;

final class UserLoginParser extends ResponseParser {

    @Override
    public Object parseResponse(String response) {
        return parseUserLogin(response);
    }

    public User parseUserLogin(String response) {
        LogUtil.debug("parserMethod", "response:" + response);
        return new Gson().fromJson(response, User.class);
    }

}
