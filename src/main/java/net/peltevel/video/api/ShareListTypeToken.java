/*
 * Captures List<ShareBean> as a runtime Type, so Gson builds ShareBean elements instead of generic
 * maps.
 */
package net.peltevel.video.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.peltevel.video.bean.ShareBean;

class ShareListTypeToken extends TypeToken<List<ShareBean>> {
    final ShareUrlParser parent;

    ShareListTypeToken(ShareUrlParser shareUrlParser) {
        this.parent = shareUrlParser;
    }
}
