package net.peltevel.video.ui.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

class FeedbackEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final FeedbackFragment fragment;

    FeedbackEditorActionListener(FeedbackFragment owner) {
        fragment = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event, as from an IME action, also counts as handled.
        return event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
