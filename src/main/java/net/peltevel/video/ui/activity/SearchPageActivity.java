/*
 * Runs the search screen, which switches between a suggestion panel and a results fragment as the
 * user types. SearchTitle reports edits to onTextChange. Empty text shows up to six history
 * records from the database. Other text shows prompt words requested through VideoApi, which
 * arrive in onPromptWordsLoaded. Picking a history or prompt item, or passing a keyword in the
 * intent, starts a search. startSearch hides the panel and shows SearchResultFragment, which is
 * created once and reused with each new query. Deleting or clearing history updates both the
 * database table and the adapter.
 */
package net.peltevel.video.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

import net.peltevel.lib.basecommon.BaseActivity;
import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.video.R;
import net.peltevel.video.adapter.ItemClickCallback;
import net.peltevel.video.adapter.PromptWordAdapter;
import net.peltevel.video.adapter.SearchHistoryAdapter;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.PromptWord;
import net.peltevel.video.db.table.SearchHistoryTable;
import net.peltevel.video.ui.fragment.SearchResultFragment;
import net.peltevel.video.ui.widget.SearchTitle;

public class SearchPageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ItemClickCallback, SearchTitle.OnTextChangeListener {
	/**
	 * 推荐词提示
	 */
	private ListView promptList;
	/**
	 * 推荐词列表
	 */
	private List<PromptWord> promptWords = new ArrayList<PromptWord>();
	/**
	 * 推荐词列表adapter
	 */
	private PromptWordAdapter promptAdapter;

	/**
	 * handle prompt request callback
	 */
	private SearchPageHandler promptCallback = new SearchPageHandler(this);
	/**
	 * 历史搜索记录的名称
	 */
	private List<SearchHistoryTable> historyItems = new ArrayList<SearchHistoryTable>();
	/**
	 * 历史纪录落地数据库
	 */
	private DatabaseSession database;
	/**
	 * 查看搜索结果的fragment
	 */
	private SearchResultFragment resultFragment;
	/**
	 * fragment管理器
	 */
	private FragmentManager fragmentManager;
	/**
	 * 搜索栏
	 */
	private SearchTitle searchTitle;
	/**
	 * 所有的历史搜索记录
	 */
	private ListView historyList;
	/**
	 * 接收历史搜索记录视图的adapter
	 */
	private SearchHistoryAdapter historyAdapter;
	/**
	 * 历史搜索纪录和提示推荐词都将在这里展示
	 */
	private RelativeLayout suggestionPanel;
	/**
	 * 清除历史纪录按钮
	 */
	private RelativeLayout clearHistoryButton;
	/**
	 * 查看搜索结果的fragment的父容器
	 */
	private FrameLayout resultContainer;
	/**
	 * 历史搜索记录和提示推荐词
	 */
	private LinearLayout historyContainer;
	/**
	 * search title的输入框文字改变
	 */
	private String currentText;
	/**
	 * Set from the intent's "from" extra. With a value of 1, finish opens HomeActivity before
	 * closing; any other value just closes.
	 */
	private int fromSource = 0;

	private void loadPromptWords(String name) {
		// request to get the names of promptWords
		VideoApi.getPromptWords(name, promptCallback, 0, 1);
	}

	public void onRequestError(Object volleyError) {
		if (volleyError instanceof VolleyError || !(volleyError instanceof Exception)) {
		}
	}

