/*
 * Shows a search page with a prompt bar in the title area and a list of hot search words fetched
 * from the server. It acts as its own request definition: getRequest builds the hot-word URL, and
 * parserResponse turns the JSON reply into the shared word list and refreshes the list view. The
 * request is started in onPostViewCreated, and tapping a word opens a search for it.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.DataServiceHelper;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.adapter.StringListAdapter;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.db.table.SearchHistoryTable;
import net.peltevel.video.ui.widget.SearchHeadPrompt;

public class MySearchFragment extends EsBaseFragment implements AdapterView.OnItemClickListener, ParserRequest {
    private ListView listView;
    private StringListAdapter adapter = null;
    private SearchHeadPrompt searchHeadPrompt;
    /**
     * Shared with the list adapter, so replacing its contents and notifying is enough to refresh
     * the list.
     */
    private ArrayList<String> hotWords = new ArrayList<String>();
    private List<SearchHistoryTable> searchHistory = null;
    private ItemsBean<String> hotWordsResponse;

    private void registerRequest() {
        DataServiceHelper.execute(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_page, null);
        listView = (ListView) view.findViewById(R.id.history_list_view);
        ViewGroup.LayoutParams promptLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceInfo.dpToPx(getActivity(), 50.0F));
        FrameLayout headLayout = (FrameLayout) view.findViewById(R.id.title_bar);
        searchHeadPrompt = new SearchHeadPrompt(getActivity());
        headLayout.addView(searchHeadPrompt, promptLp);
        headLayout.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public ApiRequest getRequest(boolean isForce, Response.Listener<String> respListener,
            Response.ErrorListener errorListener, int requestCode) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Asks the server for ten hot words.
        params.put("count", 10);
        String postPath = UrlParamUtil.appendParams("/api/v3/gvideo/get_hot_word_list.m", params);
        // Adds session data to the path before the request is built.
        postPath = ApiUrls.buildUrlWithSession(postPath, true);
        return new ApiRequest(postPath, null, respListener, errorListener);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == listView) {
            // The position indexes hotWords, the list behind the adapter; empty words are skipped.
            String history = hotWords.get(position).toString();
            if (TextUtils.isEmpty(history))
                return;
            Navigator.openSearch(getActivity(), history, 0);
        }
    }

    @Override
    protected void onFragmentAttached() {
        super.onFragmentAttached();
        searchHistory = new ArrayList<SearchHistoryTable>();
    }

    @Override
    public Object parserResponse(String response, int requestCode) {
        Gson gson = new Gson();
        hotWordsResponse = gson.fromJson(response, new TypeToken<ItemsBean<String>>() {
        }.getType());
        // The words are replaced only on a successful reply that has items; otherwise the previous
        // words stay.
        if (hotWordsResponse != null && hotWordsResponse.isSuccess() && hotWordsResponse.getItems() != null) {
            hotWords.clear();
            hotWords.addAll(hotWordsResponse.getItems());
        }
        // The adapter may not exist yet if the reply arrives before onPostViewCreated creates it;
        // it will read the filled list when it does.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Results are applied directly to the fields here, so nothing is returned.
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError error, int requestCode) {

    }

    @Override
    protected void onInitData() {
        super.onInitData();
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
        // The request starts before the adapter is created, which is why parserResponse checks the
        // adapter for null.
        registerRequest();
        adapter = new StringListAdapter(getActivity(), hotWords);
        listView.setAdapter(adapter);
    }
}
