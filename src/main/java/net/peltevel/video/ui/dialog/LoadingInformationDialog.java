/*
 * A title-less DialogFragment that shows one text message with no progress bar. The message is
 * read from the "message" argument in onCreate and set on the layout's message view in
 * onCreateView. Without arguments it stays null, and the text view shows nothing.
 */
package net.peltevel.video.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import net.peltevel.video.R;

/**
 * 消息提示框
 *
 */
@SuppressLint("NewApi")
public class LoadingInformationDialog extends DialogFragment {
    private String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            message = args.getString("message");
        }
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, so it comes
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_message_nogressbar,
                container);
        TextView messageView = (TextView) view.findViewById(R.id.message);
        messageView.setText(message);
        return view;
    }
}
