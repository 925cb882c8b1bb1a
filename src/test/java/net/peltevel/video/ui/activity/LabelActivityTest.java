/*
 * Drives the label-choice screen under Robolectric against the server that ServerRule runs, with
 * AppSteps registering a device and starting activities. The first test taps words in the
 * KeywordsFlow and checks each tap by polling the server's followed labels for the registered
 * session, because the request finishes asynchronously. Meanwhile the bar title switches between
 * its enter text and its pick-a-label prompt. Both tests end by expecting HomeActivity to start
 * next and the label screen to be finishing.
 */
package net.peltevel.video.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import java.util.Collections;

import net.peltevel.video.AppSteps;
import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.ui.widget.tagview.KeywordsFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabelActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public AppSteps app = new AppSteps();

    /** A tap follows the label on the server, a second tap unfollows it; entering goes home. */
    @Test
    public void tapFollowsAndUnfollowsThenEnterGoesHome() {
        String session = app.register();
        LabelActivity labels = app.start(LabelActivity.class, null);
        KeywordsFlow flow = (KeywordsFlow) labels.findViewById(R.id.tv_label_container);
        // Waits until all 15 hot words are children of the flow; the child indexes 3 and 7 used
        // below depend on that count.
        app.waitFor("the hot words", () -> flow.getChildCount() == 15);
        TextView title = (TextView) labels.findViewById(R.id.bar_title);

        TextView word = (TextView) flow.getChildAt(3);
        String text = word.getText().toString();
        word.performClick();
        // The follow is checked on the server, not in the view, since the click only sends a
        // request.
        app.waitFor("followed", () -> server.server().followedLabelTexts(session).contains(text));
        assertEquals("进入", title.getText().toString());

        word.performClick();
        app.waitFor("unfollowed", () -> server.server().followedLabelTexts(session).isEmpty());
        assertEquals("请至少选择一个标签", title.getText().toString());

        TextView other = (TextView) flow.getChildAt(7);
        other.performClick();
        // Exactly one label must be followed now, which also proves the earlier unfollow of the
        // first word stuck.
        app.waitFor("followed again", () -> server.server().followedLabelTexts(session)
                .equals(Collections.singletonList(other.getText().toString())));
        // With a label followed, the title acts as the enter button.
        title.performClick();
        app.nextStarted(HomeActivity.class);
        assertTrue(labels.isFinishing());
    }

    /** Back also enters the home screen. */
    @Test
    public void backGoesHome() {
        LabelActivity labels = app.start(LabelActivity.class, null);
        labels.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.nextStarted(HomeActivity.class);
        assertTrue(labels.isFinishing());
    }
}
