/*
 * Gson type token for an ItemsBean of BaseVideoBean; SearchRecLiveRequestListener passes its
 * getType() to Gson when parsing recommended live videos.
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;

class SearchRecLiveItemsToken extends TypeToken<ItemsBean<BaseVideoBean>> {

    final SearchRecLiveRequestListener listener;

    SearchRecLiveItemsToken(SearchRecLiveRequestListener listener) {
        this.listener = listener;
    }
}
