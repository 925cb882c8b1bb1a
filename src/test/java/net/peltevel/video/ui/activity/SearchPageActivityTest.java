/*
 * Exercises SearchPageActivity: prompt words while typing, result lists with paging and refresh,
 * the fallback to recommended lives, the stored search history and the push entry. Each test opens
 * the page through Navigator.openSearch, so the intent carries the same extras as real callers. It
 * then acts on views and uses AppSteps.waitFor to wait for the asynchronous requests. Assertions
 * read the server's request log, decoded per endpoint, and the param helper pulls out query or
 * page_num values. History is persisted, so a page opened again shows what an earlier one stored.
 */
package net.peltevel.video.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.peltevel.video.AppSteps;
import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.bean.PromptWord;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.db.table.SearchHistoryTable;
import net.peltevel.video.play.ui.VideoActivity;
import net.peltevel.video.ui.fragment.SearchResultFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search page, run against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SearchPageActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public AppSteps steps = new AppSteps();

    /** Opens the page the way the hot words and pushes do: Navigator.openSearch. */
    private SearchPageActivity open(String keyword, int from) {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.openSearch(app, keyword, from);
        // The intent is taken from the shadow application's queue of started activities, so the
        // page gets exactly the extras Navigator built; setup() then takes it through create,
        // start and resume.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SearchPageActivity.class, intent).setup().get();
    }

    /** The decoded queries of the requests the server got for one endpoint. */
    private List<String> requests(String endpoint) {
        List<String> found = new ArrayList<>();
        for (String r : server.server().requests()) {
            // Matching "/endpoint?" keeps one endpoint from matching another whose name merely
            // contains it, and requests without a query string are skipped.
            if (r.contains("/" + endpoint + "?")) {
                // Only the part after the first '?' is kept and decoded, for example
                // "query=...&page_num=2", so keywords compare as plain UTF-8 text.
                found.add(URLDecoder.decode(r.substring(r.indexOf('?') + 1), StandardCharsets.UTF_8));
            }
        }
        return found;
    }

    private static RecyclerView results(SearchPageActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static int resultCount(SearchPageActivity activity) {
        RecyclerView list = results(activity);
        // Zero covers both a missing list and a list with no adapter yet, so waitFor conditions
        // can poll before the first results arrive.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void typeAndEnter(SearchPageActivity activity, String text) {
        EditText edit = activity.findViewById(R.id.search_head_edit);
        edit.setText(text);
        // Both the down and the up Enter events are sent, as a real key press produces them; the
        // looper is then idled so work posted by the handler runs before the caller asserts.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> history(SearchPageActivity activity) {
        ListView list = activity.findViewById(R.id.history_list);
        List<String> rows = new ArrayList<>();
        // Rows are read straight from the adapter in its order, each one a SearchHistoryTable
        // record.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((SearchHistoryTable) list.getAdapter().getItem(i)).getHistory());
        }
        return rows;
    }

    /** Taps the row's view of the result list holding adapter position pos. */
    private void tapResult(SearchPageActivity activity, int pos) {
        RecyclerView list = results(activity);
        // a list whose data has just been delivered has no rows until its next layout
        steps.waitFor("row " + pos, () -> list.findViewHolderForAdapterPosition(pos) != null);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    @Test
    public void typingShowsPromptWordsAndTappingOneShowsItsResults() throws Exception {
        SearchPageActivity activity = open(null, 0);
        ListView prompts = activity.findViewById(R.id.prompt_list);
        ((EditText) activity.findViewById(R.id.search_head_edit)).setText("北");
        // Setting the text alone starts the prompt-word lookup; no key event is needed.
        steps.waitFor("prompt words", () -> prompts.getAdapter().getCount() > 0);

        assertEquals(View.VISIBLE, prompts.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.history_list).getVisibility());
        assertEquals("北城", ((PromptWord) prompts.getAdapter().getItem(0)).getName());

        // performItemClick needs a row view, so one is built from the adapter for position 0.
        prompts.performItemClick(prompts.getAdapter().getView(0, null, prompts), 0, 0);
        steps.waitFor("results", () -> resultCount(activity) >= 3);
        // The tapped prompt word becomes the query of the first search request.
        assertEquals("北城", param(requests("search.m"), "query").get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.search_suggestions_panel).getVisibility());
        // 北城's videos: his live first (sort_type 1), then his recordings
        TextView title = results(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_title);
        assertEquals("英雄联盟上分教学", title.getText().toString());

        // a tap on the live opens the player with that video
        tapResult(activity, 0);
        // The click starts the player, and the started intent is read from the activity's shadow
        // queue.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getSerializableExtra("video"));

        // typing again brings the panel over the results; a tap on the panel hides it again
        ((EditText) activity.findViewById(R.id.search_head_edit)).setText("王");
        View panel = activity.findViewById(R.id.search_suggestions_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // Hiding the panel must not close the page.
        assertFalse(activity.isFinishing());
    }

    /** The value of one parameter in each of the queries. */
    private static List<String> param(List<String> queries, String name) {
        List<String> values = new ArrayList<>();
        for (String q : queries) {
            for (String pair : q.split("&")) {
                // The prefix is the name plus '=', so a parameter whose name only starts with the
                // wanted name is not matched; a query without the parameter adds nothing, so the
                // result can be shorter than the input.
                if (pair.startsWith(name + "=")) {
                    values.add(pair.substring(name.length() + 1));
                }
            }
        }
        return values;
    }

    @Test
    public void manyResultsArePagedOnScrollAndReloadedOnPull() throws Exception {
        SearchPageActivity activity = open("英雄联盟", 0);
        // A page holds 20 results, so a count of 20 means only the first page has arrived.
        steps.waitFor("page 1", () -> resultCount(activity) == 20);

        // Scrolling far past the end loads the next page; 40 shows page 2 was appended rather than
        // replacing page 1.
        results(activity).scrollBy(0, 100000);
        steps.waitFor("page 2", () -> resultCount(activity) == 40);
        assertEquals(Arrays.asList("1", "2"), param(requests("search.m"), "page_num"));

        // Scrolling back to the top and idling puts the list where a pull would start; onRefresh
        // is then called on the fragment holding the results.
        results(activity).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment fragment = (SearchResultFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.first_page_frag_root);
        fragment.onRefresh();
        // Waiting for both a third request and a count of 20 shows the reload replaced the list
        // instead of appending to it.
        steps.waitFor("reload", () -> requests("search.m").size() == 3 && resultCount(activity) == 20);
        assertEquals(Arrays.asList("1", "2", "1"), param(requests("search.m"), "page_num"));
    }

    @Test
    public void noResultShowsTheRecommendedLives() throws Exception {
        SearchPageActivity activity = open("没有这个游戏", 0);
        // A keyword the server has no results for makes the page load recommended lives instead.
        steps.waitFor("recommended lives", () -> resultCount(activity) > 0);

        assertEquals(1, requests("search.m").size());
        assertEquals(1, requests("get_search_rec_live_list.m").size());
        RecyclerView list = results(activity);
        // the label card heads the lives and a closing card ends them
        assertEquals(-1, list.getAdapter().getItemViewType(0));
        assertEquals(1, list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1));
        // The empty view stays hidden because the recommendations fill the list.
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());

        // in this mode a pull reloads the recommendations, not the search
        SearchResultFragment fragment = (SearchResultFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.first_page_frag_root);
        fragment.onRefresh();
        steps.waitFor("reload", () -> requests("get_search_rec_live_list.m").size() == 2);
        assertEquals(1, requests("search.m").size());

        // Position 1 is the first live, right after the label card at 0.
        tapResult(activity, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void searchesAreKeptInTheHistory() throws Exception {
        SearchPageActivity activity = open(null, 0);
        // Eight searches, with the first keyword repeated at the end, test both the limit and the
        // moving of a repeat.
        for (String w : new String[] {"英雄联盟", "王者荣耀", "我的世界", "炉石传说", "DOTA2", "部落冲突", "主机游戏", "英雄联盟"}) {
            typeAndEnter(activity, w);
        }
        // the clear icon empties the field and shows the history: newest first, a repeated
        // search moved to the front, at most 6
        activity.findViewById(R.id.search_head_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Trace: searches A,B,C,D,E,F,G,A give newest first A,G,F,E,D,C,B once the repeat is
        // merged; the limit of 6 drops B, the second search.
        assertEquals(Arrays.asList("英雄联盟", "主机游戏", "部落冲突", "DOTA2", "炉石传说", "我的世界"), history(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clear_history).getVisibility());

        // the row's delete icon deletes that search; the next one fills the list up again
        ListView list = activity.findViewById(R.id.history_list);
        // getView builds a fresh row for position 1; clicking its thumbnail deletes that entry,
        // here the second row.
        list.getAdapter().getView(1, null, list).findViewById(R.id.history_thumbnail).performClick();
        // After deleting the second row, the older search B appears again at the end, so storage
        // kept more than the six shown.
        List<String> left = Arrays.asList("英雄联盟", "部落冲突", "DOTA2", "炉石传说", "我的世界", "王者荣耀");
        assertEquals(left, history(activity));

        // kept when the page is opened again
        activity.finish();
        SearchPageActivity again = open(null, 0);
        // A newly opened page reads the same six rows from storage.
        assertEquals(left, history(again));
        // a history row runs its search again
        ListView againList = again.findViewById(R.id.history_list);
        // The request count is taken first, so only requests made after the row tap are searched
        // for DOTA2.
        int before = requests("search.m").size();
        // Row 2 of the remaining history is DOTA2.
        againList.performItemClick(againList.getAdapter().getView(2, null, againList), 2, 2);
        steps.waitFor("the row's search", () -> {
            List<String> all = requests("search.m");
            return param(all.subList(before, all.size()), "query").contains("DOTA2");
        });

        again.findViewById(R.id.clear_history).performClick();
        assertTrue(history(again).isEmpty());
        // Once the history is empty the clear button becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.clear_history).getVisibility());
        // A fresh page shows nothing either, so the clearing reached storage.
        assertTrue(history(open(null, 0)).isEmpty());
    }

    @Test
    public void anEmptySearchTextDoesNotSearch() throws Exception {
        SearchPageActivity activity = open(null, 0);
        typeAndEnter(activity, "   ");
        // Half a second of looper time lets any delayed request go out before the test asserts
        // that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(requests("search.m").isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.first_page_frag_root).getVisibility());
        // A fresh page shows no history, so the blank text was never stored.
        assertTrue(history(open(null, 0)).isEmpty());
        // as coded, an empty search leaves the page
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedByAPushItSearchesAtOnceAndLeavesToTheHomeScreen() throws Exception {
        // A from value of 1 is the push entry: the keyword is searched as soon as the page opens.
        SearchPageActivity activity = open("王者荣耀", 1);
        steps.waitFor("results", () -> resultCount(activity) > 0);

        assertEquals("王者荣耀", ((EditText) activity.findViewById(R.id.search_head_edit)).getText().toString());
        assertEquals("王者荣耀", param(requests("search.m"), "query").get(0));

        // the bar's back arrow leaves (Robolectric's Back key bypasses the page's finish())
        activity.findViewById(R.id.search_head_back).performClick();
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Leaving a page opened from a push starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
    }
}
