/*
 * Inflates the profile header into this FrameLayout and shows one of two states through
 * setUserInfo. Signed out, it shows the launcher icon and a sign-in prompt; signed in, a round
 * avatar with the name's initial and the nickname. The signed-in state is read from SocialLogin on
 * each call and not kept here, so setUserInfo must be called again after a login to refresh the
 * header. Avatar taps call LoginEvent.login only while signed out; signed in, they do nothing.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import net.peltevel.lib.basecommon.util.ColorGenerator;
import net.peltevel.lib.basecommon.util.TextDrawable;
import net.peltevel.video.R;
import net.peltevel.video.common.SocialLogin;

/**
 * 个人中心头部: the user's initial and nickname; signed out, a tap on the head asks the host to
 * sign in.
 */
public class UserHeadView extends FrameLayout implements View.OnClickListener {

	public interface LoginEvent {
		void login();
	}

	private LoginEvent loginEvent;
	private ImageView headImage;
	private TextView userName;

	public UserHeadView(Context context, LoginEvent loginEvent) {
		super(context);
		this.loginEvent = loginEvent;
		// Inflated with attachToRoot false and then added, so the layout root's own layout params
		// come with it.
		View view = LayoutInflater.from(context).inflate(R.layout.user_head_layout, this, false);
		headImage = (ImageView) view.findViewById(R.id.id_user_head_image);
		userName = (TextView) view.findViewById(R.id.id_user_fragment_username);
		headImage.setOnClickListener(this);
		addView(view);
	}

	public void setUserInfo(String name) {
		// An empty name gives the signed-out look even when signed in, which also keeps
		// substring(0, 1) below from failing.
		if (!SocialLogin.isLoggedIn() || TextUtils.isEmpty(name)) {
			headImage.setImageResource(R.drawable.ic_launcher);
			userName.setText(R.string.user_head_login);
		} else {
			// The avatar letter is the first char upper-cased in the default locale, e.g. "anna"
			// shows "A".
			String letter = name.substring(0, 1).toUpperCase(Locale.getDefault());
			headImage.setImageDrawable(TextDrawable.builder().buildRound(letter, ColorGenerator.DEFAULT.getColor(letter)));
			userName.setText(name);
		}
	}

	@Override
	public void onClick(View v) {
		if (!SocialLogin.isLoggedIn()) {
			loginEvent.login();
		}
	}
}
