/*
 * setData rebuilds the whole row on each call. It clears the old items, then adds one vertical
 * item per live in list order, each built in code with a circular avatar above a name. The row is
 * the single child this HorizontalScrollView allows and is as wide as its items together.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.shapeimageview.CircularImageView;

/**
 * The banner header's row of followed lives: one round anchor avatar with the anchor's name per
 * live, scrolling sideways. A tap opens that live.
 */
public class HeaderListView extends HorizontalScrollView {
    private final LinearLayout row;

    public HeaderListView(Context context) {
        this(context, null);
    }

    public HeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<BaseVideoBean> lives) {
        row.removeAllViews();
        // A null list leaves the row empty; an empty list does the same through the loop.
        if (lives == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp, scaled by density and truncated: at density 1.5 the avatar is 66 px and
        // the item 108 px wide.
        int avatar = (int) (44 * density);
        int width = (int) (72 * density);
        for (final BaseVideoBean live : lives) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            CircularImageView image = new CircularImageView(getContext());
            image.setDefaultImageResId(R.drawable.default_theme_channel);
            image.setImageUrl(live.getAnchor_img(), ImageLoaderManager.getInstance().getImageLoader());
            item.addView(image, new LinearLayout.LayoutParams(avatar, avatar));
            TextView name = new TextView(getContext());
            name.setText(live.getAnchor_name());
            // Long names stay on one line inside the 72 dp item.
            name.setSingleLine(true);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setGravity(Gravity.CENTER);
            item.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // Each listener captures its own live, so a tap opens that item's live and not the
            // last one in the list.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openVideo(getContext(), live);
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
