/*
 * Follows the app's start-up through SplashActivity: device registration, storing the site list,
 * then the guide, the label choice and home, or later a direct path home. Registrations are
 * counted from the server's request log, so a test can assert that the splash registers only once.
 * app.run moves the clock forward before the next started activity is read, so navigation the
 * splash has delayed can happen.
 */
package net.peltevel.video.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;
import android.widget.TextView;

import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.AppSteps;
import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.common.SessionManager;
import net.peltevel.video.ui.widget.tagview.KeywordsFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public AppSteps app = new AppSteps();

    private int registrations() {
        int n = 0;
        for (String r : server.server().requests()) {
            // Every request to user_init_device.m counts once, whatever its parameters.
            n += r.contains("user_init_device.m") ? 1 : 0;
        }
        return n;
    }

    /** Splash, registration, site list, guide, label choice, home with its three tabs. */
    @Test
    public void firstLaunchRegistersAndLeadsThroughGuideAndLabelsToHome() {
        Activity splash = app.launch();
        assertTrue(splash instanceof SplashActivity);
        app.waitFor("the session", () -> new SessionManager(app.context()).hasSession());
        // The splash stores the site list in prefs under GamePlatform, and the stored text must
        // contain "items".
        app.waitFor("the site list", () -> SharedPrefs.getString("GamePlatform", "").contains("items"));
        assertEquals(1, registrations());
        // Time moves forward so the splash's delayed navigation runs; the splash must be finishing
        // afterwards.
        app.run(2100);
        assertTrue(splash.isFinishing());

        GuideActivity guide = app.start(app.nextStarted(GuideActivity.class));
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.guide_container)).getAdapter().getCount());
        guide.findViewById(R.id.guide_enter).performClick();
        // The guide's enter button stores guide_status 3, which later launches read.
        assertEquals(3, SharedPrefs.getInt("guide_status", 0));

        LabelActivity labels = app.start(app.nextStarted(LabelActivity.class));
        KeywordsFlow flow = (KeywordsFlow) labels.findViewById(R.id.tv_label_container);
        app.waitFor("the labels", () -> flow.getChildCount() > 0);
        flow.getChildAt(0).performClick();
        app.waitFor("the label followed", () -> !server.server()
                .followedLabelTexts(new SessionManager(app.context()).getSession()).isEmpty());
        labels.findViewById(R.id.bar_title).performClick();

        HomeActivity home = app.start(app.nextStarted(HomeActivity.class));
        TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
        assertEquals(3, tabs.getTabWidget().getTabCount());
        assertEquals(home.getString(R.string.tab_home),
                ((TextView) tabs.getTabWidget().getChildTabViewAt(0).findViewById(R.id.tab_title)).getText());
    }

    /** With a session and the guide done, the splash registers nothing and goes home. */
    @Test
    public void laterLaunchGoesStraightHome() {
        app.launch();
        app.waitFor("the session", () -> new SessionManager(app.context()).hasSession());
        app.run(2100);
        // The first launch goes through the guide, so the second launch finds a session and a
        // finished guide; the label screen is only expected here, not completed.
        app.start(app.nextStarted(GuideActivity.class)).findViewById(R.id.guide_enter).performClick();
        app.nextStarted(LabelActivity.class);

        Activity splash = app.launch();
        app.run(2100);
        app.nextStarted(HomeActivity.class);
        assertTrue(splash.isFinishing());
        // The count is still 1, because the second launch reused the stored session.
        assertEquals(1, registrations());
    }

    /** A refused registration leaves the app on the splash. */
    @Test
    public void refusedRegistrationStaysOnSplash() {
        // With the base URL under /refused, the server refuses the registration request.
        ApiUrls.baseUrl = server.server().baseUrl() + "/refused";
        Activity splash = app.launch();
        app.waitFor("the refusal", () -> registrations() == 1);
        app.run(3000);
        assertFalse(splash.isFinishing());
        assertFalse(new SessionManager(app.context()).hasSession());
        // No activity was started at all, not even the guide.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
