/*
 * Opens a search for the tapped label's text through Navigator, reading the LabelBean from the
 * root view's tag. Labels with null or empty text do nothing.
 */
package net.peltevel.video.adapter;

import android.text.TextUtils;
import android.view.View;

import net.peltevel.video.bean.LabelBean;
import net.peltevel.video.common.Navigator;

class LabelTextClickListener implements View.OnClickListener {
    final LabelAdapter adapter;

    LabelTextClickListener(LabelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        LabelBean labelBean = (LabelBean) v.getTag();
        String text = labelBean.getText();
        if(!TextUtils.isEmpty(text)){
            Navigator.openSearch(adapter.context, text, 0);
        }
    }
}
