package net.peltevel.video.service;

import java.io.File;

/*下载apk异常任务处理*/
class UpdateErrorTask implements Runnable {
	final UpdateAppService service;
	
	File file;
	int errorSubCode;
	int errorCode;
	
	public UpdateErrorTask(UpdateAppService service, File f, int errorCode, int suberrcode) {
		this.service = service;
		this.errorCode = errorCode;
		this.errorSubCode = suberrcode;
		file = f;
	}

	@Override
	public void run() {
		service.isDowning = false;
		service.showErrorNotification(service.getString(2131165211), errorCode, errorSubCode);
		if (null != file)
			service.delFile(file.getPath());
	}
}
