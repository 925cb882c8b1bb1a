/*
 * Gson type token for an ItemsBean of BaseVideoBean, constructed with a SearchNoResultFragment
 * reference.
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;

class SearchNoResultItemsToken extends TypeToken<ItemsBean<BaseVideoBean>> {
    final SearchNoResultFragment fragment;


    SearchNoResultItemsToken(SearchNoResultFragment fragment) {
        this.fragment = fragment;
    }
}
