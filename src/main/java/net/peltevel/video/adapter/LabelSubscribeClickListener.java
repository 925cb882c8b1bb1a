/*
 * Toggles a label's subscription through the adapter's SubscribeManager, reading the LabelBean
 * from the button's tag. An unsubscribed label is also removed from the adapter's items before
 * refreshSubscribed redraws.
 */
package net.peltevel.video.adapter;

import android.view.View;

import net.peltevel.video.bean.LabelBean;

class LabelSubscribeClickListener implements View.OnClickListener {
    final LabelAdapter adapter;

    LabelSubscribeClickListener(LabelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        LabelBean labelBean = (LabelBean) v.getTag();
        if (labelBean.isSubed()) {
            adapter.subscribeHelper.unsubscribe(labelBean);
            adapter.items.remove(labelBean);
        } else {
            adapter.subscribeHelper.subscribe(labelBean);
        }
		adapter.refreshSubscribed();
    }
}
