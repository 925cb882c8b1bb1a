/*
 * A title-less DialogFragment showing the text passed in the "message" argument.
 * CacheDialogClearListener shows it while the cache is being cleared. The argument is read in
 * onCreate and applied in onCreateView. With no arguments the text view is given null, which
 * displays as empty.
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
 * Dialog提示框
 */
@SuppressLint("NewApi")
public class MessageDialog extends DialogFragment {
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
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_message,
                container);
        TextView messageView = (TextView) view.findViewById(R.id.message);
        messageView.setText(message);
        return view;
    }
}
