/*
 * Lists the anchors saved as history in the local database, newest first. It switches between a
 * loading spinner, the list and an empty view. onCreate opens the database session. onCreateView
 * builds the adapter and layout manager, which createView then attaches. onPostViewCreated runs
 * the first load. While started, the fragment handles EventBus events: history refreshes reload
 * the list or show the empty view, and anchor searches open or close a loading dialog.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.video.R;
import net.peltevel.video.adapter.AnchorListAdapter;
import net.peltevel.video.bean.Anchor;
import net.peltevel.video.bean.event.HistoryRefreshEvent;
import net.peltevel.video.bean.event.SearchAnchorEvent;
import net.peltevel.video.fullscreen.DividerItemDecoration;
import net.peltevel.video.ui.dialog.LoadingInformationDialog;

/** 历史 */
public class HistoryFragment extends EsBaseFragment{

    private AnchorListAdapter adapter;
    private DatabaseSession database;

    private RelativeLayout contentLayout,emptyLayout;
    private ProgressBar progressBar;
    private LinearLayoutManager layoutManager;

    private LoadingInformationDialog loadingDialog=null;

    /**
     * This list is passed to the adapter's constructor and emptied by clearAnchors, so clearing it
     * affects the adapter's data.
     */
    private List<Anchor> anchors=new ArrayList<Anchor>();

    public HistoryFragment(){

    }
    
    private void clearAnchors(){
        anchors.clear();
    }

    private void loadAnchors(){
        // A local list, separate from the field of the same name, collects the query results.
        List<Anchor> anchors = new ArrayList<Anchor>();

        // The table is created before querying it on every load.
        database.createTable(Anchor.class);
        // Only rows with history_mark = 1 are read, sorted by save_time from newest to oldest.
        anchors.addAll(database.query(Anchor.class, "history_mark = 1", "save_time DESC", null, 0, 0));
        // A non-empty result shows the content even if the adapter is null. Zero rows switch to
        // the empty view.
        if(anchors.size()>0){
            if(adapter!=null){
                adapter.addAnchors(anchors);
            }
            showContent();
        }else{
            showEmpty();
        }
    }

    private void showContent(){
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    private void showEmpty(){
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.fragment_history, container, false);

        contentLayout=(RelativeLayout)root.findViewById(R.id.history_content_recyclerview_layout);
        RecyclerView recyclerView=(RecyclerView)root.findViewById(R.id.history_content_recyclerview);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), layoutManager.getOrientation()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        progressBar=(ProgressBar)root.findViewById(R.id.history_content_loading_progressbar);
        emptyLayout=(RelativeLayout)root.findViewById(R.id.history_content_empty_layout);

        // Starts with only the spinner visible, until loadAnchors picks content or empty.
        contentLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        database=DatabaseSession.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is created once and reused when the view is rebuilt. A new
        // LinearLayoutManager is made every time, because a RecyclerView layout manager cannot be
        // attached to two RecyclerViews.
        if(adapter==null){
            adapter = new AnchorListAdapter(getActivity(),anchors);
        }
        layoutManager=new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(HistoryRefreshEvent event){
        // Type 0 clears and reloads. Any other type shows the empty view and leaves the list as it
        // is.
        if(event.getType()== 0){
            clearAnchors();
            loadAnchors();

        }else{
            showEmpty();
        }
    }

    public void onEventMainThread(SearchAnchorEvent event){
        if(event.getType()==0){
            Bundle bundle=new Bundle();
            bundle.putString("message","正在获取主播信息");
            // A new dialog is created for each type-0 event and replaces the stored reference.
            loadingDialog=new LoadingInformationDialog();
            loadingDialog.setArguments(bundle);
            loadingDialog.setStyle(DialogFragment.STYLE_NO_FRAME,R.style.Transparent);
            loadingDialog.show(getFragmentManager(),"LoadingInformationDialog");
        }else{
            // Any other type closes the dialog, but only if one exists and is visible.
            if(loadingDialog!=null&&loadingDialog.isVisible()){
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
        // Same clear-then-load order as the refresh event.
        clearAnchors();
        loadAnchors();
    }
}
