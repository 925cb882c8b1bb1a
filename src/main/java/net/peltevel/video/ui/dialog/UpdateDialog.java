/*
 * Shows an available update's name and description, read from a serializable "version" argument.
 * Its yes and no buttons report through two listener classes to an optional UpdateActionCallback.
 * A tap has an effect only if a callback was set with setActionCallback, and neither button closes
 * the dialog.
 */
package net.peltevel.video.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.video.R;
import net.peltevel.video.bean.UpdateBean;

/**
 * 版本升级提示框
 *
 */
@SuppressLint("NewApi")
public class UpdateDialog extends DialogFragment {
    private UpdateBean updateInfo;
    private TextView nameView;
    private TextView descriptionView;
    private Button confirmButton;
    private Button cancelButton;
    /**
     * Package-private so the listeners read it at tap time, which means a callback set after the
     * view is built is still used.
     */
    UpdateActionCallback actionCallback;

    public void setActionCallback(UpdateActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The "version" argument is required, because onCreateView reads name and desc from it
            // without a null check.
            updateInfo = (UpdateBean) args.getSerializable("version");
        }
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_update,
                container);
        nameView = (TextView) view.findViewById(R.id.version_name_tv);
        // For example, a name of 2.1 shows as the fixed label, then 2.1, then the suffix
        // character, with no spaces between them.
        nameView.setText("星河" + updateInfo.name + "版");
        descriptionView = (TextView) view.findViewById(R.id.version_msg_tv);
        descriptionView.setText(updateInfo.desc);
        confirmButton = (Button) view.findViewById(R.id.yes_btn);
        cancelButton = (Button) view.findViewById(R.id.no_btn);
        confirmButton.setOnClickListener(new UpdateConfirmListener(this));
        cancelButton.setOnClickListener(new UpdateCancelListener(this));
        return view;
    }

    /** The window is 280dp wide: the layout, inflated without a parent, keeps no width of its own. */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(DeviceInfo.dpToPx(getActivity(), 280.0F),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
