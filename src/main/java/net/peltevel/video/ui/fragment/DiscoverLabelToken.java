package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.LabelBean;

/**
 * Gson type token for an ItemsBean of LabelBean, constructed with a LabelFragment reference for
 * parsing label lists.
 */
class DiscoverLabelToken extends TypeToken<ItemsBean<LabelBean>> {
    final LabelFragment fragment;


    DiscoverLabelToken(LabelFragment discoverlabelfragment) {
        fragment = discoverlabelfragment;
    }
}
