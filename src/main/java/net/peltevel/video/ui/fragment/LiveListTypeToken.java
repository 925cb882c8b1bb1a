/*
 * Captures the generic type ItemsBean<BaseVideoBean> so that LiveListCallback can pass it to Gson
 * through getType().
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;

class LiveListTypeToken extends TypeToken<ItemsBean<BaseVideoBean>> {
    final LiveListCallback owner;

    LiveListTypeToken(LiveListCallback owner) {
        this.owner = owner;
    }
}
