/*
 * Posted on a download error: it marks the service as no longer downloading, shows an error
 * notification with the two codes, then deletes the downloaded file if there is one.
 */
package net.peltevel.video.service;

import java.io.File;

import net.peltevel.video.R;

/*下载apk异常任务处理*/
class UpdateErrorTask implements Runnable {
	final UpdateAppService service;
	
	File file;
	int errorSubCode;
	int errorCode;
	
	public UpdateErrorTask(UpdateAppService service, File file, int errorCode, int errorSubCode) {
		this.service = service;
		this.errorCode = errorCode;
		this.errorSubCode = errorSubCode;
		this.file = file;
	}

	@Override
	public void run() {
		service.isDowning = false;
		service.showErrorNotification(service.getString(R.string.app_name), errorCode, errorSubCode);
		if (null != file)
			service.delFile(file.getPath());
	}
}
