package net.peltevel.video.ui.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

class FeedbackEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final FeedbackFragment fragment;

    FeedbackEditorActionListener(FeedbackFragment feedbackfragment) {
        fragment = feedbackfragment;
    }

    @Override
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        // A null event, as from an IME action, also counts as handled.
        return keyevent == null || keyevent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
