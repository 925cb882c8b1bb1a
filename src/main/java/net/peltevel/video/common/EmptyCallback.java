/*
 * Request callback that ignores both outcomes, for fire-and-forget calls whose results nothing
 * reads.
 */
package net.peltevel.video.common;

import net.peltevel.lib.request.RequestCallback;

/*
 * 请求结果监听器实现类
 */
final class EmptyCallback implements RequestCallback {

	@Override
	public void onFailure(Exception e) {

	}

	@Override
	public void onSuccess(Object object) {

	}
}
