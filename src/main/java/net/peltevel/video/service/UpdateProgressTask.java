/*
 * Refreshes the download progress notification at most about once per second, and only when more
 * bytes have arrived.
 */
package net.peltevel.video.service;

import net.peltevel.video.R;

/*下载apk进度任务处理*/
class UpdateProgressTask implements Runnable {
	final UpdateAppService service;
	
	int progress;
	int downloaded;
	int total;
	
	public UpdateProgressTask(UpdateAppService service, int progress, int downloaded, int total) {
		this.service = service;
		this.progress = progress;
		this.downloaded = downloaded;
		this.total = total;
	}
	
	@Override
	public void run() {
		long now = System.currentTimeMillis();
		// Example: last shown at 5000 ms with 200 bytes; an update with 300 bytes at 5800 ms is
		// dropped, and one with 400 bytes at 6100 ms is shown.
		if (downloaded > service.down_num && now - service.notifyTime > 1000L) {
			// 避免不必要的状态条信息更新
			if (service.isDowning)
				service.showNotification(service.getString(R.string.app_name), progress, downloaded, total);
			
			service.notifyTime = now;
			service.down_num = downloaded;
		}
	}

}
