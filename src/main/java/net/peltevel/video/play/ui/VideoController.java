/*
 * Builds the playback overlay by inflating the controller layout into this view, which then
 * becomes the content of a popup placed by setAnchorView. Buttons, seek bars and gestures go to
 * small listener classes that call back into its package-private fields and methods. Timing runs
 * through one Handler: show arms FADE_OUT for its timeout and starts progress messages, touches
 * and the hide animation reschedule HIDE_SYSTEM_UI, and the level and indicator panels follow
 * delayed messages. setMediaPlayer must run before touches, locking or play-icon updates, because
 * it creates the touch layer and supplies the player they use.
 */
package net.peltevel.video.play.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;

import net.peltevel.lib.basecommon.util.AppLog;
import net.peltevel.lib.basecommon.util.DeviceUtils;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.play.parse.ExpandTouchDelegate;
import net.peltevel.video.shapeimageview.CircularImageView;
import net.peltevel.video.ui.widget.BatteryView;
import net.peltevel.video.ui.widget.IYNetWorkImageView;

public class VideoController extends FrameLayout implements View.OnClickListener {
	/**
	 * Message codes posted to handler; the PlayerHandler created in initViews receives them. Codes
	 * 4 and 5 are also sent as bare numbers in show, hide and showMessage.
	 */
	static final int FADE_OUT = 1;
	static final int SHOW_PROGRESS = 2;
	static final int HIDE_SYSTEM_UI = 3;
	static final int HIDE_INDICATOR = 6;
	static final int SHOW_LEVEL_PANEL = 7;
	static final int HIDE_LEVEL_PANEL = 8;

	/**
	 * Null until setMediaPlayer creates it; onTouchEvent and setLocked call it directly.
	 */
	private TouchController gestureOverlay;
	private View topPanel;

	private View bottomPanel;

	private View lockPanel;
	View panel;
	private ImageButton backButton;

	private ImageButton episodeButton;

	private ImageButton fullscreenButton;
	ImageButton aspectButton;

	private TextView viewNumText;
	ImageButton switchButton;

	View loadingView;

	private ImageView indicatorImage;

	private ImageView indicatorIcon;
	TextView timeText;

	/**
	 * Filled from the activity only in landscape; slots 0 to 3 feed the four anchor images.
	 */
	private LinkedList<BaseVideoBean> anchorList = new LinkedList<BaseVideoBean>();

	RelativeLayout anchorRow;
	private CircularImageView anchorImage0, anchorImage1, anchorImage2,
			anchorImage3;

	private BatteryView batteryView;

	IYNetWorkImageView posterImage;

	private ImageButton modeButton;
	private TextView fileNameText;
	private ImageButton shareButton;

	private ImageButton lockButton;

	private ImageButton lockScreenButton;

	private ImageButton closeButton;

	/**
	 * hideRightAnim is loaded only in landscape, the rest in initViews. The bottom fade-in and
	 * fade-out carry the listeners that finish the show and hide sequences.
	 */
	private Animation fadeOutTop, fadeInTop, hideRightAnim, showRightAnim,
			fadeOutBottom;
	private Animation fadeInBottom;
	View topBar;
	/**
	 * duration is read once in setMediaPlayer; SeekListener scales bar progress onto it.
	 */
	long duration, cachedPosition;
	AudioManager audioManager;
	int maxVolume;
	VideoActivity activity;
	PlayerControl mediaPlayer;
	Handler handler;
	private PopupWindow popupWindow;
	/**
	 * showing guards show and hide so each animates only on a state change. seeking is true for
	 * the length of a progress-bar drag.
	 */
	boolean locked = false, showing, seeking;
	private View contentView;
	private View anchor;
	/**
	 * Layout mode index, kept within 0 to 3 by changeScaleMode and passed to the player.
	 */
	int scaleMode;
	/**
	 * Set by SeekListener when a drag starts and read when it ends.
	 */
	boolean wasPaused = false;

	public boolean gesturesEnabled = true;

