/*
 * On a tap on a label row, reads the LabelBean that getView tagged on the container and opens
 * search for its text with 0 as the last argument; a label with empty text does nothing.
 */
package net.peltevel.video.adapter;

import android.text.TextUtils;
import android.view.View;

import net.peltevel.video.bean.LabelBean;
import net.peltevel.video.common.Navigator;

class LabelClickListener implements android.view.View.OnClickListener {

    final LabelAdapter2 adapter;

    LabelClickListener(LabelAdapter2 adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String labelText = ((LabelBean)v.getTag()).getText();
        if (!TextUtils.isEmpty(labelText))
        {
            Navigator.openSearch(adapter.navigationContext, labelText, 0);
        }
    }
}
