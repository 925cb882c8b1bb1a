/*
 * Gson type token for ItemsBean<BaseVideoBean>; as a subclass it keeps the generic argument at
 * runtime, which a plain Class object would lose.
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;

class HomeFragmentItemsTypeToken extends TypeToken<ItemsBean<BaseVideoBean>> {

    final HomeFragment fragment;

    HomeFragmentItemsTypeToken(HomeFragment owner) {
        super();
        this.fragment = owner;
    }
}
