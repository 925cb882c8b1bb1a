/*
 * Checks the feedback screen from start to finish: an empty submit is refused with a toast, a
 * filled form reaches the server's feedback list, and cancel hides the keyboard and closes the
 * screen. The send finishes asynchronously, so the test polls the latest toast until the success
 * text appears.
 */
package net.peltevel.video.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.time.Duration;

import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.server.ReplacementServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feedback screen sends through the Baidu feedback stand-in to the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void emptyIsRefusedAMessageReachesTheServerAndCloseHidesTheKeyboard() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Nothing has been typed yet, so submitting must only show the refusal toast.
        activity.findViewById(R.id.id_submit).performClick();
        assertEquals("意见不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.id_message)).setText("播放时偶尔卡顿");
        ((EditText) activity.findViewById(R.id.id_address)).setText("qq 10001");
        activity.findViewById(R.id.id_submit).performClick();
        // Polls for up to 10 s: it advances the main looper by 20 ms, then sleeps 10 ms so
        // background sending can finish, and fails with a message at the deadline.
        long end = System.currentTimeMillis() + 10000;
        while (!"发送成功，感谢您的反馈！".equals(ShadowToast.getTextOfLatestToast())) {
            assertTrue("timed out waiting for the result", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals(1, server.server().feedbacks().size());
        ReplacementServer.Feedback sent = server.server().feedbacks().get(0);
        // Message, Address and SessionID are separated by six spaces. The session id changes from
        // run to run, so only the prefix is compared.
        assertTrue(sent.content(), sent.content().startsWith("Message: 播放时偶尔卡顿      Address: qq 10001      SessionID:"));

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so cancel's hiding it can be observed.
        imm.showSoftInput(activity.findViewById(R.id.id_message), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        activity.findViewById(R.id.id_cancel).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertTrue(activity.isFinishing());
    }
}
