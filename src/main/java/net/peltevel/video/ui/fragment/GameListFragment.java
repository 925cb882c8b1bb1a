/*
 * Builds a tab pager whose pages are all GameDetailsFragment instances, one per site in the cached
 * site list, with the game name shown in a header above the tabs. initViews reads the arguments
 * and adds the header. setupPager fills the adapter, and onPagerReady attaches a page-change
 * listener that holds this fragment. Each tab passes the same column type and its own host.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.video.R;
import net.peltevel.video.adapter.TabPagerAdapter;
import net.peltevel.video.bean.SiteListVo;
import net.peltevel.video.common.GamePlatformLoader;
import net.peltevel.video.ui.widget.TabsHeadView;

/**
 * 游戏列表继承于ViewPagerFragment,加载fragment是采用的RecyclerView+GridLayoutManager来展示view
 * 依旧大量采用分页加载模式
 */
public class GameListFragment extends BaseViewPagerFragment {

    private static final String TAG=GameListFragment.class.getSimpleName();
    private String columnType;
    private String gameName;
    TabPagerAdapter adapter;
    private TabsHeadView tabsHead;

    public GameListFragment() {
    }

    @Override
    protected void onPagerReady() {
       super.onPagerReady();

        // The listener is added after the base class has prepared the pager, so viewPager is used
        // only once it is ready.
        viewPager.addOnPageChangeListener(new GameListPageChangeListener(this));
    }

    @Override
    protected void initViews(View view) {
        setType(3);
        // Arguments are required here because they are dereferenced directly. A missing game_name
        // leaves the header text null.
        columnType=getArguments().getString("column_type");
        gameName=getArguments().getString("game_name");
        tabsHead=new TabsHeadView(getActivity());
        tabsHead.setText(gameName);
        FrameLayout layout=(FrameLayout)view.findViewById(R.id.tab_viewpager_head_container);
        layout.setVisibility(View.VISIBLE);
        layout.addView(tabsHead);
    }

    @Override
    protected void setupPager(TabPagerAdapter adapter) {
        this.adapter=adapter;
        tabStrip.setAllowWidthFull(true);

        // With no cached list, or an empty one, no tabs are added, not even "全部". For sites [A, B]
        // the tabs are 全部, A, B, in that order.
        SiteListVo vo= GamePlatformLoader.getCachedSiteList();
        if(vo!=null&&vo.getItems()!=null&&!vo.getItems().isEmpty()){
            List<SiteListVo.Item> sites=vo.getItems();
            for(int i=0;i<sites.size();i++){
                SiteListVo.Item item=sites.get(i);
                //第一项之前加入“全部”页
                if(i==0){
                    Bundle allArgs=new Bundle();
                    // The "全部" tab is given an empty host, while each site tab carries its own.
                    allArgs.putString("host", "");
                    allArgs.putString("column_type",columnType);
                    adapter.addTab("全部", "全部", GameDetailsFragment.class, allArgs);
                }
                Bundle bundle=new Bundle();
                bundle.putString("host",item.getHost());
                bundle.putString("column_type",columnType);
                adapter.addTab(item.getName(),item.getName(),GameDetailsFragment.class,bundle);

            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.debug(TAG, "onViewCreated");
    }
}
