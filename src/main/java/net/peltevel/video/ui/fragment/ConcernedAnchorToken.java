/*
 * Gson type token for an ItemsBean of Anchor, which ConcernedRequestListener passes to Gson to
 * parse the followed-anchor reply.
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.Anchor;
import net.peltevel.video.bean.ItemsBean;

class ConcernedAnchorToken extends TypeToken<ItemsBean<Anchor>> {

    final ConcernedRequestListener listener;

    ConcernedAnchorToken(ConcernedRequestListener owner) {
        listener = owner;
    }
}
