/*
 * A search title bar that inflates a layout with an edit field, a back arrow, a clear icon and a
 * text button, and passes user actions to one OnTextChangeListener. Each text change is sent to
 * onTextChange and switches the clear icon and the button label between the cancel and search
 * states, depending on whether the trimmed text is empty. An Enter key-down, or a tap on the
 * button in its search state, goes through startSearchResultPage, which writes the key back, hides
 * the keyboard and calls startSearch. Back, or the button in its cancel state, hides the keyboard
 * and calls finishAct. Every listener call is skipped while no listener is set.
 */
package net.peltevel.video.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.peltevel.video.R;
import net.peltevel.video.db.table.SearchHistoryTable;

public class SearchTitle2 extends FrameLayout implements OnClickListener,
		CustomViewInterface {

	private Context mContext;

	/**
	 * 标题
	 */
	EditText search_edit;
	/**
	 * 背景内线性布局
	 */
	private LinearLayout search_layout;
	/**
	 * 返回按钮
	 */
	private ImageView search_back;
	/**
	 * 取消/搜索 文字按钮
	 */
	TextView search_text_cancel;


	/**
	 * 搜索热门过滤 类型 字体颜色
	 */
	private ColorStateList search_hit_type_color;

	/**
	 * 搜索 字体颜色
	 */
	private ColorStateList search_text_color;

	/**
	 * 软键盘
	 */
	private InputMethodManager imm;


	private boolean search_state;

	ImageView clear_img;


	public SearchTitle2(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initView must run before initListener because initListener attaches listeners to the
		// views that initView looks up.
		initView(context);
		initListener();
	}

	public SearchTitle2(Context context) {
		super(context);
		initView(context);
		initListener();
	}

	public void hideSoftInput() {
		// Hides the keyboard through the window token of the edit field; flag 0 asks for no extra
		// hide conditions.
		imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
	}

	@SuppressLint("InflateParams")
	@Override
	public void initView(Context mContext) {
		this.mContext = mContext;
		Resources resources = this.mContext.getResources();
		search_hit_type_color = resources.getColorStateList(R.color.search_type_color);
		search_text_color = resources.getColorStateList(R.color.search_text_color);
		// 加载搜索标题视图
		View mView = LayoutInflater.from(mContext).inflate(R.layout.search_title2, null);
		search_layout = (LinearLayout) mView.findViewById(R.id.search_layout);
		search_edit = (EditText) mView.findViewById(R.id.search_edit);
		search_text_cancel = (TextView) mView.findViewById(R.id.search_text_cancel);
		search_back = (ImageView) mView.findViewById(R.id.search_back);
		clear_img = (ImageView)mView.findViewById(R.id.search_clear_img);
		addView(mView);
		// Kept for hideSoftInput, which is called from the back, cancel and search paths.
		imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public void initListener() {
		search_layout.setOnClickListener(this);
		search_back.setOnClickListener(this);
		search_edit.setOnClickListener(this);
		search_text_cancel.setOnClickListener(this);
		clear_img.setOnClickListener(this);
		search_edit.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter arrives here on both key down and key up; only the key down starts the
				// search.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					String searchText = search_edit.getText().toString();
					startSearchResultPage(searchText);
				}
				// Returning false lets the EditText still handle the key itself after the search
				// starts.
				return false;
			}
		});
		search_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Text set in code, such as by the clear icon or startSearchResultPage, also
				// arrives here, so the listener sees those changes too.
				String key = s.toString();
				if(changeListener!=null){
					changeListener.onTextChange(key);
				}
				// The text is trimmed before the check: "  " shows the cancel label and hides the
				// clear icon, while " a" shows the clear icon and the search label.
				if (TextUtils.isEmpty(key.trim())) {
					search_text_cancel.setText("取消");
					clear_img.setVisibility(View.GONE);
				} else {
					clear_img.setVisibility(View.VISIBLE);
					search_text_cancel.setText("搜索");
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_back://返回
			hideSoftInput();
			if(changeListener!=null){
				changeListener.finishAct();
			}
			break;
		case R.id.search_clear_img:
			// Clearing fires afterTextChanged first, which hides the clear icon and restores the
			// cancel label before the history is refreshed.
			search_edit.setText("");
			if(changeListener!=null){
				changeListener.refreshHistorySearch();
			}
			break;
		case R.id.search_text_cancel:
			// The current label picks the action: the cancel label leaves the page, and any other
			// label submits the field's text.
			if(search_text_cancel.getText().equals("取消")){
				hideSoftInput();
				if(changeListener!=null){
					changeListener.finishAct();
				}
				
			}else{
				startSearchResultPage(search_edit.getText().toString());
			}
			
			break;
		}
	}

	/**
	 * Only one listener is held; while it is null, taps and typing only update this widget.
	 */
	OnTextChangeListener changeListener;

	public void setChangeListener(OnTextChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * 输入键之后或点击搜索按钮后，开始搜索，同时更新历史数据库
	 */
	public void startSearchResultPage(String seatchKey) {
		// A key that is blank after trimming ends the page instead of searching, e.g. "  " calls
		// finishAct, while "abc" goes to the else branch.
		if (seatchKey != null && TextUtils.isEmpty(seatchKey.trim())) {
			if(changeListener!=null){
				changeListener.finishAct();
			}
		} else {
			
			SearchHistoryTable his = new SearchHistoryTable();
			his.setHistory(seatchKey);
			setSearchState(true);
			// Writing the key back fires the text watcher again; setSelection puts the cursor
			// after the last character, e.g. index 3 for "abc".
			search_edit.setText(seatchKey);
			search_edit.setSelection(seatchKey.length());
			
			if(changeListener!=null){
				// The keyboard is hidden only when a listener is present to receive startSearch.
				hideSoftInput();
				changeListener.startSearch(seatchKey);
			}
		}
	}
	
	public void setTitle(String text){
		search_edit.setText(text);
	}

	public void setSearchState(boolean state) {
	}
	
	public void setSearchText(){
		search_edit.setHint(R.string.search_hint_new);
	}

	/**
	 * onTextChange gets every edit, refreshHistorySearch follows the clear icon, startSearch gets
	 * a non-blank key, and finishAct follows back, cancel or a blank submit.
	 */
	public interface OnTextChangeListener {
		public void onTextChange(String searchKey);

		public void refreshHistorySearch();

		public void startSearch(String searchKey);

		public void finishAct();

	}

	/**
	 * While the keyboard shows, the label follows the text: empty or blank gives cancel, anything
	 * else gives search. When the keyboard is hidden, the label is always cancel.
	 */
	public void setSoftPanShowing(boolean showing) {
		if (showing) {
			if (TextUtils.isEmpty(search_edit.getText().toString().trim())) {
				search_text_cancel.setText("取消");
			} else {
				search_text_cancel.setText("搜索");
			}
		} else {
			search_text_cancel.setText("取消");
		}

	}
}
