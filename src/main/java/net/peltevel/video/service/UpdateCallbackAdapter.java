/*
 * Bridges download callbacks from UpdateAppService to its notification tasks. Error, progress and
 * success events are posted to the shared UpdateAppService.handler only while is_show_down_notify
 * is set, so that notification work runs on the handler's thread. A finished download skips the
 * handler and goes straight to installApp.
 */
package net.peltevel.video.service;

import java.io.File;

import net.peltevel.lib.basecommon.util.LogUtil;

class UpdateCallbackAdapter implements UpdateAppService.OnUpdateCallback {
	final UpdateAppService service;
	
	UpdateCallbackAdapter(UpdateAppService service) {
		this.service = service;
	}
	
	@Override
	public void onError(File file, int status, int progress, int downloaded) {
		LogUtil.d("UpdateAppService", "update_downl_error_action");
		// The progress and downloaded values become the error task's error code and sub-code.
		if (service.is_show_down_notify)
			UpdateAppService.handler.post(new UpdateErrorTask(service, file, progress, downloaded));
	}


	@Override
	public void onFinished(File file) {
		LogUtil.d("UpdateAppService", "update_downl_already_action");
		service.installApp(file);
	}

	@Override
	public void onProgress(int progress, int downloaded, int total) {
		if (service.is_show_down_notify) {
			UpdateAppService.handler.post(new UpdateProgressTask(service, progress, downloaded, total));
		}
	}

	@Override
	public void onSuccess(File file, int notificationProcess, int progress, int size) {
		if (service.is_show_down_notify)
			UpdateAppService.handler.post(new UpdateSuccessTask(service, file, progress, size));
	}

}