	/**
	 * GestureController clears this while a swipe seeks.
	 */
	boolean autoHide = true;

	private SeekBar brightnessBar, volumeBar;
	SeekBar seekBar;

	/**
	 * Window brightness as a fraction, at least 0.01 after refreshLevels.
	 */
	float screenBrightnessLevel = 0.01F;
	/**
	 * Last music volume that was read; the volume keys step from it.
	 */
	int savedVolume = 0;

	/**
	 * The context must be the VideoActivity, or the cast throws. initPopup runs first because
	 * initViews hands the popup its content.
	 */
	public VideoController(Context context) {
		super(context);
		activity = (VideoActivity) context;
		initPopup();
		initViews();
	}

	public VideoController(Context context, boolean lock) {
		this(context);
		activity = (VideoActivity) context;
		initPopup();
		initViews();
		// Only the flag is stored here; lock panel visibility and the gesture listener stay as
		// built.
		this.locked = lock;
	}

	/**
	 * Sizes the gesture bar as a fraction of the video frame's layout width, so a 1000-pixel width
	 * with progress 0.4 gives 400.
	 */
	private void showIndicator(int icon, float progress) {
		indicatorIcon.setImageResource(icon);
		loadingView.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams layoutParams = indicatorImage.getLayoutParams();
		layoutParams.width = (int) (findViewById(R.id.video_surface_frame)
				.getLayoutParams().width * progress);
		indicatorImage.setLayoutParams(layoutParams);
	}

	/**
	 * Binds views by orientation. In portrait, only the fullscreen button is bound among the
	 * optional views; in landscape, the name, time, battery, play mode, share, anchors and poster
	 * are bound. Fields left unbound stay null, and several methods check them before use.
	 */
	private void bindViews(View root) {
		topBar = root.findViewById(R.id.top_bar);
		bottomPanel = root.findViewById(R.id.bottom_panel);
		lockScreenButton = (ImageButton) root
				.findViewById(R.id.button_lock_screen);
		lockScreenButton.setOnClickListener(backClickListener);
		ExpandTouchDelegate.expandTouchArea(bottomPanel, lockScreenButton,
				new RectF(1.0f, 1.0f, 1.2f, 1.2f));
		topPanel = root.findViewById(R.id.surface_top_container);
		lockPanel = root.findViewById(R.id.surface_lock_container);
		loadingView = root.findViewById(R.id.video_loading);
		indicatorIcon = (ImageView) root.findViewById(R.id.gesture_icon);
		indicatorImage = (ImageView) root.findViewById(R.id.gesture_progress);
		episodeButton = (ImageButton) root.findViewById(R.id.button_episodes);
		episodeButton.setOnClickListener(closeClickListener);
		aspectButton = (ImageButton) root.findViewById(R.id.button_aspect);
		aspectButton.setOnClickListener(aspectListener);
		switchButton = (ImageButton) root
				.findViewById(R.id.button_player_switch);
		switchButton.setOnClickListener(switchListener);
		lockButton = (ImageButton) root.findViewById(R.id.button_lock);
		lockButton.setOnClickListener(lockListener);
		brightnessBar = (SeekBar) root.findViewById(R.id.seekbar_brightness);
		brightnessBar.setOnSeekBarChangeListener(seekBarListener);
		volumeBar = (SeekBar) root.findViewById(R.id.seekbar_volume);
		volumeBar.setOnSeekBarChangeListener(seekBarListener);
		seekBar = (SeekBar) root.findViewById(R.id.mediacontroller_seekbar);
		seekBar.setOnSeekBarChangeListener(seekListener);
		panel = root.findViewById(R.id.frame_panel);
		panel.setOnClickListener(screenClickListener);
		backButton = (ImageButton) root.findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		// Looked up in the activity's own layout, not the inflated one, so the activity must
		// contain it.
		closeButton = (ImageButton) activity.findViewById(R.id.close);
		closeButton.setOnClickListener(this);
		viewNumText = (TextView) root.findViewById(R.id.videoview_num);
		if (DeviceUtils.isPortrait(activity)) {
			fullscreenButton = (ImageButton) root
					.findViewById(R.id.button_fullscreen);
			fullscreenButton.setOnClickListener(this);
		} else {
			fileNameText = (TextView) root.findViewById(R.id.file_name);
			timeText = (TextView) root.findViewById(R.id.time);
			batteryView = (BatteryView) root.findViewById(R.id.battery);
			modeButton = (ImageButton) root.findViewById(R.id.video_play_mode);
			modeButton.setOnClickListener(playToggleListener);
			shareButton = (ImageButton) root
					.findViewById(R.id.button_video_share);
			shareButton.setOnClickListener(this);
			anchorImage0 = (CircularImageView) root
					.findViewById(R.id.right_anchor_item0);
			anchorImage1 = (CircularImageView) root
					.findViewById(R.id.right_anchor_item1);
			anchorImage2 = (CircularImageView) root
					.findViewById(R.id.right_anchor_item2);
			anchorImage3 = (CircularImageView) root
					.findViewById(R.id.right_anchor_item3);
			// The list must be loaded before bindAnchor reads slots from it.
			getAnchorList();
			bindAnchor(anchorImage0);
			bindAnchor(anchorImage1);
			bindAnchor(anchorImage2);
			bindAnchor(anchorImage3);
			anchorRow = (RelativeLayout) root
					.findViewById(R.id.right_anchor_row);
			posterImage = (IYNetWorkImageView) root
					.findViewById(R.id.video_image);
			// Only this orientation loads the anchor row's hide animation, so hide tests it for
			// null.
			hideRightAnim = AnimationUtils.loadAnimation(activity,
					R.anim.fade_out_right);
		}
	}

