/*
 * Inflates view_recommend_list straight into this layout through the inherited mInflater; initView
 * adds nothing further.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.peltevel.video.R;

public class RecommendView extends CustomLinearLayout {
	
	public RecommendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mInflater.inflate(R.layout.view_recommend_list, this, true);
		initView();
	}

	private void initView() {
		
	}

}
