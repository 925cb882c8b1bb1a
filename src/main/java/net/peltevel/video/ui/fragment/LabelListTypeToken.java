/*
 * Gson type token for ItemsBean<LabelBean>, keeping the LabelBean element type so a parsed label
 * list holds LabelBean objects rather than generic maps.
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.LabelBean;

class LabelListTypeToken extends TypeToken<ItemsBean<LabelBean>> {
    final LabelFragment fragment;

    LabelListTypeToken(LabelFragment owner) {
        super();
        this.fragment = owner;
    }
}
