/*
 * Shows a single paged two-column grid of live videos under a title bar, with a header view, a
 * loading bar and an empty-state message. onCreateView resets paging and builds the adapter and
 * grid with a header-aware span lookup. onPostViewCreated then checks the network and requests
 * page 1. The fragment is registered on EventBus from onStart to onStop, so a SearchEvent posted
 * from the search page brings the list back.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.lib.basecommon.util.data.NetworkType;
import net.peltevel.video.R;
import net.peltevel.video.adapter.VideoListAdapter;
import net.peltevel.video.api.AppSettings;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.ui.widget.HeaderSpanSizeLookup;

/**
 * 直播
 * 
 */
public class LiveFragment_New extends EsBaseFragment implements View.OnClickListener {
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;
    private View searchContainer;
    View headerView;
    private View titleBar;
    private TextView titleText;
    private ImageView searchButton;
    private View listLayout;
    private ProgressBar progressBar;
    private ProgressBar loadingBar;
    private TextView emptyText;
    private MySearchFragment searchFragment;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    VideoListAdapter adapter;
    /**
     * Cleared and handed to a new adapter in onCreateView, so the adapter and this fragment share
     * one list.
     */
    private List<BaseVideoBean> items = new ArrayList<BaseVideoBean>();
    private String tag = LiveFragment_New.class.getSimpleName();

    boolean finished = false;
    /**
     * Reset to 1 in onCreateView and incremented after each request started here.
     */
    int page;
    int previousTotal = 0;
    /**
     * Raised by loadPage before the request is queued.
     */
    boolean loading = false;
    int visibleThreshold = 5;
    View noNetworkView;

    @Override
    protected void onInitData() {
        super.onInitData();
        // searchButton is assigned in createView, so this needs createView to have run first.
        searchButton.setOnClickListener(LiveFragment_New.this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_new, null);
        searchContainer = view.findViewById(R.id.fragment_container);
        titleBar = view.findViewById(R.id.title_bar);
        titleText = (TextView) titleBar.findViewById(R.id.title_text);
        titleText.setText("直播");
        searchButton = (ImageView) titleBar.findViewById(R.id.btn_search);
        listLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A scroll listener is always installed, because this list is always paged.
        recyclerView.setOnScrollListener(new LiveScrollListener(this));

        headerView = view.findViewById(R.id.header_view);
        // INVISIBLE hides the header but keeps its space in the layout.
        headerView.setVisibility(View.INVISIBLE);
        emptyText = (TextView) view.findViewById(R.id.empty_view);
        loadingBar = (ProgressBar) view.findViewById(R.id.loading_bar);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        noNetworkView = view.findViewById(R.id.no_network_layout);
        noNetworkView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Together with onPostViewCreated, the first request asks for page 1 and leaves page at 2.
        page = 1;
        finished = false;
        items.clear();
        adapter = new VideoListAdapter(getActivity(), items);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        // The span lookup is given the same layoutManager that owns it.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(layoutManager));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void loadPage(int page) {
        loading = true;
        VideoApi.execute(new LiveNewListCallback(this, page), true);
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();

        // On "none" only the offline view is shown and no request is made, so page stays at 1.
        if ("none".equals(NetworkType.getNetworkType(getActivity()))) {
            listLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);

            loadPage(page);
            // Incremented after loadPage has read the current value.
            page++;
        }
    }

    private void showSearch() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The list is hidden before the search fragment is added or shown.
        setViewState(0);
        if (searchFragment == null) {
            searchFragment = new MySearchFragment();
            transaction.add(R.id.fragment_container, searchFragment);
        } else {
            transaction.show(searchFragment);
        }
        // This marker is what onEventMainThread later checks and clears.
        AppSettings.counter = SearchEvent.TYPE_FROM_HOMEPAGE;
        transaction.commitAllowingStateLoss();
    }

    final void showContent() {
        progressBar.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
    }

    private void setViewState(int state) {
        listLayout.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        searchContainer.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_search:
            showSearch();
            break;


        default:
            break;
        }

    }

    public void onEventMainThread(SearchEvent event) {
        // Only events from the homepage search return the list; the shared counter is then set
        // back to 0.
        if (event.getType() == SearchEvent.TYPE_FROM_HOMEPAGE) {
            setViewState(1);
            AppSettings.counter = 0;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Always hides the loading bar. Page 1 shows the no-data message; any other page shows the
     * all-loaded message.
     */
    final void setEmptyText(int page) {
        // For example, an empty result for page 3 shows the all-loaded text, and the loading bar
        // goes away in both cases.
        loadingBar.setVisibility(View.GONE);
        if (page == 1) {
            emptyText.setText("暂无直播数据");
        } else {
            emptyText.setText("已加载全部");
        }
    }
}
