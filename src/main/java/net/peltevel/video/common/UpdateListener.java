package net.peltevel.video.common;

import net.peltevel.video.bean.UpdateBean;

/**
 * 版本更新监听器
 *
 */
public interface UpdateListener {
	/**
	 * 找到新版本信息，显示更新提示
	 * 
	 * @param updateBean
	 */
	void onShowUpdate(UpdateBean updateBean);

    /**
     * 找到新版本,百度版
     * @param updateBean
     */
    void onNewVersionFound(UpdateBean updateBean);

    /**
     * Baidu check found no newer version.
     */
    void onAlreadyUpToDate();

    /**
     * Baidu check reported ERROR_CHECK_VERSION.
     */
    void onCheckError();

	/**
	 * 服务器拒绝请求
	 */
	void onServerRejected();

	/**
	 * 请求失败
	 */
	void onRequestError();
}
