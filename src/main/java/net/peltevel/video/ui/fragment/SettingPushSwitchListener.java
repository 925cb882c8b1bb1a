/*
 * Links the push switch of the SettingFragment it is built with to that fragment's startPush and
 * stopPush, and each direction runs the same three steps.
 */
package net.peltevel.video.ui.fragment;

import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.ui.widget.SwitchView;

/**
 * This switch controls push. Each toggle updates the switch, starts or stops push, then stores the
 * choice under pushModeKey.
 */
class SettingPushSwitchListener implements SwitchView.OnStateChangedListener {
    final SettingFragment fragment;

    SettingPushSwitchListener(SettingFragment owner) {
        fragment = owner;
    }

    @Override
    public void toggleToOff() {
        // The stored flag is written last, so it is saved only if the push call before it returns
        // without throwing.
        fragment.pushSwitch.toggleSwitch(false);
        fragment.stopPush();
        SharedPrefs.putBoolean(ApiUrls.pushModeKey, false);
    }

    @Override
    public void toggleToOn() {
        fragment.pushSwitch.toggleSwitch(true);
        fragment.startPush();
        SharedPrefs.putBoolean(ApiUrls.pushModeKey, true);
    }
}
