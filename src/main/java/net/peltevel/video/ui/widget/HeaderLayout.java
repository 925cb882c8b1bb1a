/*
 * Inflates its bar into itself when constructed, then either sits in a layout or is placed into
 * another screen's fl_title container by addViewLayout. setTitleLayoutVisibility and
 * setSubjectTitle both act on the same title layout.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import net.peltevel.video.R;
import net.peltevel.video.bean.SearchEvent;

/**
 * The title bar of a subject page: back and the subject's name. The bar can be hidden until the
 * name is known; setSubjectTitle shows it. Back closes the page the way the home overlays close,
 * with a SearchEvent from the home page.
 */
public class HeaderLayout extends LinearLayout implements View.OnClickListener, CustomViewInterface {
    private View titleLayout;
    private TextView titleText;

    public HeaderLayout(Context context) {
        super(context);
        initView(context);
        initListener();
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListener();
    }

    @Override
    public void initView(Context context) {
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout, so view is this view and the later
        // lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.header_layout, this);
        titleLayout = view.findViewById(R.id.header_layout_subject);
        titleText = (TextView) view.findViewById(R.id.title_text_subject);
    }

    @Override
    public void initListener() {
        // The back view is looked up here, which works only because initView has already inflated
        // it.
        findViewById(R.id.title_back_subject).setOnClickListener(this);
    }

    /**
     * Puts this bar into the fl_title container of the given view, which must hold one.
     */
    public void addViewLayout(View view) {
        // Height is the actionbar_default_height dimension in pixels; width fills the container.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.actionbar_default_height));
        FrameLayout container = (FrameLayout) view.findViewById(R.id.fl_title);
        container.setVisibility(View.VISIBLE);
        // A view can have only one parent, so this is called once; a second call throws
        // IllegalStateException.
        container.addView(this, lp);
    }

    public void setTitleLayoutVisibility(boolean visible) {
        titleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSubjectTitle(String title) {
        titleText.setText(title);
        // Setting the title always makes the bar visible, even if it was hidden before.
        titleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back_subject) {
            // Only the back view has this listener, so the id check guards the single case.
            EventBus.getDefault().post(new SearchEvent(SearchEvent.TYPE_FROM_HOMEPAGE));
        }
    }
}
