/*
 * Covers the home screen's column tab and DetailPageActivity, with its per-platform pages of
 * lives. Fragments are found by walking the fragment tree recursively, because the pages sit in
 * child managers of the tab fragments. Tests wait on fields of those fragments (items, labelType,
 * host), then compare them with their adapters and with the server's request log. The detail page
 * builds its platform tabs from the site list stored in SharedPrefs, so storeSites must run before
 * a detail page is opened.
 */
package net.peltevel.video.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.AppSteps;
import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.adapter.PlatformViewHolder;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ColumnListVo;
import net.peltevel.video.play.ui.VideoActivity;
import net.peltevel.video.ui.HomeTab;
import net.peltevel.video.ui.activity.DetailPageActivity;
import net.peltevel.video.ui.activity.HomeActivity;
import net.peltevel.video.ui.widget.PagerSlidingTabStrip;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The column tab and the column detail page, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ColumnTabTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public AppSteps steps = new AppSteps();

    /** The decoded queries of the requests the server got for one endpoint. */
    private List<String> requests(String endpoint) {
        List<String> found = new ArrayList<>();
        for (String r : server.server().requests()) {
            if (r.contains("/" + endpoint + "?")) {
                // Only the part after the first '?' is kept, decoded as UTF-8, so checks like
                // "column_id=101" work on plain text.
                found.add(URLDecoder.decode(r.substring(r.indexOf('?') + 1), StandardCharsets.UTF_8));
            }
        }
        return found;
    }

    /** Every added fragment of that class under the manager, at any depth. */
    private static <T> List<T> fragments(FragmentManager fm, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
            // Only added fragments are searched below; a match is listed before its own children,
            // depth first.
            if (f.isAdded()) {
                found.addAll(fragments(f.getChildFragmentManager(), type));
            }
        }
        return found;
    }

    private static List<String> tabTitles(View root) {
        PagerSlidingTabStrip strip = root.findViewById(R.id.pager_tabstrip);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getTabCount(); i++) {
            // Each tab of the strip is a TextView, so titles come back in tab order.
            titles.add(((TextView) strip.getTab(i)).getText().toString());
        }
        return titles;
    }

    /** The site list stored the way SplashActivity stores it (get_site_list.m, prefs GamePlatform). */
    private void storeSites() {
        // The callbacks ignore the result; the test only waits for the prefs that the request's
        // handling writes.
        VideoApi.getSiteList(new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
        // The request counts as done once GamePlatform is no longer empty.
        steps.waitFor("the site list", () -> !SharedPrefs.getString("GamePlatform", "").isEmpty());
    }

    /** Opens the detail page the way the column grid and the home grid's "more" do. */
    private static DetailPageActivity openDetail(String columnId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPageActivity.class);
        // The column id travels under the key column_type and the name under game_name.
        intent.putExtra("column_type", columnId);
        intent.putExtra("game_name", name);
        return Robolectric.buildActivity(DetailPageActivity.class, intent).setup().get();
    }

    private static GameDetailsFragment platformPage(DetailPageActivity page, String host) {
        for (GameDetailsFragment f : fragments(page.getSupportFragmentManager(), GameDetailsFragment.class)) {
            // An empty host marks the page that shows every platform.
            if (host.equals(f.host)) {
                return f;
            }
        }
        return null;
    }

    private GameDetailsFragment loadedPage(DetailPageActivity page, String host) {
        steps.waitFor("the lives of host '" + host + "'", () -> {
            GameDetailsFragment f = platformPage(page, host);
            // A page counts as loaded once it exists and holds at least one live.
            return f != null && !f.items.isEmpty();
        });
        // The fragment is looked up again because the wait condition only yields a boolean.
        return platformPage(page, host);
    }

    @Test
    public void columnTabListsTheColumnsOfEachTypeAndSwipingChangesTheType() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // HomeTab.RECORD's value selects the column tab.
        home.setCurrentTab(HomeTab.RECORD.getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("热门", "手游", "网游", "单机"), tabTitles(home.getWindow().getDecorView()));

        ViewPager pager = home.findViewById(R.id.pager);
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("英雄联盟", "炉石传说", "王者荣耀", "我的世界"),
                Arrays.asList("王者荣耀", "部落冲突"),
                Arrays.asList("英雄联盟", "DOTA2", "炉石传说"),
                Arrays.asList("我的世界", "主机游戏"));
        for (int type = 0; type < 4; type++) {
            pager.setCurrentItem(type);
            // The loop variable changes each pass, so a final copy is needed inside the lambdas.
            final int labelType = type;
            steps.waitFor("the columns of type " + type, () -> {
                for (HomeColumnDetailFragment f : fragments(home.getSupportFragmentManager(), HomeColumnDetailFragment.class)) {
                    // More than one fragment may be alive at a time, so any fragment of this type
                    // that has items ends the wait.
                    if (f.labelType == labelType && !f.items.isEmpty()) {
                        return true;
                    }
                }
                return false;
            });
            for (HomeColumnDetailFragment f : fragments(home.getSupportFragmentManager(), HomeColumnDetailFragment.class)) {
                if (f.labelType == type && !f.items.isEmpty()) {
                    List<String> names = new ArrayList<>();
                    for (ColumnListVo.Item item : f.items) {
                        names.add(item.getName());
                    }
                    assertEquals(expected.get(type), names);
                    // One adapter row per column, with no extra cards.
                    assertEquals(names.size(), f.adapter.getItemCount());
                }
            }
            // On failure the message lists every column query that was sent.
            assertTrue(requests("get_column_list.m").toString(),
                    requests("get_column_list.m").stream().anyMatch(q -> q.contains("column_type=" + labelType)));
        }

        // The search bar above the tabs opens the search overlay.
        home.findViewById(R.id.search_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.fragment_container).getVisibility());
        assertEquals(1, fragments(home.getSupportFragmentManager(), MySearchFragment.class).size());
    }

    @Test
    public void columnOpensTheDetailPageWithAPlatformTabPerStoredSite() throws Exception {
        storeSites();
        DetailPageActivity page = openDetail("101", "英雄联盟");
        View root = page.getWindow().getDecorView();
        assertEquals("英雄联盟", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        // One tab for all platforms, followed by one per stored site.
        assertEquals(Arrays.asList("全部", "斗鱼", "虎牙", "战旗"), tabTitles(root));

        ViewPager pager = page.findViewById(R.id.pager);
        // Hosts in tab order; the empty host matches the first tab.
        String[] hosts = {"", "douyu.example", "huya.example", "zhanqi.example"};
        for (int i = 0; i < hosts.length; i++) {
            pager.setCurrentItem(i);
            GameDetailsFragment f = loadedPage(page, hosts[i]);
            for (BaseVideoBean video : f.items) {
                assertEquals("101", video.getColumn_id());
                // The all-platforms page accepts any host, while each platform page holds only its
                // own.
                assertTrue(hosts[i].isEmpty() || hosts[i].equals(video.getHost()));
            }
            assertEquals(f.items.size(), f.adapter.getItemCount());
        }
        assertTrue(requests("get_column_live_list.m").stream()
                .anyMatch(q -> q.contains("host=huya.example") && q.contains("column_id=101")));
    }

    @Test
    public void liveGridPagesToTheEndAndPullToRefreshReloadsPageOne() throws Exception {
        storeSites();
        DetailPageActivity page = openDetail("101", "英雄联盟");
        GameDetailsFragment all = loadedPage(page, "");
        RecyclerView grid = all.getView().findViewById(R.id.recyclerView);
        assertEquals(20, all.items.size());

        // 47 lives in the column: 20 + 20 + 7, then an empty page, then no more requests.
        int[] sizes = {40, 47};
        for (int size : sizes) {
            // Each far scroll loads the next page, so the count goes to 40 and then to 47.
            grid.scrollBy(0, 100000);
            steps.waitFor(size + " lives", () -> all.items.size() == size);
        }
        // Page 4 is requested and comes back empty.
        grid.scrollBy(0, 100000);
        steps.waitFor("the empty page", () -> requests("get_column_live_list.m").stream()
                .anyMatch(q -> q.contains("page_num=4")));
        grid.scrollBy(0, 100000);
        // Half a second passes for any further request to go out; none may, so paging stops after
        // the empty page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(47, all.items.size());
        assertFalse(requests("get_column_live_list.m").stream().anyMatch(q -> q.contains("page_num=5")));

        // The pull-to-refresh gesture ends in the layout's listener.
        SwipeRefreshLayout swipe = all.getView().findViewById(R.id.swipe_refresh_layout);
        // The listener is read from SwipeRefreshLayout's private field by reflection and called
        // directly, as a finished pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        int before = requests("get_column_live_list.m").size();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A count of 20 means page 1 replaced the 47 lives instead of being added to them.
        steps.waitFor("page 1 again", () -> all.items.size() == 20);
        List<String> after = requests("get_column_live_list.m");
        assertTrue(after.get(after.size() - 1).contains("page_num=1"));
        // The refresh made exactly one request.
        assertEquals(before + 1, after.size());
    }

    @Test
    public void moreOnTheHomeGridOpensTheDetailPageOfThatGroupsColumn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.home_list_recycler_view);
        steps.waitFor("the home grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        PlatformViewHolder group = null;
        // The loop stops at the first group heading among the children already laid out.
        for (int i = 0; i < grid.getChildCount() && group == null; i++) {
            RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
            if (holder instanceof PlatformViewHolder) {
                group = (PlatformViewHolder) holder;
            }
        }
        assertNotNull("a group heading", group);
        // The button's tag is a BaseVideoBean, and its column id must be the one the detail page
        // receives.
        BaseVideoBean marker = (BaseVideoBean) group.detailButton.getTag();
        group.detailButton.performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(marker.getColumn_id(), started.getStringExtra("column_type"));
        assertEquals(group.title.getText().toString(), started.getStringExtra("game_name"));

        storeSites();
        // The page is built from the intent the home screen started, so its extras come from the
        // tapped group.
        DetailPageActivity page = Robolectric.buildActivity(DetailPageActivity.class, started).setup().get();
        GameDetailsFragment all = loadedPage(page, "");
        for (BaseVideoBean video : all.items) {
            assertEquals(marker.getColumn_id(), video.getColumn_id());
        }
    }

    @Test
    public void liveOpensThePlayerAndBackClosesTheDetailPage() throws Exception {
        storeSites();
        DetailPageActivity page = openDetail("201", "王者荣耀");
        GameDetailsFragment all = loadedPage(page, "");
        RecyclerView grid = all.getView().findViewById(R.id.recyclerView);
        // The click goes to the row's container view, where the click listener sits.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        // The player receives the tapped live, the first item, as its "video" extra.
        assertEquals(all.items.get(0).getId(), ((BaseVideoBean) started.getSerializableExtra("video")).getId());

        // The head's search icon opens the search overlay, and Back closes it before the page.
        page.findViewById(R.id.header_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.fragment_container).getVisibility());
        // onKeyDown is called directly so that the page's own Back handling runs.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.fragment_container).getVisibility());
        assertFalse(page.isFinishing());

        page.findViewById(R.id.header_back).performClick();
        // The header's back arrow finishes the page.
        assertTrue(page.isFinishing());
    }
}
