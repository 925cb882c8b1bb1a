/*
 * Reads the site list stored as JSON under the "GamePlatform" preference key and parses it with
 * Gson into a SiteListVo, returning null when nothing is stored.
 */
package net.peltevel.video.common;

import android.text.TextUtils;

import com.google.gson.Gson;

import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.bean.SiteListVo;

/**
 * 缓存栏目数据
 *
 */
public class GamePlatformLoader {

    public static SiteListVo getCachedSiteList() {
        SiteListVo siteListVo = null;
        // The empty default makes a missing key skip Gson and return null; an empty items list is
        // still returned.
        String json = SharedPrefs.getString("GamePlatform", "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            siteListVo = gson.fromJson(json, SiteListVo.class);
            if (siteListVo != null && siteListVo.getItems() != null && !siteListVo.getItems().isEmpty()) {
            }

        }
        return siteListVo;
    }
}
