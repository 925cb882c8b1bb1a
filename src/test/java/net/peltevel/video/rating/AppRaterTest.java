/*
 * Checks AppRater's launch counter and rating dialog through all three buttons. Nine launches
 * counted on the application show nothing, and the tenth, which HomeActivity's own launch makes,
 * shows the dialog. "Later" restarts the count, "rate now" opens the app's market page and stops
 * all later prompts, and "feedback", after resetRatingState, opens FeedbackActivity. Dialog counts
 * are always taken relative to ShadowDialog's list, because dialogs shown earlier in the same test
 * stay in it.
 */
package net.peltevel.video.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.ui.activity.FeedbackActivity;
import net.peltevel.video.ui.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rating prompt that HomeActivity's launch counts. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Launches until the tenth, which shows the dialog; returns it. */
    private static Dialog launchUntilPrompt(HomeActivity home, int launches) {
        // A baseline, because dialogs from earlier in the test remain in the shown list.
        int shown = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < launches - 1; i++) {
            AppRater.appLaunched(home);
        }
        // The first launches - 1 calls must add no dialog; only the last one may.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        AppRater.appLaunched(home);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling runs work the click handler posted, so the dismissal can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void afterTenLaunchesTheDialogOffersRateLaterAndFeedback() {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 9; i++) {
            AppRater.appLaunched(app);
        }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Later: the count starts again, so the next nine launches ask nothing.
        click(dialog, R.id.btn_remind_me_later);
        dialog = launchUntilPrompt(home, 10);

        // Rate now: the market page of this app; no prompt after that.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        click(dialog, R.id.btn_rate_now);
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=net.peltevel.video", market.getDataString());
        int shown = ShadowDialog.getShownDialogs().size();
        // Twelve launches pass the threshold again, yet no dialog may appear once the user has
        // rated.
        for (int i = 0; i < 12; i++) {
            AppRater.appLaunched(home);
        }
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Feedback (after a reset, as an update with checkVersionCode would do) opens FeedbackActivity.
        AppRater.resetRatingState(home);
        dialog = launchUntilPrompt(home, 10);
        click(dialog, R.id.btn_feedback);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
