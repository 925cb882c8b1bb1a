/*
 * Checks the home tab of HomeActivity under Robolectric against the ServerRule server, with
 * AppSteps registering a session, starting the activity and driving waits and taps. The @Before
 * step blocks until the grid's adapter holds more than one entry, so every test starts from a
 * loaded first page. One test rebuilds the expected grid order from the server's own JSON, then
 * fires pull-to-refresh through the layout's private listener. The others open the player from a
 * tile, open and page a subject from the banner, and open the search page from the hot-word
 * overlay. requests() counts the server's logged paths to prove that reloads and page fetches
 * really went out.
 */
package net.peltevel.video.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.peltevel.video.AppSteps;
import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.adapter.HomeVideoAdapter;
import net.peltevel.video.adapter.HomeVideoViewHolder;
import net.peltevel.video.adapter.PlatformViewHolder;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.HomeLiveListVo;
import net.peltevel.video.play.ui.VideoActivity;
import net.peltevel.video.ui.activity.HomeActivity;
import net.peltevel.video.ui.activity.SearchPageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public AppSteps app = new AppSteps();

    private HomeActivity home;
    private RecyclerView grid;
    private String session;

    @Before
    public void openHome() {
        // The session returned here is the one the refresh test later uses to follow an anchor
        // directly on the server.
        session = app.register();
        home = app.start(HomeActivity.class, null);
        grid = (RecyclerView) home.findViewById(R.id.home_list_recycler_view);
        // Waiting for more than one entry means the adapter has been filled by the first load, so
        // later lookups by position do not read an empty grid.
        app.waitFor("the home grid", () -> grid.getAdapter().getItemCount() > 1);
    }

    /**
     * Counts every logged request whose text contains path as a substring, so requests that carry
     * different query strings are all counted.
     */
    private int requests(String path) {
        int n = 0;
        for (String r : server.server().requests()) {
            n += r.contains(path) ? 1 : 0;
        }
        return n;
    }

    /** The grouped grid (each heading over its own game's lives) and the banner show the server's data; pull-to-refresh reloads. */
    @Test
    public void gridAndBannerShowServerDataAndRefreshReloads() throws Exception {
        // Fetches a page of size 4 straight from the server and parses it with Gson, so the
        // expected order is built without going through the adapter.
        try (InputStream in = new URL(server.server().baseUrl()
                + "/api/v3/gvideo/get_home_live_list.m?page_num=1&page_size=4").openStream()) {
            HomeLiveListVo vo = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), HomeLiveListVo.class);
            List<String> expected = new ArrayList<>();
            // Groups are read by the string keys "1" to n, so a gap in the keys would give null
            // and fail here. A heading is expected only for a group that has lives: {"1":[v1,v2],
            // "2":[]} gives ["group 1", "v1", "v2"].
            for (int g = 1; g <= vo.getHomeLivesMap().size(); g++) {
                List<BaseVideoBean> lives = vo.getHomeLivesMap().get(String.valueOf(g)).getItems();
                if (!lives.isEmpty()) {
                    expected.add("group " + g);
                }
                for (BaseVideoBean v : lives) {
                    expected.add(v.getId());
                }
            }
            List<String> shown = new ArrayList<>();
            // Adapter entries mark their kind by platform: a positive value is the heading of that
            // group, zero is a video, and negative values are left out of the comparison.
            for (BaseVideoBean b : ((HomeVideoAdapter) grid.getAdapter()).getItems()) {
                if (b.getPlatform() > 0) {
                    shown.add("group " + b.getPlatform());
                } else if (b.getPlatform() == 0) {
                    shown.add(b.getId());
                }
            }
            assertEquals(expected, shown);
        }
        // Position 2 is cast to HomeVideoViewHolder, so the test relies on that position being a
        // video tile rather than a heading.
        HomeVideoViewHolder first = (HomeVideoViewHolder) grid.findViewHolderForAdapterPosition(2);
        assertEquals(((HomeVideoAdapter) grid.getAdapter()).getItem(2).getName(), first.title.getText().toString());
        RadioGroup dots = (RadioGroup) home.findViewById(R.id.points_group);
        // The banner counts as loaded once points_group holds exactly three children.
        app.waitFor("the banner", () -> dots.getChildCount() == 3);

        // With nothing followed yet, the banner's live_layout must stay hidden.
        assertEquals(View.GONE, home.findViewById(R.id.live_layout).getVisibility());

        // The session follows an anchor who is live: the banner's row of followed lives shows it
        // once the grid is pulled to refresh. The anchors offline in the data come online too.
        new URL(server.server().baseUrl() + "/api/v3/gvideo/add_follow.m?anchor_id=a1&session_id=" + session)
                .openStream().close();
        // The anchors a3 and a6 are switched online on the server before the reload, so the
        // refreshed data includes them.
        server.server().setAnchorOnline("a3", true);
        server.server().setAnchorOnline("a6", true);
        // The load count is taken before the refresh, so the wait below sees exactly one new
        // home-list request.
        int loads = requests("get_home_live_list.m");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout);
        // The refresh callback is read from SwipeRefreshLayout's private mListener field and
        // called directly, which is the call a pull gesture ends in, without simulating touches.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        app.waitFor("the reload", () -> requests("get_home_live_list.m") == loads + 1);
        // The first child of header_listview holds the row of followed lives. Only a1 is followed,
        // so exactly one child is expected.
        ViewGroup followed = (ViewGroup) ((ViewGroup) home.findViewById(R.id.header_listview)).getChildAt(0);
        app.waitFor("the followed live", () -> followed.getChildCount() == 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.live_layout).getVisibility());

        // Scrolled to its end, the grid shows each heading over the lives of its own game's columns.
        Map<String, List<String>> columns = Map.of("英雄联盟", List.of("101"), "Dota2", List.of("102"),
                "炉石传说", List.of("103"), "手游综合", List.of("201", "202"));
        HomeVideoAdapter adapter = (HomeVideoAdapter) grid.getAdapter();
        List<String> headings = new ArrayList<>();
        // Each position is scrolled into view and given 50 ms, because
        // findViewHolderForAdapterPosition returns null for positions that are not laid out. Every
        // video is checked against the most recent heading, so position 1 must be a heading or
        // headings.get(-1) throws.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            grid.scrollToPosition(i);
            app.run(50);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            if (holder instanceof PlatformViewHolder) {
                headings.add(((PlatformViewHolder) holder).title.getText().toString());
            } else {
                String heading = headings.get(headings.size() - 1);
                assertTrue(heading + ": " + adapter.getItem(i).getName(),
                        columns.get(heading).contains(adapter.getItem(i).getColumn_id()));
            }
        }
        // The headings must also appear exactly once each, in this order.
        assertEquals(List.of("英雄联盟", "Dota2", "炉石传说", "手游综合"), headings);
    }

    /** A video tap starts VideoActivity with that video. */
    @Test
    public void videoTapOpensThePlayer() {
        HomeVideoViewHolder holder = (HomeVideoViewHolder) grid.findViewHolderForAdapterPosition(2);
        app.tap(holder.thumbnail);
        // nextStarted gives the intent of the next started VideoActivity, whose "video" extra must
        // carry the tapped entry's id.
        Intent intent = app.nextStarted(VideoActivity.class);
        assertEquals(((HomeVideoAdapter) grid.getAdapter()).getItem(2).getId(),
                ((BaseVideoBean) intent.getSerializableExtra("video")).getId());
    }

    /** A type-2 banner opens its subject with its videos; the next page loads on scroll. */
    @Test
    public void subjectBannerOpensSubjectAndPages() {
        ViewPager banner = (ViewPager) home.findViewById(R.id.autoscrollviewpager);
        app.waitFor("the banner", () -> banner.getAdapter() != null);
        // Page 0 is selected without animation and given 100 ms to settle, so the tap lands on the
        // type-2 banner page.
        banner.setCurrentItem(0, false);
        app.run(100);
        app.tap(banner);
        // The subject title view exists only after the subject opens, so it is null-checked before
        // its text is read.
        app.waitFor("the subject title", () -> home.findViewById(R.id.title_text_subject) != null
                && "英雄联盟直播精选".equals(((TextView) home.findViewById(R.id.title_text_subject)).getText().toString()));
        ListView list = (ListView) home.findViewById(R.id.fragment_listview);
        // At least 20 rows make up a full first page, which is needed before scrolling to the end
        // can ask for another.
        app.waitFor("the first page", () -> list.getAdapter().getCount() >= 20);
        int firstPage = list.getAdapter().getCount();
        list.setSelection(list.getCount() - 1);
        app.run(100);
        ListSubjectFragment subject = null;
        // The subject fragment is a child of the home tab's fragment, found by the tab_home tag;
        // when several match, the loop keeps the last one.
        for (Fragment f : home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.tab_home))
                .getChildFragmentManager().getFragments()) {
            subject = f instanceof ListSubjectFragment ? (ListSubjectFragment) f : subject;
        }
        // the ListView reports the end of a scroll to its listener, the fragment
        subject.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        app.waitFor("the next page", () -> list.getAdapter().getCount() > firstPage);
        // Two or more subject-list requests show that the first page and the next page were both
        // fetched.
        assertTrue(requests("get_subject_video_list.m") >= 2);

        // Back closes the subject; opening it again leaves only the new page in the container.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.run(100);
        // Back must hide fragment_container instead of leaving the home screen.
        assertEquals(View.GONE, home.findViewById(R.id.fragment_container).getVisibility());
        banner.setCurrentItem(0, false);
        app.run(100);
        app.tap(banner);
        app.waitFor("the subject again", () -> home.findViewById(R.id.fragment_container).getVisibility() == View.VISIBLE);
        // Exactly one ListSubjectFragment after reopening shows that the first one did not stay in
        // the container alongside the new one.
        int subjects = 0;
        for (Fragment f : home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.tab_home))
                .getChildFragmentManager().getFragments()) {
            subjects += f instanceof ListSubjectFragment ? 1 : 0;
        }
        assertEquals(1, subjects);
    }

    /** The search overlay lists the hot words; a tap opens the search page with it. */
    @Test
    public void searchOverlayOpensSearchWithTappedWord() {
        app.tap(home.findViewById(R.id.ic_search));
        ListView words = (ListView) home.findViewById(R.id.history_list_view);
        // The overlay counts as ready once its adapter is set and holds ten hot words.
        app.waitFor("the hot words", () -> words.getAdapter() != null && words.getAdapter().getCount() == 10);
        // The extra 100 ms lets the list lay out its rows, since getChildAt(2) is null until then.
        app.run(100);
        String word = (String) words.getAdapter().getItem(2);
        // The click reports position 2 and id 2, the same entry whose word was read above.
        words.performItemClick(words.getChildAt(2), 2, 2);
        Intent intent = app.nextStarted(SearchPageActivity.class);
        assertEquals(word, intent.getStringExtra("keyword"));

        // Back closes the overlay and does not leave the home screen.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.run(100);
        assertEquals(View.GONE, home.findViewById(R.id.fragment_container).getVisibility());
        // Back from the overlay only hides the container; the activity must not be finishing.
        assertFalse(home.isFinishing());
    }
}
