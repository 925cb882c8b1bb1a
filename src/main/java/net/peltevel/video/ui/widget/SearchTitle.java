/*
 * Search title bar with an editable query field that reports edits, clearing, going back and
 * submitting to an OnTextChangeListener set by the host. Pressing Enter passes the typed text to
 * startSearchResultPage. For a blank query it only asks the listener to finish; otherwise it moves
 * the query to the front of the stored search history, shows it in the field, hides the keyboard
 * and asks the listener to search. Every text change is forwarded to the listener and toggles the
 * clear button, which empties the field and asks for the history to be refreshed.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import net.peltevel.lib.basecommon.db.DatabaseHelper;
import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.video.R;
import net.peltevel.video.db.table.SearchHistoryTable;

public class SearchTitle extends FrameLayout implements View.OnClickListener, CustomViewInterface {

    private Context mContext;
    private RelativeLayout search_head_layout;
    private ImageView search_head_back;
    EditText search_head_edit;
    ImageView search_head_clear;
    /**
     * Set through setChangeListener; until then, edits, clears and searches change only this view,
     * because every use checks for null.
     */
    OnTextChangeListener changeListener;
    /**
     * Obtained in initView and used by hideSoftInput to close the keyboard for the edit field's
     * window.
     */
    private InputMethodManager inputMethodManager;


    /**
     * initView must come first, because initListener attaches handlers to the views it finds.
     */
    public SearchTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListener();
    }

    public SearchTitle(Context context) {
        super(context);
        initView(context);
        initListener();
    }

    public void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(search_head_edit.getWindowToken(), 0);
    }

    @Override
    public void initListener() {
        search_head_layout.setOnClickListener(this);
        search_head_back.setOnClickListener(this);
        search_head_edit.setOnClickListener(this);
        search_head_clear.setOnClickListener(this);
        search_head_edit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int key, KeyEvent event) {
                // Enter arrives here on both key down and key up; only the key down starts the
                // search. Returning false still lets the EditText handle the key itself.
                if (key == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 修改回车键功能
                    String str = search_head_edit.getText().toString();
                    startSearchResultPage(str);

                }
                return false;
            }
        });

        search_head_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                final String keyString = editable.toString();
                if (null != changeListener) {
                    changeListener.onTextChange(keyString);
                }
                // The clear button is hidden when the text is empty or only whitespace: "  " hides
                // it and " a" shows it. The listener still receives the untrimmed text.
                if (TextUtils.isEmpty(keyString.trim())) {
                    search_head_clear.setVisibility(View.GONE);
                } else {
                    search_head_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView(Context context) {
        mContext = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_search_title, null);
        search_head_layout = (RelativeLayout) layout.findViewById(R.id.search_head_layout);
        search_head_back = (ImageView) layout.findViewById(R.id.search_head_back);
        search_head_edit = (EditText) layout.findViewById(R.id.search_head_edit);
        search_head_clear = (ImageView) layout.findViewById(R.id.search_head_clear);
        addView(layout);
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the keyboard first, then asks the listener to finish.
            case R.id.search_head_back:
                hideSoftInput();
                if (null != changeListener) {
                    changeListener.finishAct();
                }
                break;
            case R.id.search_head_clear:
                // Setting empty text also fires afterTextChanged, which hides this clear button
                // and reports the empty text before the history refresh is requested.
                search_head_edit.setText("");
                if (null != changeListener) {
                    changeListener.refreshHistorySearch();
                }
                break;
            default:
                break;
        }
    }

    public void setChangeListener(OnTextChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * setText also fires the text watcher, so the listener sees the new title as a text change.
     */
    public void setTitle(String keyName) {
        search_head_edit.setText(keyName);
    }

    /**
     * 跳转搜索结果页面
     */
    public void startSearchResultPage(String str) {
        // A whitespace-only query such as "  " does not search; it only asks the listener to
        // finish.
        if (str != null && TextUtils.isEmpty(str.trim())) {
            if (null != changeListener) {
                changeListener.finishAct();
            }
        } else {
            // All saved history rows are read and then deleted, so the list can be reordered in
            // memory and saved back as a whole.
            DatabaseSession ds = DatabaseSession.getInstance(new DatabaseHelper(mContext.getApplicationContext()));
            ds.createTable(SearchHistoryTable.class);
            List<SearchHistoryTable> list = ds.queryAll(SearchHistoryTable.class);
            ds.deleteAll(list);
            SearchHistoryTable table = new SearchHistoryTable();
            table.setHistory(str);
            // A query already in the list, by SearchHistoryTable equality, is taken out and put
            // back at index 0. A new one is inserted at index 0, so the latest search leads the
            // list.
            if (list.contains(table)) {
                list.remove(table);
                list.add(0, table);
            } else {
                list.add(0, table);
            }
            ds.saveAll(list);
            if (str != null) {
                // The query is shown in the field with the cursor after its last character: for
                // "movie", the selection goes to 5.
                search_head_edit.setText(str);
                search_head_edit.setSelection(str.length());
            }
            if (null != changeListener) {
                // The keyboard is hidden only when a listener is there to handle the search.
                hideSoftInput();
                changeListener.startSearch(str);
            }
        }
    }

    /**
     * Callbacks from the title bar: each text change, a request to close, a submitted query, and a
     * request to reload the history after clearing.
     */
    public interface OnTextChangeListener {
        public void onTextChange(final String text);

        public void finishAct();

        public void startSearch(final String text);

        public void refreshHistorySearch();
    }
}
