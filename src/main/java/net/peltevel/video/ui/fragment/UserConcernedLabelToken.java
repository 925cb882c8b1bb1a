package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.LabelBean;

/**
 * Gson type token for an ItemsBean of LabelBean, constructed with a UserConcernedFragment
 * reference.
 */
class UserConcernedLabelToken extends TypeToken<ItemsBean<LabelBean>> {
    final UserConcernedFragment fragment;

    UserConcernedLabelToken(UserConcernedFragment owner) {
        fragment = owner;
    }
}
