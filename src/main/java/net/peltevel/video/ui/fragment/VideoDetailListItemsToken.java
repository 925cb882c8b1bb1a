package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;

/**
 * Gson type token for an ItemsBean of BaseVideoBean, constructed with a VideoDetailListFragment
 * reference.
 */
class VideoDetailListItemsToken extends TypeToken<ItemsBean<BaseVideoBean>> {

    final VideoDetailListFragment fragment;

    VideoDetailListItemsToken(VideoDetailListFragment owner) {
        fragment = owner;
    }
}
