/*
 * Gson type token for HomeLiveListVo; its getType() supplies the target type when a response is
 * parsed with Gson.
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.HomeLiveListVo;

class HomeFragment2LiveTypeToken extends TypeToken<HomeLiveListVo> {

    final HomeFragment2 fragment;

    HomeFragment2LiveTypeToken(HomeFragment2 owner) {
        super();
        this.fragment = owner;
    }
}