	/**
	 * A null bean leaves the current prompts as they are. A bean with no items still clears the
	 * list, so the adapter then shows nothing.
	 */
	public void onPromptWordsLoaded(ItemsBean<PromptWord> bean) {
		if (null != bean) {
			promptWords.clear();
			List<PromptWord> list = bean.getItems();
			if (list == null) {
				Log.e("getPromptWord", "list==null");

			} else {
				promptWords.addAll(list);
			}
			if (promptAdapter != null) {
				promptAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 历史搜索记录列表的条目回调，删除对应位置的历史搜索记录
	 */
	@Override
	public void onItemClick(int position) {
		// position从0开始
		deleteHistoryItem(position);

	}

	@Override
	protected void initView() {
		LogUtil.d("SearchPageActivity", "init");
		database = DatabaseSession.getInstance(getApplicationContext());
		fragmentManager = getSupportFragmentManager();
	}

	@Override
	protected void initData() {
		// The layout is set here, so every findViewById below, and the setup in initListener,
		// depends on this line running first.
		setContentView(R.layout.search_page);
		// history list
		historyList = (ListView) findViewById(R.id.history_list);
		// prompt list
		promptList = (ListView) findViewById(R.id.prompt_list);
		historyContainer = (LinearLayout) findViewById(R.id.keyword_container);
		suggestionPanel = (RelativeLayout) findViewById(R.id.search_suggestions_panel);
		resultContainer = (FrameLayout) findViewById(R.id.first_page_frag_root);

		// The search bar is added in code at full width and a fixed height of 50 dp, converted to
		// pixels for this device.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DeviceInfo.dpToPx(this, 50.0F));
		FrameLayout container = (FrameLayout) findViewById(R.id.search_title_container);
		searchTitle = new SearchTitle(this);
		searchTitle.setChangeListener(this);
		container.addView(searchTitle, params);
		container.setVisibility(View.VISIBLE);

		clearHistoryButton = (RelativeLayout) findViewById(R.id.clear_history);

		bindClickListeners();

		// A non-empty "keyword" extra fills the search bar and starts a search straight away.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String keywords = bundle.getString("keyword");
			fromSource = bundle.getInt("from", 0);
			if (!TextUtils.isEmpty(keywords)) {
				searchTitle.setTitle(keywords);
				searchTitle.startSearchResultPage(keywords);
			}
		}
	}

	/**
	 * Uses historyList and promptList found in initData, so it must run after it. The history
	 * table is created before the first query.
	 */
	@Override
	protected void initListener() {
		getDatabase().createTable(SearchHistoryTable.class);
		reloadHistory();
		historyAdapter = new SearchHistoryAdapter(this, historyItems, R.layout.search_history_item);
		historyList.setAdapter(historyAdapter);
		historyAdapter.setItemClickListener(this);
		setClearButtonVisible(true);

		promptAdapter = new PromptWordAdapter(getApplicationContext(), promptWords, R.layout.prompt_word_item);
		promptList.setAdapter(promptAdapter);
	}

	@Override
	public void finish() {
		LogUtil.d("SearchPageActivity", "finish");
		// When the screen was opened with from=1, HomeActivity is started before this activity
		// closes.
		if (fromSource == 1) {
			startActivity(new Intent(this, HomeActivity.class));
		}
		super.finish();
	}

	/**
	 * close current activity
	 */
	@Override
	public void finishAct() {
		finish();
	}

	// get database
	public DatabaseSession getDatabase() {
		// Fetches the session lazily when initView has not yet stored one.
		if (null == database) {
			database = DatabaseSession.getInstance(getApplicationContext());
		}
		return database;
	}

	@Override
	public void onBackPressed() {
		LogUtil.d("SearchPageActivity", "onBackPressed");
		// When both the suggestion panel and the results are visible, the panel is hidden, but the
		// default back handling still runs afterwards.
		if (suggestionPanel.isShown() && resultContainer.isShown()) {
			suggestionPanel.setVisibility(View.GONE);
		}
		super.onBackPressed();
	}

	/**
	 * hide fragment
	 */
	private void hideResultFragment(FragmentTransaction fragmentTransaction) {
		if (resultFragment != null) {
			fragmentTransaction.hide(resultFragment);
		}
	}

	/**
	 * 处理搜索面板和清除历史按钮的点击
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_suggestions_panel:
			searchTitle.hideSoftInput();
			// A tap on the panel itself closes the suggestions if results are showing behind them;
			// with no results showing, the screen closes.
			if (suggestionPanel.isShown() && resultContainer.isShown()) {
				suggestionPanel.setVisibility(View.GONE);
			} else {
				finish();
			}
			break;
		case R.id.clear_history:
			clearAllHistory();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item starts empty, so a click from any other list, or an empty word, starts no
		// search.
		String item = "";
		if (parent == historyList) {
			item = historyAdapter.getItem(position).getHistory();
		} else if (parent == promptList) {
			item = promptWords.get(position).getName();
		}
		if (searchTitle != null && !TextUtils.isEmpty(item)) {
			searchTitle.startSearchResultPage(item);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);// 百度统计页面跟踪
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);// 百度统计页面跟踪
	}

	@Override
	public void onTextChange(String s) {
		currentText = s;
		// Every edit reopens the suggestion panel, even while results are shown. The results
		// container is hidden only when the text becomes empty.
		if (promptAdapter != null) {
			promptAdapter.notifyDataSetChanged();
		}
		suggestionPanel.setVisibility(View.VISIBLE);
		// Empty text brings back history and the clear button. Any other text shows the prompt
		// list and requests new prompts for s.
		if (TextUtils.isEmpty(s)) {
			historyList.setVisibility(View.VISIBLE);
			resultContainer.setVisibility(View.GONE);
			promptList.setVisibility(View.GONE);
			setClearButtonVisible(true);
		} else {
			historyList.setVisibility(View.GONE);
			promptList.setVisibility(View.VISIBLE);
			setClearButtonVisible(false);
			loadPromptWords(s);
		}

	}

	/**
	 * reload the history list
	 */
	@Override
	public void refreshHistorySearch() {
		if (historyAdapter != null) {
			reloadHistory();
			setClearButtonVisible(true);
		}

	}

	@Override
	public void startSearch(String keywords) {
		resultContainer.setVisibility(View.VISIBLE);
		suggestionPanel.setVisibility(View.GONE);
		LogUtil.d("search_root", "隐藏");
		showResultFragment(keywords);
	}

	/**
	 * show search result fragment
	 */
	private void showResultFragment(String query) {
		resultContainer.setVisibility(View.VISIBLE);
		// The hide and the add or show happen in one transaction. The first search adds the
		// fragment with its query. Later searches set the new query, call runOnUiThread on the
		// fragment and show it again.
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		hideResultFragment(fragmentTransaction);
		if (resultFragment == null) {
			resultFragment = new SearchResultFragment();
			resultFragment.setQuery(query);
			fragmentTransaction.add(R.id.first_page_frag_root, resultFragment);
		} else {
			resultFragment.setQuery(query);
			resultFragment.runOnUiThread();
			fragmentTransaction.show(resultFragment);
		}
		// commitAllowingStateLoss lets the commit go through even after the activity's state has
		// been saved, at the risk of that change being lost on restore.
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * load at most 6 history search records
	 */
	private void reloadHistory() {
		// 检索所有的历史搜索记录，最多显示6个
		List<SearchHistoryTable> all = getDatabase().queryAll(SearchHistoryTable.class);
		// 清空所有的历史搜索记录
		if (historyAdapter != null) {
			// Once the adapter exists, writes go through it. Before that they go straight into
			// historyItems, the list the adapter is later built from.
			historyAdapter.clearHistory();
		} else {
			historyItems.clear();
		}
		// Takes the first six rows in queryAll's order; for example, 9 stored records show rows 0
		// to 5, and 4 records show all four.
		if (all.size() >= 6) {
			for (int i = 0; i < 6; i++) {
				if (historyAdapter != null)
					historyAdapter.addHistory(all.get(i));
				else
					historyItems.add(all.get(i));
			}
		} else {
			if (historyAdapter != null)
				historyAdapter.addHistories(all);
			else
				historyItems.addAll(all);
		}
	}

	/**
	 * bind listeners
	 */
	private void bindClickListeners() {
		clearHistoryButton.setOnClickListener(this);
		historyList.setOnItemClickListener(this);
		promptList.setOnItemClickListener(this);
		suggestionPanel.setOnClickListener(this);
	}

	/**
	 * clear all the history search results
	 */
	private void clearAllHistory() {
		// createTable is called again right after deleteAll, as before the other history accesses
		// in this class.
		database.deleteAll(SearchHistoryTable.class);
		database.createTable(SearchHistoryTable.class);
		historyAdapter.clearHistory();
		setClearButtonVisible(false);
	}

	/** show/hide clear button */
	private void setClearButtonVisible(boolean visible) {
		// The button shows only when it is requested and the adapter holds at least one record.
		// INVISIBLE keeps its space in the layout, where GONE would not.
		if (visible && historyAdapter.getCount() > 0) {
			clearHistoryButton.setVisibility(View.VISIBLE);
		} else {
			clearHistoryButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * delete current item of history list
	 * 
	 * @param index position of the item
	 */
	private void deleteHistoryItem(int index) {
		// An index out of range is only logged and leaves item null, so nothing is deleted.
		getDatabase().createTable(SearchHistoryTable.class);
		if (historyAdapter.getCount() > 0) {
			SearchHistoryTable item = null;
			try {
				item = historyAdapter.getItem(index);
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
			if (item != null) {
				database.delete(item);
				historyAdapter.removeHistory(item);

				List<SearchHistoryTable> all = database.queryAll(SearchHistoryTable.class);
				// Refills the shown list back to six. For example, with 8 stored records and one
				// shown record deleted, 7 remain, and row 5 of the new query is the old row 6,
				// which is appended.
				if (all.size() >= 6) {
					historyAdapter.addHistory(all.get(5));
				}
			}
			if (historyAdapter.getCount() == 0) {
				setClearButtonVisible(false);
			}
		}
	}
}
