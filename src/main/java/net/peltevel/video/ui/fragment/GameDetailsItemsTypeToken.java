/*
 * Gson type token whose subclassing keeps the erased generic argument, so getType() yields
 * ItemsBean<BaseVideoBean> for parsing game detail lists.
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;

class GameDetailsItemsTypeToken extends TypeToken<ItemsBean<BaseVideoBean>> {
    final GameDetailsListLoader loader;

    GameDetailsItemsTypeToken(GameDetailsListLoader owner) {
        this.loader = owner;
    }
}