	/**
	 * Replaces any pending message 5 with one due after timeOut milliseconds.
	 */
	void showMessage(String string, long timeOut) {
		handler.removeMessages(5);
		handler.sendEmptyMessageDelayed(5, timeOut);
	}

	/**
	 * Picks the list slot from the view id. A slot past the end of the list yields null, and the
	 * view is then hidden. The bean goes into the tag for the click and long-click listeners.
	 */
	private void bindAnchor(CircularImageView civ) {
		BaseVideoBean anchor = null;
		switch (civ.getId()) {
		case R.id.right_anchor_item0:
			anchor = getAnchor(0);
			break;
		case R.id.right_anchor_item1:
			anchor = getAnchor(1);
			break;
		case R.id.right_anchor_item2:
			anchor = getAnchor(2);
			break;
		case R.id.right_anchor_item3:
			anchor = getAnchor(3);
			break;
		}
		if (anchor != null) {
			civ.setVisibility(View.VISIBLE);
			civ.setImageUrl(anchor.getAnchor_img(), activity.getImageLoader());
			civ.setTag(anchor);
			civ.setOnClickListener(anchorClickListener);
			civ.setOnLongClickListener(anchorLongClickListener);
		} else
			civ.setVisibility(View.GONE);
	}

	/**
	 * useNext steps up and otherwise steps down; useCircle wraps past the ends. Going up from 3
	 * with useCircle gives 0. Without useCircle the mode stays 3, and the message, icon and layout
	 * mode are still reapplied.
	 */
	void changeScaleMode(boolean useNext, boolean useCircle) {
		if (useNext) {
			if (scaleMode < 3)
				scaleMode++;
			else if (useCircle)
				scaleMode = 0;
		} else {
			if (scaleMode > 0)
				scaleMode--;
			else if (useCircle)
				scaleMode = 3;
		}
		switch (scaleMode) {
		case 0:
			showMessage(activity.getString(R.string.scale_raw), 500L);
			aspectButton.setImageResource(R.drawable.ic_media_aspect);
			break;
		case 1:
			showMessage(activity.getString(R.string.scale_full), 500L);
			aspectButton.setImageResource(R.drawable.ic_media_fullscreen);
			break;
		case 2:
			showMessage(activity.getString(R.string.scale_16_9), 500L);
			aspectButton.setImageResource(R.drawable.ic_media_aspect_16_9);
			break;
		case 3:
			showMessage(activity.getString(R.string.scale_4_3), 500L);
			aspectButton.setImageResource(R.drawable.ic_media_aspect_4_3);
			break;
		}
		mediaPlayer.setLayoutMode(scaleMode);
	}

