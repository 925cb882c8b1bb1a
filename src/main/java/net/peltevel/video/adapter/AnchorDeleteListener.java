/*
 * On tap, asks the adapter's subscribeHelper to delete the anchor's follow, drops the anchor from
 * the adapter's list, then calls refreshConcerned so the list redraws without it.
 */
package net.peltevel.video.adapter;

import android.view.View;

import net.peltevel.video.bean.Anchor;

class AnchorDeleteListener implements View.OnClickListener {

    final AnchorAdapter adapter;
    final Anchor anchor;

    AnchorDeleteListener(AnchorAdapter adapter, Anchor anchor)
    {
        this.adapter = adapter;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {

        adapter.subscribeHelper.deleteFollow(anchor);
        adapter.anchors.remove(anchor);
        adapter.refreshConcerned();
    }
}
