/*
 * A feedback form with a message field and a contact field. initView binds the fields, initData
 * gets the FeedbackManager instance, and initListener wires submit, cancel and the contact field's
 * editor action. Each of these is handled by a listener object that is given this activity, so it
 * can reach the package-private fields and the two helpers for hiding the keyboard and showing a
 * toast.
 */
package net.peltevel.video.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.android.feedback.FeedbackListener;
import com.baidu.android.feedback.FeedbackManager;

import net.peltevel.lib.basecommon.BaseActivity;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.video.R;

/**
 * 意见反馈：the screen the rating prompt opens. The message and the contact address are sent
 * through the Baidu feedback service; the result is shown as a toast.
 */
public class FeedbackActivity extends BaseActivity {

	Context context;
	EditText messageInput;
	EditText addressInput;
	FeedbackManager feedbackService;
	FeedbackListener feedbackListener = new FeedbackResultListener(this);

	@Override
	protected void initView() {
		context = this;
		setContentView(R.layout.feedback_fragment);
		messageInput = (EditText) findViewById(R.id.id_message);
		addressInput = (EditText) findViewById(R.id.id_address);
	}

	@Override
	protected void initData() {
		feedbackService = FeedbackManager.getInstance(this);
	}

	@Override
	protected void initListener() {
		findViewById(R.id.id_submit).setOnClickListener(new FeedbackSubmitListener(this));
		findViewById(R.id.id_cancel).setOnClickListener(new FeedbackCloseListener(this));
		addressInput.setOnEditorActionListener(new FeedbackEditorActionListener(this));
	}

	void hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The window token of the given view chooses which window's keyboard is hidden; flag 0
		// asks for no special hide behaviour.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	void showFeedbackMessage(String message) {
		ToastUtil.showShortText(message);
	}
}
