package net.peltevel.video.service;

import java.io.File;

/*下载apk成功任务处理*/
class UpdateSuccessTask implements Runnable {
	final UpdateAppService service;
	
	File file;
	int progress;
	int fileSize;
	
	public UpdateSuccessTask(UpdateAppService service, File file, int process, int size) {
		this.service = service;
		this.progress = process;
		this.fileSize = size;
		this.file = file;
	}

	@Override
	public void run() {
		service.isDowning = false;
		service.showSuccessNotification(file, service.getString(2131165211), progress, fileSize);
		if (null != file && file.length() == fileSize)	{			
			service.installApp(file);
		}
	}

}
