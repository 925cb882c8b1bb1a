/*
 * Handles the feedback page's close click: it hides the soft keyboard for the clicked view first,
 * then finishes FeedbackActivity.
 */
package net.peltevel.video.ui.activity;

import android.view.View;

class FeedbackCloseListener
    implements View.OnClickListener
{

    final FeedbackActivity activity;

    FeedbackCloseListener(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideSoftInput(view);
        activity.finish();
    }
}
