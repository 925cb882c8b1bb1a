/*
 * Gives Gson the SiteListVo type through a TypeToken subclass; parent records the SiteListParser
 * that created it.
 */
package net.peltevel.video.api;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.SiteListVo;

class SiteListTypeToken extends TypeToken<SiteListVo> {
    final SiteListParser parent;

    SiteListTypeToken(SiteListParser siteListParser) {
        this.parent = siteListParser;
    }

}
