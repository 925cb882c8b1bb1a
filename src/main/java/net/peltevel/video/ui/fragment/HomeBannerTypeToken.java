/*
 * Gson type token for BannerListVo, so a parse call can obtain its Type through getType() for the
 * home fragment.
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.BannerListVo;

class HomeBannerTypeToken extends TypeToken<BannerListVo> {

    final HomeFragment fragment;

    HomeBannerTypeToken(HomeFragment owner) {
        super();
        this.fragment = owner;
    }

}
