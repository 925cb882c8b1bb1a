/*
 * Fetches the site list and stores it rather than returning it. The response is parsed into a
 * SiteListVo, re-serialized, and saved under the GamePlatform preference, which other code reads
 * back.
 */
package net.peltevel.video.api;

import com.google.gson.Gson;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.lib.request.ResponseParser;
import net.peltevel.video.bean.SiteListVo;

final class SiteListParser extends ResponseParser {

    @Override
    public Object parseResponse(String response) {
        LogUtil.debug("DataService", "getGamePlatformList:" + response);
        SiteListVo temp = new Gson().fromJson(response, new SiteListTypeToken(this).getType());
        // The stored copy is only replaced when there is at least one item, so an empty or failed
        // reply leaves the previous list in place.
        if (temp != null && temp.getItems() != null && !temp.getItems().isEmpty()) {
            SharedPrefs.putString("GamePlatform", new Gson().toJson(temp));
            LogUtil.debug("DataService", "GamePlatform:" + SharedPrefs.getString("GamePlatform", ""));
        }
        // Always returns null; callers must read the GamePlatform preference to get the data.
        return null;
    }

}
