/*
 * Click handler on the feedback screen that hides the soft keyboard and asks for a search through
 * the EventBus.
 */
package net.peltevel.video.ui.fragment;

import android.view.View;

import de.greenrobot.event.EventBus;

import net.peltevel.video.bean.SearchEvent;

class FeedbackSettingSearchClickListener implements View.OnClickListener {
    final FeedbackFragment fragment;

    FeedbackSettingSearchClickListener(FeedbackFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the SearchEvent is posted.
        fragment.hideKeyboard(v);
        // Every EventBus subscriber to SearchEvent receives this, and the type constant marks the
        // settings feedback page as its source.
        EventBus.getDefault().post(new SearchEvent(SearchEvent.TYPE_FROM_SETTING_FEEDBACK));
    }
}