	/**
	 * Any index outside the list, negative ones included, is caught; the trace is printed and null
	 * is returned.
	 */
	private BaseVideoBean getAnchor(int which) {
		BaseVideoBean anchor = null;
		try {
			anchor = anchorList.get(which);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		return anchor;
	}

	/**
	 * Locking hides the lock-screen button and lock panel, and unlocking shows them. The message
	 * appears only when the state actually changes. Afterwards the touch layer's listener is
	 * enabled only while unlocked.
	 */
	void setLocked(boolean lock) {
		if (lock) {
			lockScreenButton.setVisibility(View.GONE);
			lockPanel.setVisibility(View.GONE);
			if (locked != lock)
				showMessage(activity.getString(R.string.locked), 1000L);
		} else {
			lockScreenButton.setVisibility(View.VISIBLE);
			lockPanel.setVisibility(View.VISIBLE);
			if (locked != lock)
				showMessage(activity.getString(R.string.unlocked), 1000L);
		}
		locked = lock;
		gestureOverlay.setListener(controlCallback, !locked);
	}

	/**
	 * Field initializers run before the constructor body, so these listeners already exist when
	 * bindViews attaches them.
	 */
	private View.OnClickListener backClickListener = new BackClickListener(this);

	private View.OnClickListener screenClickListener = new ScreenClickListener(this);

	/**
	 * Receives the touch layer's gesture events; setLocked and setMediaPlayer register it with
	 * TouchController.
	 */
	private ControlCallback controlCallback = new GestureController(this);

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void setStatusBarVisible(boolean show) {
		if (DeviceUtils.isHoneycombOrLater()) {
			int flag = show ? 0 : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LOW_PROFILE;
			contentView.setSystemUiVisibility(flag);
		}
	}

	/**
	 * Sets the window's buttonBrightness by reflection. Entering uses -1, which leaves button
	 * brightness to the user's setting; otherwise 0 turns the buttons fully down. A reflection
	 * failure is logged and the attributes are still reapplied.
	 */
	final void dimButtons(boolean isEntered) {
		Window window = activity.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		float attribute = isEntered ? -1f : 0.0F;
		try {
			Field field = layoutParams.getClass().getField("buttonBrightness");
			field.set(layoutParams, attribute);
		} catch (Exception e) {
			AppLog.logErrorWithThrowable("dimButtons", e);
		}
		window.setAttributes(layoutParams);
	}

	private void getAnchorList() {
		// Clearing first makes a repeated load replace the list instead of appending to it.
		anchorList.clear();
		anchorList.addAll(activity.getAnchors(true));
	}

	private SeekBar.OnSeekBarChangeListener seekBarListener = new BrightnessVolumeSeekListener(this);

	/**
	 * The popup has no background and takes no outside touches; initViews supplies its content
	 * later.
	 */
	private void initPopup() {
		popupWindow = new PopupWindow(activity);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setOutsideTouchable(false);
	}

	/**
	 * removeAllViews keeps a second run from stacking another copy of the layout. bindViews needs
	 * contentView set first.
	 */
	@SuppressLint("NewApi")
	private void initViews() {
		// The handler is created first because later steps, and every show and hide, post to it.
		handler = new PlayerHandler(this);
		audioManager = (AudioManager) activity
				.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		fadeOutBottom = AnimationUtils.loadAnimation(activity,
				R.anim.fade_out_bottom);
		fadeOutTop = AnimationUtils.loadAnimation(activity, R.anim.fade_out_top);
		fadeInBottom = AnimationUtils.loadAnimation(activity,
				R.anim.fade_in_bottom);
		fadeInTop = AnimationUtils.loadAnimation(activity, R.anim.fade_in_top);
		fadeInBottom.setAnimationListener(new ShowAnimationListener(this));
		fadeOutBottom.setAnimationListener(new HideAnimationListener(this));
		showRightAnim = AnimationUtils.loadAnimation(activity,
				R.anim.fade_in_right);
		showRightAnim.setAnimationListener(new ShowRightAnimationListener(this));
		removeAllViews();
		// Inflating with this as root attaches the layout and returns this controller itself, so
		// the popup's content is this view.
		contentView = inflateView();
		popupWindow.setContentView(contentView);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Portrait gives the popup a fixed panel height; landscape fills the screen.
		int minHeight = getResources().getDimensionPixelOffset(
				R.dimen.video_panel_height);
		if (DeviceUtils.isPortrait(activity))
			popupWindow.setHeight(minHeight);
		else
			popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		bindViews(contentView);
		// The overlay starts with system UI hidden; the listener below reacts when the system
		// changes it.
		setStatusBarVisible(false);
		if (DeviceUtils.isHoneycombOrLater())
			contentView
					.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(
							this));
	}

