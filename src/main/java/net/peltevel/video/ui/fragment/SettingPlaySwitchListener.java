/*
 * Keeps three things in step whenever the auto-play switch toggles: the switch view, the
 * fragment's autoPlayEnabled field, and the boolean stored under ApiUrls.wifiModeKey.
 */
package net.peltevel.video.ui.fragment;

import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.ui.widget.SwitchView;

class SettingPlaySwitchListener implements SwitchView.OnStateChangedListener {
    final SettingFragment fragment;

    SettingPlaySwitchListener(SettingFragment owner) {
        fragment = owner;
    }

    @Override
    public void toggleToOff() {
        fragment.autoPlaySwitch.toggleSwitch(false);
        fragment.autoPlayEnabled = false;
        // Through SharedPrefs the choice outlasts the fragment, and each toggle writes the same
        // value to all three places.
        SharedPrefs.putBoolean(ApiUrls.wifiModeKey, false);
    }

    @Override
    public void toggleToOn() {
        fragment.autoPlaySwitch.toggleSwitch(true);
        fragment.autoPlayEnabled = true;
        SharedPrefs.putBoolean(ApiUrls.wifiModeKey, true);
    }
}
