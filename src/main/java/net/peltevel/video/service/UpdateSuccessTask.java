/*
 * Posted on download success: it clears the downloading flag, shows the success notification and
 * starts installation.
 */
package net.peltevel.video.service;

import java.io.File;

import net.peltevel.video.R;

/*下载apk成功任务处理*/
class UpdateSuccessTask implements Runnable {
	final UpdateAppService service;
	
	File file;
	int progress;
	int fileSize;
	
	public UpdateSuccessTask(UpdateAppService service, File file, int progress, int size) {
		this.service = service;
		this.progress = progress;
		this.fileSize = size;
		this.file = file;
	}

	@Override
	public void run() {
		service.isDowning = false;
		service.showSuccessNotification(file, service.getString(R.string.app_name), progress, fileSize);
		// The file must exist and its length on disk must equal the reported size, so this task
		// never installs a truncated file.
		if (null != file && file.length() == fileSize)	{			
			service.installApp(file);
		}
	}

}
