/*
 * Checks HomeActivity's navigation through AppSteps, which starts activities, taps views, advances
 * the clock and waits for conditions. It covers tab switching with the right fragment shown, the
 * two-press Back exit within 2 s, tab changes sent over EventBus surviving recreation, a subject
 * opened from a new intent, and the circle menu listing joined videos from the database and
 * opening one.
 */
package net.peltevel.video.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.widget.LeftCenterButton;
import net.peltevel.video.AppSteps;
import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.event.HomeTabsEvent;
import net.peltevel.video.shapeimageview.CircularImageView;
import net.peltevel.video.ui.HomeTab;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public AppSteps app = new AppSteps();

    /**
     * A full press is a down and an up event, as the activity would receive from the key.
     */
    private static void back(HomeActivity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Each tab opens its fragment; Back exits only on the second press within 2 s. */
    @Test
    public void eachTabOpensAndSecondBackExits() {
        app.register();
        HomeActivity home = app.start(HomeActivity.class, null);
        TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
        for (HomeTab tab : new HomeTab[] {HomeTab.RECORD, HomeTab.MINE, HomeTab.HOME}) {
            app.tap(tabs.getTabWidget().getChildTabViewAt(tab.getValue()));
            // Gives the tab change and its fragment transaction time to complete before the
            // checks.
            app.run(300);
            assertEquals(tab.getValue(), tabs.getCurrentTab());
            // Fragments are looked up by the tab's title string, the tag HomeActivity gives them.
            Fragment shown = home.getSupportFragmentManager().findFragmentByTag(home.getString(tab.getTitleRes()));
            assertEquals(tab.getFragmentClass(), shown.getClass());
            assertTrue(shown.isVisible());
        }
        back(home);
        // 2100 ms passes the 2 s window, so the next press counts as a first press again. Only the
        // press after it exits.
        app.run(2100);
        back(home);
        assertFalse("the first Back press is forgotten after 2 s", home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }

    /** A HomeTabsEvent switches the tab, and the tab is kept when the activity is recreated. */
    @Test
    public void tabEventSwitchesAndRecreateKeepsTheTab() {
        HomeActivity home = app.start(HomeActivity.class, null);
        EventBus.getDefault().post(new HomeTabsEvent(HomeTab.MINE.getValue()));
        app.run(100);
        // MINE is tab index 2; the event alone must switch to it.
        assertEquals(2, ((TabHost) home.findViewById(android.R.id.tabhost)).getCurrentTab());
        // Recreation goes through the same controller, so restored state, not a new launch, sets
        // the tab.
        HomeActivity recreated = (HomeActivity) app.controllerOf(home).recreate().get();
        app.run(100);
        assertEquals(2, ((TabHost) recreated.findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    /** A subject_id in a new Intent (as Navigator.openSubject sends it) opens that subject. */
    @Test
    public void newIntentWithSubjectOpensIt() {
        HomeActivity home = app.start(HomeActivity.class, null);
        app.run(100);
        // Delivered as onNewIntent to the running activity, the path Navigator.openSubject uses.
        app.controllerOf(home).newIntent(new Intent(home, HomeActivity.class).putExtra("subject_id", "2"));
        app.waitFor("the subject", () -> home.findViewById(R.id.title_text_subject) != null
                && "周末单机时光".equals(((TextView) home.findViewById(R.id.title_text_subject)).getText().toString()));
        // Once handled, the extra is replaced with an empty string, so it is not reopened later.
        assertEquals("", home.getIntent().getStringExtra("subject_id"));
    }

    /** The circle menu lists the videos joined (newest first) and an item opens its video. */
    @Test
    public void circleMenuOpensAJoinedVideo() {
        HomeActivity home = app.start(HomeActivity.class, null);
        DatabaseSession db = DatabaseSession.getInstance(home);
        for (int i = 1; i <= 2; i++) {
            BaseVideoBean joined = new BaseVideoBean();
            joined.setId("v" + i);
            joined.setName("joined " + i);
            // Join times 1000 and 2000 make v2 the newest, so it must be listed first.
            joined.setJoin_time(1000L * i);
            db.insert(joined);
        }
        // Pause and resume so the menu reloads the joined videos just inserted.
        app.controllerOf(home).pause().resume();
        ViewGroup content = (ViewGroup) home.findViewById(android.R.id.content);
        LeftCenterButton button = null;
        // The button is added directly under android.R.id.content; the last match is kept.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof LeftCenterButton) {
                button = (LeftCenterButton) content.getChildAt(i);
            }
        }
        app.run(100);
        app.tap(button);
        app.run(500);
        List<CircularImageView> items = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Menu items are view groups whose first child is a CircularImageView carrying the
            // bean as a tag.
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof CircularImageView) {
                items.add((CircularImageView) ((ViewGroup) child).getChildAt(0));
            }
        }
        assertEquals(5, items.size());
        assertEquals("v2", ((BaseVideoBean) items.get(0).getTag(R.id.action_item)).getId());
        app.tap(items.get(0));
        // nextStarted returns the intent started for VideoActivity, which carries the bean as the
        // video extra.
        BaseVideoBean opened = (BaseVideoBean) app.nextStarted(net.peltevel.video.play.ui.VideoActivity.class)
                .getSerializableExtra("video");
        assertEquals("v2", opened.getId());
    }
}
