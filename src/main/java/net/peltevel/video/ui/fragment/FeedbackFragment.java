/*
 * Builds the feedback form shown inside the settings page. createView inflates it, keeps the
 * message and contact fields, and hands this fragment to the submit listener, the cancel listener
 * and the contact field's editor listener. onInitData then stores the FeedbackManager instance for
 * the activity in a field. The fields and helper methods are package-private, so classes in this
 * package that hold this fragment can reach them.
 */
package net.peltevel.video.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.android.feedback.FeedbackListener;
import com.baidu.android.feedback.FeedbackManager;

import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.video.R;

/**
 * 意见反馈（设置页内）
 */
public class FeedbackFragment extends EsBaseFragment {

	EditText feedbackInput;
	EditText contactInput;
	FeedbackManager feedbackManager;
	FeedbackListener listener = new FeedbackSendListener(this);

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.feedback_fragment, container, false);
		feedbackInput = (EditText) v.findViewById(R.id.id_message);
		contactInput = (EditText) v.findViewById(R.id.id_address);
		v.findViewById(R.id.id_submit).setOnClickListener(new FeedbackSubmitClickListener(this));
		v.findViewById(R.id.id_cancel).setOnClickListener(new FeedbackSettingSearchClickListener(this));
		contactInput.setOnEditorActionListener(new FeedbackEditorActionListener(this));
		return v;
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		// Taken from the activity, so the field stays null until onInitData has run after the
		// fragment is attached.
		feedbackManager = FeedbackManager.getInstance(getActivity());
	}

	void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard unconditionally. The token is the window of the view passed
		// in, so that view must be attached.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	void showMessage(String message) {
		ToastUtil.showShortText(message);
	}
}
