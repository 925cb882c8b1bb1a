/*
 * Posted when a platform login completes with an empty result; dismisses the owner's login dialog
 * and shows the failure toast chosen by loginType: 1, 2, or any other value.
 */
package net.peltevel.video.common;

import net.peltevel.video.R;

class ShareFailureTask implements Runnable {
    final SharePlatformListener parent;

    ShareFailureTask(SharePlatformListener listener) {
        parent = listener;
    }

    @Override
    public void run() {
        parent.owner.loginDialog.dismiss(parent.owner.activity);
        if (parent.loginType == 1) {
            parent.owner.showToast(R.string.radio_qq_logfail);
        } else if (parent.loginType == 2) {
            parent.owner.showToast(R.string.radio_sina_logfail);
        } else {
            parent.owner.showToast(R.string.radio_wechat_logfail);
        }
    }
}
