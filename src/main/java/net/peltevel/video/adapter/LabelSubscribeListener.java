/*
 * Toggles a label's subscription: the button's tagged LabelBean is unsubscribed if flagged
 * subscribed and subscribed otherwise, and the manager was built with the adapter as its callback.
 */
package net.peltevel.video.adapter;

import android.view.View;

import net.peltevel.video.bean.LabelBean;

class LabelSubscribeListener implements android.view.View.OnClickListener {

    final LabelAdapter2 adapter;

    LabelSubscribeListener(LabelAdapter2 adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        LabelBean label = (LabelBean)v.getTag();
        if (label.isSubed())
            adapter.subscribeManager.unsubscribe(label);
        else
            adapter.subscribeManager.subscribe(label);
    }
}
