/*
 * Gson type token for ItemsBean<BaseVideoBean>, capturing the generic argument at runtime so a
 * subject's video list parses into BaseVideoBean elements.
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;

class SubjectVideosTypeToken extends TypeToken<ItemsBean<BaseVideoBean>> {
    final ListSubjectFragment fragment;

    SubjectVideosTypeToken(ListSubjectFragment owner) {
        super();
        this.fragment = owner;
    }
}
