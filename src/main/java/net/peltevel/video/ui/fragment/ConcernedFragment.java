/*
 * Lists followed anchors in a RecyclerView with three mutually exclusive states: progress, content
 * and empty. The adapter is built once over the anchors list and kept across view recreations.
 * Each new view starts on progress, and onPostViewCreated clears the list and starts a request.
 * Its listener is given this fragment, which lets it fill anchors and switch states. EventBus
 * events, received only between onStart and onStop, trigger a reload or the empty state.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.video.R;
import net.peltevel.video.adapter.AnchorAdapter;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.Anchor;
import net.peltevel.video.bean.event.ConcernRefreshEvent;

/** 关注: the followed anchors (MineFragment's first tab), loaded by ConcernedRequestListener. */
public class ConcernedFragment extends EsBaseFragment {

    DatabaseSession dataManager;
    AnchorAdapter adapter;
    /**
     * Shared by reference with the adapter, so clearing or filling it changes what the adapter
     * shows; it is never replaced here.
     */
    List<Anchor> anchors = new ArrayList<Anchor>();

    private View contentLayout, emptyLayout, progressBar;
    private LinearLayoutManager layoutManager;
    private boolean isNetPulledDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = DatabaseSession.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter lives as long as the fragment, not the view, so a recreated view reuses it
        // and its list.
        if (adapter == null) {
            adapter = new AnchorAdapter(getActivity(), anchors);
        }
        // A fresh layout manager is made for each view, because one can be attached to only one
        // RecyclerView and the old view's is discarded.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.concerned_fragment, container, false);
        contentLayout = root.findViewById(R.id.concerned_content);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.concerned_recycler);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        progressBar = root.findViewById(R.id.concerned_progress);
        emptyLayout = root.findViewById(R.id.concerned_empty);

        // Every new view starts on the progress state until the request answers.
        contentLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        return root;
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
        loadAnchors();
    }

    private void loadAnchors() {
        // The backing list is cleared without notifying the adapter here.
        anchors.clear();
        VideoApi.execute(new ConcernedRequestListener(this), true);
    }

    final void showContent() {
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    final void showEmpty() {
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    final void setIsNetPulledDown(boolean pulledDown) {
        isNetPulledDown = pulledDown;
        // The flag and the base class's refresh indicator are kept in step.
        setRefreshing(pulledDown);
    }

    /**
     * Type 0 (MineFragment after a resume or a sign-in) reloads from the server; type 1
     * (AnchorAdapter, nothing followed any more) shows the empty view.
     */
    public void onEventMainThread(ConcernRefreshEvent event) {
        // Any type other than 0 shows the empty view.
        if (event.getType() == 0) {
            loadAnchors();
        } else {
            showEmpty();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
