/*
 * ServerRule gives each test a fresh replacement server, and AppSteps gives the looper steps. The
 * test starts with no session and relies on getSession to start registration. It waits until a
 * session id appears in prefs. It then checks that user_init_device.m was the server's first
 * request, that the User table has one row with that session, and that get_user.m answers with a
 * user carrying it.
 */
package net.peltevel.video.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.AppSteps;
import net.peltevel.video.ServerRule;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A device without a session registers against the replacement server (user_init_device.m). */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {

    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public AppSteps steps = new AppSteps();

    @Test
    public void aNewDeviceRegistersAndItsSessionIsSavedInTheUserTable() {
        Context app = RuntimeEnvironment.getApplication();
        SessionManager manager = new SessionManager(app);
        assertFalse(manager.hasSession());

        // No session anywhere: building a URL starts the registration.
        assertTrue(TextUtils.isEmpty(manager.getSession()));
        steps.waitFor("the session", () -> !SharedPrefs.getString("_session_id_user", "").isEmpty());
        String session = SharedPrefs.getString("_session_id_user", "");
        // Index 0: registration must be the first request the server logged.
        assertTrue(server.server().requests().get(0).startsWith("/api/v3/gvideo/user_init_device.m?"));

        List<User> rows = DatabaseSession.getInstance(app).queryAll(User.class);
        assertEquals(1, rows.size());
        assertEquals(session, rows.get(0).getSession_id());
        // A new SessionManager is used so the value comes from storage, not from anything held by
        // manager.
        assertEquals(session, new SessionManager(app).getSessionIdAt(0));

        // The server knows the saved session: get_user.m answers with its user.
        final User[] answer = new User[1];
        VideoApi.getUser(new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                answer[0] = (User) data;
            }

            @Override
            public void onFailure(Exception error) {
                throw new AssertionError(error);
            }
        });
        steps.waitFor("get_user.m", () -> answer[0] != null);
        User user = answer[0];
        assertTrue(user.isSuccess());
        assertEquals(session, user.getSession_id());
    }
}
