/*
 * Writes one user's session fields into a properties file; SessionManager.saveUser runs it on its
 * own thread after it has updated preferences and the DB. loginMode picks login or anonymous keys,
 * matching the preference key sets saveUser writes except that no signature goes into the file.
 * The udid comes from the user object, which saveUser sets before starting the task.
 */
package net.peltevel.video.common;

import java.util.HashMap;
import java.util.Map;

import net.peltevel.lib.basecommon.util.PropertiesFileUtils;
import net.peltevel.video.bean.User;

class SessionSaveTask implements Runnable {
    final SessionManager manager;
    private String filePath;
    private User user;
    private boolean loginMode;


    public SessionSaveTask(SessionManager sessionManager, User user, String filePath, boolean loginMode) {
        manager = sessionManager;
        this.user = user;
        this.filePath = filePath;
        this.loginMode = loginMode;
    }


    @Override
    public void run() {
        Map<String, String> newValues = new HashMap<>();
        if (loginMode) {
            newValues.put("_session_login", user.getSession_id());
            newValues.put("_nick_name_login", user.getNick_name());
            newValues.put("_avatar_login", user.getAvatar());
            newValues.put("_udid_login", user.getUdid());
        } else {
            newValues.put("_session_id_user", user.getSession_id());
            newValues.put("_nick_name_user", user.getNick_name());
            newValues.put("_avatar_user", user.getAvatar());
            newValues.put("_udid_user", user.getUdid());
        }
        // filePath is whatever saveUser was given, so the key set and the file are chosen by
        // separate arguments.
        PropertiesFileUtils.saveProperties(filePath, newValues, false, "");

    }


}
