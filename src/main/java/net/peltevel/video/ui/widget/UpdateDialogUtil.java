/*
 * Shows the update prompt as a support DialogFragment on the given activity and wires its two
 * buttons; both public entry points end in showDialog. They differ only in how forced is read,
 * whether the download shows notifications, and which cancel callback fires. The activity must be
 * a FragmentActivity, since showDialog casts it to reach the support FragmentManager; context only
 * starts the download service.
 */
package net.peltevel.video.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.video.bean.UpdateBean;
import net.peltevel.video.service.UpdateAppService;
import net.peltevel.video.ui.dialog.UpdateActionCallback;
import net.peltevel.video.ui.dialog.UpdateDialog;

/**
 * 版本更新提示
 * Shows UpdateDialog for a version found by the Baidu check (baiduUpdate) or by the app's server
 * (apiUpdate). Confirm starts UpdateAppService on the version's package; cancel tells the
 * UpdateDialogCallback whether the update was forced. A forced update cannot be dismissed with
 * Back, only with one of the two buttons.
 */
public class UpdateDialogUtil {
	private static final String TAG = "UpdateDialogUtil";
	private Activity activity;
	/**
	 * Used only to start UpdateAppService when the user confirms.
	 */
	private Context context;
	/**
	 * Optional; while it is null a cancel only dismisses the dialog.
	 */
	private UpdateDialogCallback updateDialogCallback;

	public UpdateDialogUtil(Activity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public void setUpdateDialogCallback(UpdateDialogCallback callback) {
		this.updateDialogCallback = callback;
	}

	/**
	 * A version from Baidu: updatetype "1" marks a forced update. The second argument is passed
	 * false by every caller and is not read. Nothing is shown once the activity has stopped.
	 */
	public void baiduUpdate(UpdateBean bean, boolean manual, boolean stopped) {
		// forceUpdate is compared as "1".equals, so a null value counts as not forced. This path
		// always shows download notifications, and its cancel goes to baiduDialogCancle.
		showDialog(bean, "1".equals(bean.forceUpdate), stopped, true, false);
	}

	/**
	 * A version from check_version.m: bean.forced marks a forced update; showNotify is whether
	 * the download shows its notifications. The second argument is passed false by every caller
	 * and is not read. Nothing is shown once the activity has stopped.
	 */
	public void apiUpdate(UpdateBean bean, boolean manual, boolean stopped, boolean showNotify) {
		showDialog(bean, bean.forced, stopped, showNotify, true);
	}

	private void showDialog(final UpdateBean bean, final boolean forced, boolean stopped,
			final boolean showNotify, final boolean fromApi) {
		LogUtil.log(TAG, "showDialog forced:" + forced + " stopped:" + stopped + " api:" + fromApi);
		// A dialog on a stopped or finishing activity is not shown; this call just returns, and
		// nothing here keeps the bean for later.
		if (stopped || activity == null || activity.isFinishing()) {
			return;
		}
		final UpdateDialog dialog = new UpdateDialog();
		Bundle args = new Bundle();
		// The bean travels in the arguments bundle as a Serializable, so the dialog can read it
		// back after the fragment is recreated.
		args.putSerializable("version", bean);
		dialog.setArguments(args);
		dialog.setCancelable(!forced);
		dialog.setActionCallback(new UpdateActionCallback() {
			@Override
			public void onConfirm() {
				// dismissAllowingStateLoss lets the button work even after the activity has saved
				// its state, where dismiss would throw.
				dialog.dismissAllowingStateLoss();
				Intent intent = new Intent(context, UpdateAppService.class);
				intent.putExtra(UpdateAppService.EXTRA_VERSION, bean);
				intent.putExtra(UpdateAppService.EXTRA_SHOW_NOTIFY, showNotify);
				// The dialog is dismissed before the service starts; the version and the notify
				// flag reach the service only as these extras.
				context.startService(intent);
			}

			@Override
			public void onCancel() {
				dialog.dismissAllowingStateLoss();
				if (updateDialogCallback == null) {
					return;
				}
				if (fromApi) {
					// The argument is the forced flag, so the host can tell a refused forced
					// update from an ordinary one.
					updateDialogCallback.apiDialogCancle(forced);
				} else {
					updateDialogCallback.baiduDialogCancle(forced);
				}
			}
		});
		// The cast fails with ClassCastException for an activity that is not a FragmentActivity.
		dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "update_dialog");
	}

	/**
	 * Receives cancel clicks only. The argument is the dismissed prompt's forced flag, not whether
	 * it was cancelled.
	 */
	public interface UpdateDialogCallback {
		void baiduDialogCancle(boolean cancle);

		void apiDialogCancle(boolean cancle);
	}
}
