/*
 * Header widget that fetches the user's followed videos over the network as it is built and shows
 * them in a two-column grid. Three lists share the data: concernList holds every fetched item,
 * someConcernList holds at most the first four, and displayList is the one the adapter reads.
 * displayList is refilled in place from one of the other two lists. A toggle text under the grid
 * switches between the short and the full list. The whole section stays hidden when the request
 * fails or returns no items, and tapping a cell opens that video through Navigator.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.common.Navigator;

public class HeaderView extends RelativeLayout implements View.OnClickListener {
    private View concernedBottom;
    private TextView concernedBottom_text;

    private ImageLoader imageLoader;

    ConcernedAdapter liveConcernedAdapter;
    Context context;

    /**
     * Arrow icons shown at the right of the toggle text. Their bounds are set from each drawable's
     * minimum size because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws
     * nothing without bounds.
     */
    private Drawable drawable_up,drawable_down;

    List<BaseVideoBean> concernList = new ArrayList<BaseVideoBean>();

    private List<BaseVideoBean> someConcernList = new ArrayList<BaseVideoBean>();

    /**
     * The adapter keeps this exact list object, so the list must only be cleared and refilled,
     * never replaced.
     */
    private List<BaseVideoBean> displayList = new ArrayList<BaseVideoBean>();


    /**
     * False shows the short list; each click on the toggle text flips it.
     */
    private boolean showAll = false;
    View concernedView;
    private RecyclerView liveConcernedRecyclerView;

    public HeaderView(Context context) {
        this(context, null);
        // This runs after the chained constructor has already called init and sent the request.
        // The loader and both drawables are assigned only on this constructor path.
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();

        drawable_up = getResources().getDrawable(R.drawable.ic_action_expand_more);
        drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());

        drawable_down = getResources().getDrawable(R.drawable.ic_action_collapse_more);
        drawable_down.setBounds(0, 0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }


    /**
     * Refills displayList from the full or the short list according to showAll, and switches the
     * toggle label and arrow to match. Callers must notify the adapter afterwards.
     */
    private void changeConcernDataSet() {
        displayList.clear();
        if (showAll) {
            displayList.addAll(concernList);
            concernedBottom_text.setText("收起更多");
            concernedBottom_text.setCompoundDrawables(null, null, drawable_up, null);
        } else {
            displayList.addAll(someConcernList);
            concernedBottom_text.setText("加载更多");
            concernedBottom_text.setCompoundDrawables(null, null, drawable_down, null);
        }
    }

    private void init() {
        this.inflate(context, R.layout.header_videos, this);
        concernedView = findViewById(R.id.concerned_view);//关注视图
        // The section stays hidden until a response with at least one item arrives.
        concernedView.setVisibility(GONE);
        liveConcernedRecyclerView = (RecyclerView) findViewById(R.id.concerned_recyclerView);//关注显示列表
        liveConcernedRecyclerView.setLayoutManager(new FullyGridLayoutManager(context, 2));//设置自定义布局管理器两列
        liveConcernedAdapter = new ConcernedAdapter(displayList);
        liveConcernedRecyclerView.setAdapter(liveConcernedAdapter);
        concernedBottom = findViewById(R.id.concerned_bottom_view);
        concernedBottom_text = (TextView) findViewById(R.id.concerned_bottom_view_text);
        concernedBottom_text.setOnClickListener(this);
        // Runs last because its callbacks use the adapter and the views found above.
        requestConcernedData();
    }

    private void requestConcernedData() {
        // All three lists are cleared first because resetConcernedDataSet appends rather than
        // replaces.
        concernList.clear();
        someConcernList.clear();
        displayList.clear();
        VideoApi.execute(new ParserRequest(){

            @Override
            public ApiRequest getRequest(boolean b, Response.Listener<String> listener, Response.ErrorListener errorListener, int i) {
                Map<String,Object> filters = new HashMap<>();
                filters.put("video_type",1);
                String url = "/api/v2/gvideo/get_follow_video_list.m";
                url = UrlParamUtil.appendParams(url,filters);
                url = ApiUrls.buildUrlWithSession(url,true);
                return new ApiRequest(url,null,listener,errorListener);
            }

            @Override
            public Object parserResponse(String s, int i) {
                Gson gson = new Gson();
                ItemsBean<BaseVideoBean> response = gson.fromJson(s, new TypeToken<ItemsBean<BaseVideoBean>>(){}.getType());
                // Only a successful response with at least one item shows the section. A null
                // parse result, a false success flag or an empty item list hides it.
                if(response!=null && response.isSuccess() && response.getItems().size() > 0){
                    concernList.addAll(response.getItems());
                    resetConcernedDataSet();
                    liveConcernedAdapter.notifyDataSetChanged();
                    concernedView.setVisibility(VISIBLE);
                } else {
                    concernedView.setVisibility(GONE);
                }
                // The results go straight into the lists and views here, so nothing is returned.
                return null;
            }

            @Override
            public void parserVolleyError(VolleyError volleyError, int i) {
                // A request error also hides the whole followed-video section.
                concernedView.setVisibility(GONE);
            }
        },true);
    }

    final void resetConcernedDataSet() {
        // Example: with 7 items the toggle becomes visible and items 0 to 3 go into
        // someConcernList. With 3 or exactly 4 items the toggle is hidden and every item is
        // copied.
        if (concernList.size() > 4) {
            concernedBottom.setVisibility(VISIBLE);
            for (int i = 0; i < 4; i++) {
                someConcernList.add(i,concernList.get(i));
            }
        } else {
            concernedBottom.setVisibility(GONE);
            someConcernList.addAll(concernList);
        }
        // The grid always starts on the short list after a load, whatever showAll holds.
        displayList.addAll(someConcernList);
    }

    /**
     * Only the toggle text uses this listener. Each click flips showAll, rebuilds displayList and
     * redraws the grid.
     */
    @Override
    public void onClick(View v) {
        showAll =! showAll;
        changeConcernDataSet();
        liveConcernedAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the short list again without changing showAll or the toggle label.
     */
    public void refreshView() {
        displayList.clear();
        displayList.addAll(someConcernList);
        liveConcernedAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each entry of the shared displayList to a grid cell. The list is not copied, so
     * changes made by the header appear after notifyDataSetChanged.
     */
    class ConcernedAdapter extends RecyclerView.Adapter<Holder> {
        private List<BaseVideoBean> data;
        private LayoutInflater inflater;

        public ConcernedAdapter(List data) {
            inflater = LayoutInflater.from(context);
            this.data = data;
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final BaseVideoBean bean = data.get(position);
            // A new listener is set on every bind, so a recycled cell opens the video it now
            // shows.
            holder.root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openVideo(context,bean);
                }
            });

            // The default image shows until the thumbnail is loaded through the Volley
            // ImageLoader.
            holder.live_item_image.setDefaultImageResId(R.drawable.default_theme_channel);
            holder.live_item_image.setImageUrl(bean.getThumbnail(), imageLoader);
            holder.live_item_title.setText(bean.getName());
            holder.live_item_watch.setText(DateUtils.formatCount(bean.getViews()));


        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(inflater.inflate(R.layout.header_item_videos, parent, false));
        }
    }

    /**
     * Caches one cell's child views so that binding does not search the view tree each time.
     */
    class Holder extends RecyclerView.ViewHolder {
        public NetworkImageView live_item_image;
        public TextView live_item_title, live_item_player, live_item_watch;
        public View root_view;

        public Holder(View itemView) {
            super(itemView);
            root_view = itemView;
            live_item_image = (NetworkImageView)itemView.findViewById(R.id.header_live_item_image);
            live_item_title = (TextView)itemView.findViewById(R.id.header_live_item_title);
            live_item_player = (TextView)itemView.findViewById(R.id.header_live_item_player);
            live_item_watch = (TextView)itemView.findViewById(R.id.header_live_item_watch);
        }
    }
}
