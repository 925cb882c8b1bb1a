package net.peltevel.video.service;

/*下载apk进度任务处理*/
class UpdateProgressTask implements Runnable {
	final UpdateAppService service;
	
	int progress;
	int downloaded;
	int total;
	
	public UpdateProgressTask(UpdateAppService service, int process, int downlen, int totallen) {
		this.service = service;
		this.progress = process;
		this.downloaded = downlen;
		this.total = totallen;
	}
	
	@Override
	public void run() {
		long now = System.currentTimeMillis();
		if (downloaded > service.down_num && now - service.notifyTime > 1000L) {
			// 避免不必要的状态条信息更新
			if (service.isDowning)
				service.showNotification(service.getString(2131165211), progress, downloaded, total);
			
			service.notifyTime = now;
			service.down_num = downloaded;
		}
	}

}
