package net.peltevel.video.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class FeedbackEditorActionListener
    implements TextView.OnEditorActionListener
{

    final FeedbackActivity activity;

    FeedbackEditorActionListener(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // This consumes the action when there is no key event, as with an IME action button, or
        // when the key is Enter. Other keys keep their default handling.
        return event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
