/*
 * Compound view built from XML that inflates the hotword_view layout into itself through the
 * inherited mInflater.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.peltevel.video.R;

public class HotwordView extends CustomLinearLayout {



    public HotwordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater.inflate(R.layout.hotword_view, this, true);
        initView();

    }

    private void initView(){
    }

}
