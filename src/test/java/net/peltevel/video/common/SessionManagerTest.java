/*
 * Saves two users in turn through one SessionManager. It checks that getSession and
 * ApiUrls.sessionId hold the later session, and that the User table keeps only that user, stamped
 * with the device id. Only after those checks are the session and nickname prefs removed. A new
 * SessionManager must then recover both values from the table alone.
 */
package net.peltevel.video.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.User;
import net.peltevel.video.manager.IYQApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /**
     * A minimal user: success true, with a session and a nickname, and every other field left
     * unset.
     */
    private static User user(String session, String nickName) {
        User user = new User();
        user.setSuccess(true);
        user.setSession_id(session);
        user.setNick_name(nickName);
        return user;
    }

    @Test
    public void theSavedSessionIsReadBackFromPrefsAndThenFromTheUserTable() {
        Context app = RuntimeEnvironment.getApplication();
        SessionManager manager = new SessionManager(app);
        manager.saveUser(user("s-old", "游客1"), ApiUrls.userCachePath, false);
        // The second save replaces the first. The later row count of 1 shows that "s-old" did not
        // stay in the table.
        manager.saveUser(user("s-1", "游客2"), ApiUrls.userCachePath, false);

        assertEquals("s-1", manager.getSession());
        assertEquals("s-1", ApiUrls.sessionId);

        // The User table holds the latest user only, stamped with this device's id.
        List<User> rows = DatabaseSession.getInstance(app).queryAll(User.class);
        assertEquals(1, rows.size());
        assertEquals("s-1", rows.get(0).getSession_id());
        assertEquals(IYQApplication.getInstance().getDeviceIdString(), rows.get(0).getUdid());

        // Without the prefs, the session and the nickname come from the User table.
        SharedPrefs.removeKeys("_session_id_user", "_nick_name_user");
        // A new manager is built so that no state held by manager can hide the fallback to the
        // table.
        SessionManager fresh = new SessionManager(app);
        assertTrue(fresh.hasSession());
        assertEquals("s-1", fresh.getSessionIdAt(0));
        assertEquals("s-1", fresh.getSession());
        assertEquals("游客2", fresh.getNickName());
    }
}