	private View inflateView() {
		return ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.media_controller, VideoController.this);
	}

	/**
	 * Does nothing in portrait, where modeButton stays null; otherwise it shows the player's
	 * current state.
	 */
	private void updatePlayIcon() {
		if (modeButton != null) {
			if (mediaPlayer.isPlaying()) {
				// update play Button,change to Pause
				modeButton.setImageResource(R.drawable.ic_media_pause);
			} else {
				// update play Button,change to Play
				modeButton.setImageResource(R.drawable.ic_media_play);
			}
		}
	}

	private View.OnClickListener playToggleListener = new PlayPauseListener(this);

	/**
	 * Toggles from the player's current state, then refreshes the icon to match.
	 */
	final void togglePlay() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		} else {
			mediaPlayer.play();
		}
		updatePlayIcon();
	}

	/**
	 * Clamps to 0.01 through 1.0 before applying, so bar progress 0 becomes 0.01 and 1.2 becomes
	 * 1.0.
	 */
	final void setBrightness(float progress) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.screenBrightness = progress;
		if (lp.screenBrightness > 1.0f) {
			lp.screenBrightness = 1.0f;
		} else if (lp.screenBrightness < 0.01f) {
			lp.screenBrightness = 0.01f;
		}
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * Only draws the indicator; setBrightness changes the window brightness.
	 */
	final void setBrightnessScale(float scale) {
		showIndicator(R.drawable.ic_light, scale);
	}

	// 音量改变
	final void setVolume(int progress) {
		// Clamps to 0 through maxVolume, so with a maximum of 15 a request of 16 sets 15. Flags 0
		// shows no system volume UI.
		if (progress > maxVolume)
			progress = maxVolume;
		else if (progress < 0)
			progress = 0;
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
	}

	/**
	 * Only draws the indicator; setVolume sets the stream volume.
	 */
	final void setVolumeScale(float scale) {
		showIndicator(R.drawable.ic_volume, scale);
	}

	private View.OnClickListener lockListener = new LockListener(this);

	private View.OnClickListener aspectListener = new AspectListener(this);

	private View.OnClickListener switchListener = new SwitchListener(this);

	private View.OnClickListener anchorClickListener = new LiveSwitchClickListener(this);

	private View.OnLongClickListener anchorLongClickListener = new ThumbnailLongClickListener(this);

	private View.OnClickListener closeClickListener = new CloseClickListener(this);

	/**
	 * Shows the popup at the anchor's top-left screen corner. setOverlayWindow must run first,
	 * because it reads anchor and the window type has to be set before the popup is shown.
	 */
	public void setAnchorView(View view) {
		anchor = view;
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);// 获取锚点View在屏幕上的左上角坐标位置
		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());

		setOverlayWindow();

		// 设置PopupWindow的显示位置
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorRect.left,
				anchorRect.top);
		LogUtil.debug("lq", "location[0]:" + location[0] + " location[1]:"
				+ location[1] + " anchorRect.left:" + anchorRect.left
				+ " anchorRectbottom:" + anchorRect.bottom);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setOverlayWindow() {
		if (DeviceUtils.isIceCreamSandwichOrLater()) {
			try {
				anchor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
				Method setWindowLayoutType = PopupWindow.class.getMethod(
						"setWindowLayoutType", int.class);
				setWindowLayoutType.invoke(popupWindow,
						WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Nulls the popup, so repeat calls do nothing.
	 */
	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	public void showDefault() {
		show(3000);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		LogUtil.debug("VideoActivity", "onBackPressed!!+code:" + keyCode);
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			setVolume(savedVolume + (keyCode == KeyEvent.KEYCODE_VOLUME_UP ? 1 : -1));
			handler.removeMessages(HIDE_INDICATOR);
			handler.sendEmptyMessageDelayed(HIDE_INDICATOR, 500);
			return true;
		case KeyEvent.KEYCODE_VOLUME_MUTE:
			return super.dispatchKeyEvent(event);
		default:
			if (isLocked())
				showDefault();
			else {
				// Play/pause acts only on a key down with repeat count 0, so a press, held or not,
				// toggles once.
				if (event.getRepeatCount() == 0
						&& event.getAction() == KeyEvent.ACTION_DOWN
						&& (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
								|| keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
					togglePlay();
					show(3000);
				} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
						updatePlayIcon();
					}
				} else if (keyCode == KeyEvent.KEYCODE_BACK) {
					dismiss();
					mediaPlayer.goBack();
				} else {
					show(3000);
					return super.dispatchKeyEvent(event);
				}
				return true;
			}
			return true;
		}
	}

	/**
	 * Returns at once unless showing. showing is cleared even if an animation throws
	 * IllegalArgumentException, which is caught. The bottom fade-out's listener then removes the
	 * top bar.
	 */
	public void hide() {
		if (!showing)
			return;
		try {
			handler.removeMessages(4);
			handler.removeMessages(SHOW_PROGRESS);
			topPanel.startAnimation(fadeOutTop);
			bottomPanel.startAnimation(fadeOutBottom);
			if (anchorRow != null && hideRightAnim != null)
				anchorRow.startAnimation(hideRightAnim);
		} catch (IllegalArgumentException ex) {
			AppLog.logDebug("MediaController already removed");
		}
		showing = false;
	}

	public boolean isLocked() {
		return locked;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_fullscreen:
			setLevelPanelVisible(0, true);
			break;
		case R.id.button_back:
			setLevelPanelVisible(0, false);
			break;
		case R.id.close:
			dismiss();
			mediaPlayer.goBack();
			break;
		case R.id.button_video_share:
			Navigator.openVideoFrom(activity, activity.getCurrentVideo(), 2);
			break;
		}
	}

	/**
	 * A non-positive window brightness, such as -1 for the system default, reads as 0.5 and gives
	 * bar progress 500; 0.005 becomes 0.01 and gives 10. The brightness bar's maximum of 1000
	 * matches the division in BrightnessVolumeSeekListener.
	 */
	public void refreshLevels() {
		screenBrightnessLevel = activity.getWindow().getAttributes().screenBrightness;
		savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (screenBrightnessLevel <= 0.0F)
			screenBrightnessLevel = 0.5F;
		if (screenBrightnessLevel < 0.01F)
			screenBrightnessLevel = 0.01F;
		if (savedVolume < 0)
			savedVolume = 0;
		brightnessBar.setMax(1000);
		float progress = screenBrightnessLevel * 1000F;
		brightnessBar.setProgress((int) progress);
		volumeBar.setMax(maxVolume);
		volumeBar.setProgress(savedVolume);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch re-arms HIDE_SYSTEM_UI three seconds out, replacing any pending one.
		handler.removeMessages(HIDE_SYSTEM_UI);
		handler.sendEmptyMessageDelayed(HIDE_SYSTEM_UI, 3000L);
		// The touch layer sees each event first, and the default handling runs only when it
		// declines. gestureOverlay is created in setMediaPlayer.
		return gestureOverlay.handleTouch(event) || super.onTouchEvent(event);
	}

	/**
	 * Trackball motion brings the controls back but leaves the event unconsumed.
	 */
	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		show(3000);
		return false;
	}

	/**
	 * visible posts SHOW_LEVEL_PANEL immediately; otherwise HIDE_LEVEL_PANEL follows after
	 * hideDelay ms. Nothing pending is removed here.
	 */
	public void setLevelPanelVisible(int hideDelay, boolean visible) {
		if (visible)
			handler.obtainMessage(SHOW_LEVEL_PANEL).sendToTarget();
		else
			handler.sendEmptyMessageDelayed(HIDE_LEVEL_PANEL, hideDelay);
	}

	/**
	 * Landscape only; the battery view becomes visible on the first reading.
	 */
	public void setBatteryLevel(float level) {
		if (batteryView != null) {
			batteryView.setVisibility(View.VISIBLE);
			batteryView.setBattery(level);
			LogUtil.debug("MediaController", "mBatteryLEVEL:" + level);
		}
	}

	public void setDownloadRate(String rate) {

	}

	/**
	 * Does nothing in portrait, where the name view stays null.
	 */
	public void setFileName(String fileName) {
		if (fileNameText != null)
			fileNameText.setText(fileName);
	}

	/**
	 * Updates only the first anchor image; a null or empty list changes nothing.
	 */
	public void setLiveData(LinkedList<BaseVideoBean> data) {
		if (data != null && !data.isEmpty()) {
			anchorImage0.setImageUrl(data.get(0).getAnchor_img(),
					activity.getImageLoader());
		}
	}

	/**
	 * Reads the duration once. A duration of 1000 or less, or 18000000 or more, disables seeking
	 * for every controller, because the flag is static. Each call builds a new touch layer with
	 * its gesture listener enabled and refreshes the play icon.
	 */
	public void setMediaPlayer(PlayerControl mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
		if (VideoController.this.mediaPlayer != null) {
            duration = VideoController.this.mediaPlayer.getDuration();
            Log.i("duration",""+duration);
            if (duration <= 1000 || duration >= 18000000) {
				seekEnabled = false;
			}
        }
		gestureOverlay = new TouchController(activity);
		gestureOverlay.setListener(controlCallback, true);
		updatePlayIcon();
	}

	public void setViewNum(String num) {
		viewNumText.setText(num);
	}

	public boolean isShowing() {
		return showing;
	}

	public void setShowing(boolean showing) {
		this.showing = showing;
	}

	/**
	 * Static, so every controller shares it; setMediaPlayer only clears it, and SeekListener reads
	 * it.
	 */
	static boolean seekEnabled = true;

	private SeekBar.OnSeekBarChangeListener seekListener = new SeekListener(this);

	/**
	 * 显示控制条
	 * */
	public void show(int timeout) {
		if (timeout != 0) {
			handler.removeMessages(FADE_OUT);
			handler.sendMessageDelayed(handler.obtainMessage(FADE_OUT), timeout);
		}
		if (!showing) {
			dimButtons(true);
			handler.removeMessages(HIDE_SYSTEM_UI);
			setStatusBarVisible(true);
			lockButton.requestFocus();
			topPanel.startAnimation(fadeInTop);
			bottomPanel.startAnimation(fadeInBottom);
			if (anchorRow != null && showRightAnim != null)
				anchorRow.startAnimation(showRightAnim);
			// Set here as well as in ShowAnimationListener, so the top bar appears without waiting
			// for the animation to end.
			topBar.setVisibility(View.VISIBLE);
			updatePlayIcon();
			handler.sendEmptyMessage(4);
			handler.sendEmptyMessage(SHOW_PROGRESS);
			// Set last; hide checks it to decide whether to animate out.
			showing = true;
		}
	}
}
