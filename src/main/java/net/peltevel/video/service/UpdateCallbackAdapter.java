package net.peltevel.video.service;

import java.io.File;

import net.peltevel.lib.basecommon.util.LogUtil;

class UpdateCallbackAdapter implements UpdateAppService.OnUpdateCallback {
	final UpdateAppService service;
	
	UpdateCallbackAdapter(UpdateAppService service) {
		this.service = service;
	}
	
	@Override
	public void onError(File f, int suberrcode, int notificationProcess, int progress) {
		LogUtil.d("UpdateAppService", "update_downl_error_action");
		if (service.is_show_down_notify)
			UpdateAppService.handler.post(new UpdateErrorTask(service, f, notificationProcess, progress));
	}


	@Override
	public void onFinished(File file) {
		LogUtil.d("UpdateAppService", "update_downl_already_action");
		service.installApp(file);
	}

	@Override
	public void onProgress(int process, int downlen, int totallen) {
		if (service.is_show_down_notify) {
			UpdateAppService.handler.post(new UpdateProgressTask(service, process, downlen, totallen));
		}
	}

	@Override
	public void onSuccess(File file, int notificationProcess, int progress, int size) {
		if (service.is_show_down_notify)
			UpdateAppService.handler.post(new UpdateSuccessTask(service, file, progress, size));
	}

}
