/*
 * Captures the generic type ItemsBean<BaseVideoBean> so that LiveFollowListLoader can give Gson
 * the full type through getType().
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;

class VideoItemsTypeToken extends TypeToken<ItemsBean<BaseVideoBean>> {
    final LiveFollowListLoader owner;

    VideoItemsTypeToken(LiveFollowListLoader owner) {
        this.owner = owner;
    }
}
