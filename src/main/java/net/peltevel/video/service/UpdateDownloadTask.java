/*
 * Runnable that, when run, hands the stored callback to UpdateAppService.downLoader, so the
 * download and its callbacks start on whichever thread executes this task.
 */
package net.peltevel.video.service;

import net.peltevel.lib.basecommon.util.LogUtil;

/*下载apk实现*/
class UpdateDownloadTask implements Runnable {
	final UpdateAppService service;
	protected UpdateAppService.OnUpdateCallback callback;
	
	public UpdateDownloadTask(UpdateAppService service, UpdateAppService.OnUpdateCallback callback) {
		this.service = service;
		LogUtil.i("UpdateAppService", "UpdateDownTask OnUpdateCallback: " + callback);
		this.callback = callback;
	}

	/**
	 * 下载更新文件
	 */
	@Override
	public void run() {
		LogUtil.i("UpdateAppService", "UpdateDownTask run");
		service.downLoader(callback);
	}
	
	

}
