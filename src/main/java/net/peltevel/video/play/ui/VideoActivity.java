/*
 * Drives one playback through gated stages. onCreate reads the intent, builds the views, registers
 * the receivers and starts the URL lookup; onStart binds PlayerService through serviceConnection.
 * The flags surfaceReady, serviceBound and windowFocused, together with videoUri, gate message 0
 * on mainHandler, and openWhenReady checks them again when surfaceCreated, onWindowFocusChanged or
 * onParseFinished runs. Once the player is prepared, every PlayerControl call passes through
 * isPlayerReady. Leaving ends in finishWithResult or releasePlayer, which on ICS and later kill
 * the process.
 */
package net.peltevel.video.play.ui;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.utils.FileUtils;
import io.vov.vitamio.utils.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.util.DeviceUtils;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.PropertiesFileUtils;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.lib.basecommon.util.data.NetworkType;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.video.R;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.SocialLogin;
import net.peltevel.video.play.parse.BitmapSaver;
import net.peltevel.video.play.parse.ParseCallback;
import net.peltevel.video.play.parse.UriExtractor;
import net.peltevel.video.play.parse.VideoParseLoader;
import net.peltevel.video.ui.fragment.VideoDetailListFragment;
import net.peltevel.video.ui.widget.IYNetWorkImageView;

/**
 * 播放页：解析视频地址后通过PlayerService播放
 *
 * The intent carries the video ("video", a BaseVideoBean), an anchor ("anchor_id") whose live
 * is looked up first, or a video id ("vid", from a push) looked up with get_video.m. Its api_url
 * goes through the parse plug-in (VideoParseLoader); the URL found is opened once the surface,
 * the service and the window focus are all there. The page below it is VideoDetailListFragment.
 */
@SuppressLint("HandlerLeak")
public class VideoActivity extends FragmentActivity implements View.OnClickListener, ParseCallback, SurfaceCallbackListener, PlayerControl {

	// VideoView播放器控件(继承自SurfaceView)
	VideoView videoView;

	/**
	 * Null when the intent names only an anchor or a vid; prepareVideo then either looks the video
	 * up by id or leaves the bean to the parse task.
	 */
	BaseVideoBean videoBean;
	/**
	 * Passed to VideoParseLoader as its referer; may be null.
	 */
	private String anchorId;
	private String videoId;

	/**
	 * Lock state handed to each new VideoController; initController first copies it back from the
	 * controller being replaced.
	 */
	private boolean screenLocked;
	/**
	 * True between a registering and an unregistering call of toggleReceivers; onDestroy reads it
	 * so it unregisters only what is registered.
	 */
	private boolean receiversRegistered = false;
	/**
	 * The URL to open; null until a successful parse puts it into the intent, and openWhenReady
	 * sends nothing while it is null.
	 */
	Uri videoUri;
	/**
	 * Scale mode passed to VideoView.setScaleMode by updateVideoLayout and scaleVideo;
	 * setLayoutMode changes it.
	 */
	int layoutMode = 1;

	// 文件名
	String title;
	private View videoRoot;
	private View bottomBar;
	private View bottomPanel;
	private View controlsPanel;
	/**
	 * Shows either the opening title from updateTitle or the buffering percentage from
	 * updateProgress; whichever ran last is what is seen.
	 */
	private TextView statusText;

	// 关闭播放的按钮
	private ImageButton closeButton;

	// 加载动画
	private ImageView loadingImage;

	// 是否显示字幕
	private boolean subShown;
	private View alertView;
	private boolean fromStart;
	int loopCount;
	private float startPosition;
	/**
	 * Shown by the controller through updateBattery, in landscape only.
	 */
	float batteryLevel;
	private String subPath;
	/** The parse task's "error" extra (201: the video can't be resolved), handed back as result. */
	private int errorCode;

	int parentId;
	TextView subtitleText;
	ImageView subtitleImage;
	/**
	 * Also started from showLoading whenever it is not already running.
	 */
	AnimationDrawable loadingAnimation;

	// 是否使用硬件解码
	boolean hwCodec = true;

	boolean saveUri;

	/**
	 * Null until the service connection supplies it; scaleVideo and updateVideoLayout call it
	 * without isPlayerReady, so their callers must make sure it exists.
	 */
	PlayerService player;
	/**
	 * Set at the very end of onCreate, after the Vitamio check passes; while it is false, onStart,
	 * onStop, onResume, onPause and onDestroy skip their work and isPlayerReady is false.
	 */
	private boolean created = false;
	boolean paused = false;

	/**
	 * When true and no prepared player exists, onResume reopens videoUri.
	 */
	boolean closeComplete = false;

	/**
	 * Cleared by reOpen and onParseFinished right before they request an open.
	 */
	AtomicBoolean pendingOpen = new AtomicBoolean(false);

	/**
	 * Null until playback starts; initController replaces it on each start and on each
	 * configuration change while prepared.
	 */
	VideoController mediaController;

	private BatteryReceiver batteryReceiver;
	private ConnectivityReceiver connectivityReceiver;
	private PlayReceiver playReceiver;

	/**
	 * Only stored, by setAnchorThumbnail.
	 */
	private String anchorThumbnail;
	// 主播大图
	private IYNetWorkImageView anchorImage;

	/**
	 * Both filters are static and shared; connectivityFilter registers two receivers,
	 * ConnectivityReceiver and PlayReceiver.
	 */
	private final static IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
	private final static IntentFilter batteryChangedFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

	/**
	 * On a switch to mobile data it pauses and asks whether to go on (ContinueClickListener: go on
	 * and stop asking, RetryClickListener: go on this time, ExitClickListener: leave). Once
	 * "continue" is stored it asks no more.
	 */
	class PlayReceiver extends BroadcastReceiver {
		final VideoActivity activity = VideoActivity.this;

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the mobile type gprs triggers; a later change back to another network neither
			// hides the alert nor resumes playback here.
			if ("gprs".equals(NetworkType.getNetworkType(context))
					&& SharedPrefs.getInt(ApiUrls.wifiPlayHintKey, 0) != ApiUrls.wifiHintContinue) {
				activity.pauseIfPlaying();
				activity.showAlert(true);
			}
		}
	}

	/**
	 * This guards every player call: onCreate must have finished, the service must be connected
	 * and the player prepared.
	 */
	private boolean isPlayerReady() {
		return created && player != null && player.isPrepared();
	}

	/**
	 * player must be non-null here; this method does not check.
	 */
	final void updateVideoLayout() {
		// Passes 0.0F and the player's current size and aspect ratio, so it is run again whenever
		// the surface, the mode or the orientation changes.
		videoView.setScaleMode(layoutMode, 0.0F, player.getVideoWidth(), player.getVideoHeight(), player.getVideoAspectRatio());
	}

	/** The start position as a fraction of the duration; -1 (none given) starts at the beginning. */
	final float getStartFraction() {
		return startPosition;
	}

	private void updateTitle() {
		if (statusText != null && title != null) {
			// The formatted string goes through Html.fromHtml, so markup in the resource shows
			// styled around the title.
			statusText.setText(Html.fromHtml(getString(R.string.video_opening_url, title)));
		}
	}

	/**
	 * Every call overwrites each option with the intent's value or with its default, so an intent
	 * without an extra resets that field. The bean and title change only when a video extra is
	 * present.
	 */
	private void loadIntent(Intent intent) {
		Uri uri = UriExtractor.getUriFromIntent(intent);
		BaseVideoBean bean = (BaseVideoBean) intent.getSerializableExtra("video");
		if (bean != null) {
			videoBean = bean;
			title = bean.getName();
		}
		videoUri = uri;
		screenLocked = intent.getBooleanExtra("lockScreen", false);
		fromStart = intent.getBooleanExtra("fromStart", false);

		saveUri = intent.getBooleanExtra("saveUri", true);
		// -1 means no start position was passed.
		startPosition = intent.getFloatExtra("startPosition", -1);
		loopCount = intent.getIntExtra("loopCount", 1);
		parentId = intent.getIntExtra("parentId", 0);
		subPath = intent.getStringExtra("subPath");
		subShown = intent.getBooleanExtra("subShown", true);
		// Without the extra this is false, replacing the field's initial true; initViews has
		// already attached the view with the earlier value, and onStart binds the service with
		// whatever is current.
		hwCodec = intent.getBooleanExtra("hwCodec", false);

		Log.i("L: %b, N: %s, S: %b, P: %f, LP: %d", screenLocked, title, fromStart, startPosition, loopCount);
	}

	/**
	 * This saves nothing and releases the current player if it is prepared, then opens the same
	 * URI again from the intent.
	 */
	private void reOpen(Uri newUri, String newTitle, boolean autoplay) {
		if (isPlayerReady()) {
			LogUtil.log("VideoActivity", "reOpen:");
			player.stopPlayback();
			player.releasePlayer();
		}

		// Writes into the activity's own intent so that the following loadIntent, and any later
		// one, read the new values.
		Intent i = getIntent();
		if (mediaController != null) {
			// The current lock state survives the reopen through the lockScreen extra.
			i.putExtra("lockScreen", mediaController.isLocked());
		}
		i.putExtra("fromStart", autoplay);
		i.putExtra("displayName", newTitle);
		i.setData(newUri);
		loadIntent(i);
		videoUri = newUri;
		if (videoRoot != null)
			videoRoot.invalidate();

		if (pendingOpen != null)
			pendingOpen.set(false);
		// reopenVideo passes autoplay false, so on that path no message 0 is sent from here.
		if (surfaceReady) {
			if (autoplay)
				mainHandler.sendEmptyMessage(0);
		}
	}

	private void initViews(int layout) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(layout);
		// Removing the window background avoids drawing it beneath the full-screen video.
		getWindow().setBackgroundDrawable(null);
		videoRoot = findViewById(R.id.video_root);
		videoView = (VideoView) findViewById(R.id.video_view);
		videoView.attach(this, this, hwCodec);

		bottomBar = findViewById(R.id.controller);
		subtitleText = (TextView) findViewById(R.id.subtitle_text);
		subtitleImage = (ImageView) findViewById(R.id.subtitle_image);
		statusText = (TextView) findViewById(R.id.load_text);
		bottomPanel = findViewById(R.id.sub_panel);
		loadingImage = (ImageView) findViewById(R.id.loading_image);
		// The animation object is kept so showLoading can check whether it is already running.
		loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_animation);
		loadingImage.setBackgroundDrawable(loadingAnimation);

		controlsPanel = findViewById(R.id.loading_layout);
		closeButton = (ImageButton) findViewById(R.id.video_exit);
		closeButton.setOnClickListener(this);
		// showLoading uses controlsPanel without a null check, so this call must follow the lookup
		// above.
		showLoading();
		anchorImage = (IYNetWorkImageView) findViewById(R.id.anchor_image);

		// Created here, before onCreate's toggleReceivers registers it; the three alert buttons
		// below share this one receiver.
		playReceiver = new PlayReceiver();
		alertView = findViewById(R.id.play_alert);
		findViewById(R.id.play_alert_continue).setOnClickListener(new ContinueClickListener(playReceiver));
		findViewById(R.id.play_alert_retry).setOnClickListener(new RetryClickListener(playReceiver));
		findViewById(R.id.play_alert_exit).setOnClickListener(new ExitClickListener(playReceiver));
	}

	private void prepareResult(int result) {
		// Message 12 is removed so it cannot fire after the result is set.
		mainHandler.removeMessages(12);
		Intent intent = new Intent();
		if (videoUri != null)
			intent.putExtra("filePath", videoUri.toString());
		if (errorCode != 0)
			intent.putExtra("error", errorCode);
		if (isPlayerReady()) {
			// The position is a fraction of the duration, for example 30000 of 120000 ms gives
			// 0.25. Without a prepared player the result carries only filePath.
			intent.putExtra("position", (double) player.getCurrentPosition() / player.getDuration());
			intent.putExtra("duration", player.getDuration());
		}

		// Only -7 shows a toast; every other result passes through silently.
		switch (result) {
		case -7:
			ToastUtil.showLongResource(R.string.open_video_error);
			break;
		default:
			break;
		}
		setResult(result, intent);
	}

	/**
	 * -7 is what onParseFinished passes after a failed parse.
	 */
	final void finishWithResult(int result) {
		prepareResult(result);
		// On ICS and later every result except -7 kills the process. -7 always just finishes.
		if (DeviceUtils.isIceCreamSandwichOrLater() && result != -7) {
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			finish();

		}
	}

	final void setControlsVisibility(int visibility) {
		if (controlsPanel != null) {
			// The layout params are changed in place before the visibility is set.
			ViewGroup.LayoutParams params = controlsPanel.getLayoutParams();
			if (DeviceUtils.isPortrait(this)) {
				// 233 dp matches the portrait video height used by VideoView.
				params.height = DeviceInfo.dpToPx(this, 233.0F);
			} else {
				params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			}
			updateTitle();
			controlsPanel.setVisibility(visibility);
		}
	}

	final void setProgressVisibility(int visibility) {
		if (loadingImage != null) {
			loadingImage.setVisibility(visibility);
		}
	}

	/** While buffering, the loading text shows how much is in. */
	final void updateProgress() {
		// getBufferProgress is truncated to an int, so 42.7 shows as 42.
		if (statusText != null && player != null) {
			statusText.setText(getString(R.string.video_layout_buffering_progress, (int) player.getBufferProgress()));
		}
	}

	/**
	 * Runs once from onCreate and reads only the three values that decide how to look the video
	 * up; loadIntent reads the rest after parsing. Unlike loadIntent, it sets videoBean to null
	 * when the extra is absent.
	 */
	private void loadVideoFromIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			videoBean = (BaseVideoBean) intent.getSerializableExtra("video");
			anchorId = intent.getStringExtra("anchor_id");
			videoId = intent.getStringExtra("vid");
			if (videoBean != null) {
				title = videoBean.getName();
			}
		}
	}

	/**
	 * Resolves the play URL; onParseFinished gets the result. A video given only by its id is
	 * looked up first (VideoByIdCallback comes back here with it).
	 */
	final void prepareVideo() {
		// The id lookup is used only when no bean came with the intent; otherwise anchorId and the
		// bean go straight to the parse loader.
		if (videoBean == null && !TextUtils.isEmpty(videoId)) {
			VideoApi.getVideo(videoId, new VideoByIdCallback(this));
			return;
		}
		new VideoParseLoader(this, anchorId, videoBean, this).load();
	}

	/**
	 * The page below the video (VideoDetailListFragment): the anchor, the lives recommended with
	 * this one and the floating menu, for the video that is going to play.
	 */
	private void showDetails() {
		// videoBean must be non-null here; every getter below is called on it without a check.
		Bundle args = new Bundle();
		args.putSerializable("video_current", videoBean);
		args.putInt("views_count", videoBean.getViews());
		args.putString("name", videoBean.getName());
		args.putString("anchor_name", videoBean.getAnchor_name());
		args.putString("video_id", videoBean.getId());
		args.putString("column_id", videoBean.getColumn_id());
		args.putString("anchor_id", videoBean.getAnchor_id());
		args.putString("api_url", videoBean.getApi_url());
		args.putLong("video_time", videoBean.getOnline_time());
		VideoDetailListFragment details = new VideoDetailListFragment();
		details.setArguments(args);
		// commitAllowingStateLoss lets the replace go through even when the parse result arrives
		// after the state was saved, where commit would throw IllegalStateException.
		getSupportFragmentManager().beginTransaction().replace(R.id.sub_panel, details).commitAllowingStateLoss();
	}

	/**
	 * The joined video is kept (newest join_time first) for the circle menus.
	 */
	private void saveJoinedVideo() {
		// A bean without an id is not stored.
		if (videoBean != null && videoBean.getId() != null) {
			videoBean.setJoin_time(System.currentTimeMillis());
			DatabaseSession.getInstance(getApplicationContext()).insert(videoBean);
		}
	}

	/**
	 * This runs on every configuration change while prepared. The old controller's lock state is
	 * carried over before it is dismissed.
	 */
	final void initController() {
		if (mediaController != null) {
			screenLocked = mediaController.isLocked();
			mediaController.dismiss();
		}
		mediaController = new VideoController(this, screenLocked);
		mediaController.setMediaPlayer(this);
		// The controller is anchored to the window's root view rather than to the VideoView
		// itself.
		mediaController.setAnchorView(videoView.getRootView());
		// The file name and the battery level are shown only in landscape.
		if (!DeviceUtils.isPortrait(this)) {
			updateFileName();
		}
		updateBattery();
	}

	/**
	 * The receivers are registered on one call and unregistered on the next. receiversRegistered
	 * records which state applies.
	 */
	private void toggleReceivers() {
		if (!receiversRegistered) {
			batteryReceiver = new BatteryReceiver(this);
			registerReceiver(batteryReceiver, batteryChangedFilter);
			connectivityReceiver = new ConnectivityReceiver(this);
			registerReceiver(connectivityReceiver, connectivityFilter);
			// playReceiver listens for the same connectivity broadcast as connectivityReceiver.
			registerReceiver(playReceiver, connectivityFilter);
			receiversRegistered = true;
		} else {
			try {
				if (batteryReceiver != null)
					unregisterReceiver(batteryReceiver);
				if (connectivityReceiver != null)
					unregisterReceiver(connectivityReceiver);
				if (playReceiver != null)
					unregisterReceiver(playReceiver);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			// The flag is cleared even when an unregister call threw, as unregisterReceiver does
			// for a receiver that is not registered.
			receiversRegistered = false;
		}
	}

	private void updateFileName() {
		if (videoUri != null) {
			String name;
			// A missing or file scheme is treated as a local path. An existing title is kept; the
			// URI name only fills a missing one.
			if (videoUri.getScheme() == null || videoUri.getScheme().equals("file")) {
				name = FileUtils.getName(videoUri.toString());
			} else {
				name = videoUri.getLastPathSegment();
			}
			if (name == null)
				name = "null";
			if (title == null)
				title = name;
			// mediaController must already exist; initController calls this after creating it.
			mediaController.setFileName(title);
		}
	}

	private void releasePlayer() {
		if (player != null) {
			// On ICS and later this kills the process and returns. The service is stopped and
			// released only on older versions.
			if (DeviceUtils.isIceCreamSandwichOrLater()) {
				android.os.Process.killProcess(android.os.Process.myPid());
				return;
			}
			player.stopPlayback();
			player.releasePlayer();
		}
	}

	/**
	 * Does nothing until initController has created the controller.
	 */
	final void updateBattery() {
		if (mediaController != null) {
			if (!DeviceUtils.isPortrait(this)) {
				mediaController.setBatteryLevel(batteryLevel);
			}
		}
	}

	/** Playback has started: the controls are built for it and the video is kept as joined. */
	final void onStartPlayback() {
		initController();
		saveJoinedVideo();
	}

	/** Connected, and no question about mobile data is waiting. */
	final boolean isConnected() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected() && (alertView == null || alertView.getVisibility() != View.VISIBLE);
	}

	final void showAlert(boolean show) {
		if (alertView != null)
			alertView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Needs a prepared player and applies the same defaults on every call; the subtitle file is
	 * added again each time while subPath is set.
	 */
	final void resetVideoState() {
		if (isPlayerReady()) {

			// 512 * 1024 = 524288 bytes.
			player.setBufferSize(512 * 1024);
			player.setVideoQuality(0);
			player.setDeinterlace(false);
			player.setVolume(1f, 1f);

			player.setTimedTextEncoding("auto");

			((ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams()).bottomMargin = 10;
			// Setting the params again makes the 10-pixel bottom margin take effect.
			bottomBar.setLayoutParams(bottomBar.getLayoutParams());

			player.setTimedTextShown(subShown);
			// An external subtitle file is added only when subPath is non-empty.
			if (!TextUtils.isEmpty(subPath)) {
				player.addTimedTextSource(subPath);
			}

			if (videoView != null && isPlayerReady()) {
				updateVideoLayout();
			}
		}
	}

	/**
	 * 根据手势的缩放比例计算视频缩放倍数，宽高不超过2048，倍数不小于0.5
	 */
	@Override
	public float scaleVideo(float rate) {

		// player is read without a check, so this may only be called while a player exists.
		int width = player.getVideoWidth();
		int height = player.getVideoHeight();
		float ratio = player.getVideoAspectRatio();
		// ori is the current zoom: fixedSize 720 over a 720-pixel-high video gives 1.0, and a
		// gesture rate of 1.5 then gives sc 1.5.
		float ori = videoView.fixedSize / (float) height;
		float sc = ori + (rate - 1f);
		// For a 1920-wide video, sc 1.2 would give 2304 pixels, so sc becomes 2048 / 1920, about
		// 1.067.
		if (width * sc >= 2048f) {
			sc = 2048f / width;
		}
		// The width cap is applied first and the height cap second, so whichever limit is smaller
		// wins.
		if (height * sc >= 2048f) {
			sc = 2048f / height;
		}
		if (sc < 0.5f) {
			sc = 0.5f;
		}
		// The new fixedSize is the base of the next gesture's ori, so zooms accumulate.
		videoView.fixedSize = (int) (height * sc);
		videoView.setScaleMode(layoutMode, 0, width, height, ratio);
		return sc;
	}

	@Override
	public void play() {
		if (isPlayerReady())
			player.startPlayback();
	}

	@Override
	public void setLayoutMode(int mode) {
		layoutMode = mode;
		// Checks only that the player exists, not that it is prepared; the mode is stored either
		// way.
		if (player != null)
			updateVideoLayout();
	}

	@Override
	public void seekTo(long msec) {
		// The service takes a fraction of the duration, not milliseconds: 30000 ms of 120000 gives
		// 0.25.
		if (isPlayerReady())
			player.seekTo((float) ((double) msec / player.getDuration()));
	}

	/**
	 * Receives message 0, which opens the video, and message 12, which prepareResult cancels;
	 * onDestroy drops every pending message.
	 */
	Handler mainHandler = new VideoActivityHandler(this);

	/**
	 * The parse result's URL and bean go into the activity's own intent, so that what the caller
	 * asked (loop count, start position) stays. A failure shows the error and closes, handing the
	 * parse error back.
	 */
	@Override
	public void onParseFinished(Intent result, boolean success) {
		// A result that arrives after the user has left is dropped.
		if (isFinishing())
			return;
		if (!success) {
			// 0 when the task set no error extra, in which case prepareResult adds none.
			errorCode = result.getIntExtra("error", 0);
			finishWithResult(-7);
			return;
		}
		Intent intent = getIntent();
		intent.setData(result.getData());
		// The extras include the parsed bean under video, which loadIntent takes as the new
		// videoBean and title.
		intent.putExtras(result);
		loadIntent(intent);
		updateTitle();
		showDetails();
		// A message 0 that came before the URL opened nothing; this one opens it.
		pendingOpen.set(false);
		openWhenReady();
	}

	/** Message 0 opens the video once the URL, the surface, the service and the focus are all there. */
	private void openWhenReady() {
		// Any call that finds all four present sends a message 0, so another one follows when, for
		// example, focus returns.
		if (videoUri != null && surfaceReady && serviceBound && windowFocused)
			mainHandler.sendEmptyMessage(0);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceReady = true;
		if (player != null) {
			// If the service connected first, the player gets the new holder at once.
			player.setSurfaceHolder(holder);
		}
		openWhenReady();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// A size change recomputes the scale without waiting for the player to be prepared.
		if (player != null)
			updateVideoLayout();
	}

	/**
	 * false switches to portrait and shows the bottom panel, and true switches to landscape and
	 * hides it.
	 */
	@Override
	public void setLandscape(boolean landscape) {
		// The brightness and volume panel is closed before the orientation changes.
		if (mediaController != null)
			mediaController.setLevelPanelVisible(0, false);

		if (!landscape) {
			setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			bottomPanel.setVisibility(View.VISIBLE);
		} else {
			setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			bottomPanel.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		LogUtil.log("VideoActivity", "onSaveInstanceState mCreated:" + created);
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

	/**
	 * This does nothing while buffering or when already playing.
	 */
	final void resumePlayback() {
		if (isPlayerReady()) {

			if (player.isBuffering()) {
				return;
			}
			Log.i("VideoActivity#startPlayer");

			if (player.isPlaying()) {
				return;
			}

			player.startPlayback();

		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared first, so openWhenReady sends nothing until a new surface is created.
		surfaceReady = false;
		if (player != null && player.isPrepared()) {
			if (player.isPlaying()) {
				player.pausePlayback();
				player.setAspectMode(1);
			}
			player.clearDisplay();
			// In full-screen mode playback restarts even though the surface is gone.
			if (player.isFullScreen())
				player.startPlayback();

		}
	}

	@Override
	public boolean isPlaying() {
		return isPlayerReady() && player.isPlaying();
	}

	@Override
	public void pauseIfPlaying() {
		if (isPlayerReady())
			player.pausePlayback();
	}

	@Override
	public void pause() {
		if (isPlayerReady())
			player.pausePlayback();
	}

	@Override
	public long getDuration() {
		// Milliseconds, or 0 when not ready; seekTo converts milliseconds back into a fraction.
		return isPlayerReady() ? player.getDuration() : 0;
	}

	@Override
	public long getCurrentPosition() {
		return isPlayerReady() ? player.getCurrentPosition() : 0;
	}

	@Override
	public void goBack() {

		// Same path as the back key: in landscape it only returns to portrait.
		onBackPressed();
	}

	@Override
	public int getBufferPercent() {
		// The player reports buffering as a whole percent.
		return isPlayerReady() ? (int) player.getBufferProgress() : 0;
	}

	/**
	 * Set and cleared by surfaceCreated and surfaceDestroyed.
	 */
	boolean surfaceReady = false;
	/**
	 * Cleared in onStop after unbinding.
	 */
	boolean serviceBound = false;
	/**
	 * Mirrors the last onWindowFocusChanged.
	 */
	boolean windowFocused = false;
	Object lock = new Object();
	/**
	 * Created in onCreate after the Vitamio check and bound on every onStart.
	 */
	private ServiceConnection serviceConnection;

	@Override
	public void hideLoading() {
		// Only the image is hidden; the animation and controlsPanel are left as they are.
		if (loadingImage != null) {
			loadingImage.setVisibility(View.GONE);
		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void takeScreenshot() {
		// Readability of external storage is turned into a mounted or unmounted state, and only
		// mounted goes on.
		String state = PropertiesFileUtils.isExternalStorageReadable() ? Environment.MEDIA_MOUNTED : Environment.MEDIA_UNMOUNTED;

		if (Environment.MEDIA_MOUNTED.equals(state) == false) { //没有SD卡
			ToastUtil.showShortResource(R.string.err_no_sdcard1);
			return;
		}

		// Without a player or a frame, uri stays null and the failure toast shows.
		Bitmap bitmap = player == null ? null : player.getCurrentFrame();
		Uri uri = null;
		if (bitmap != null) {
			// 生成文件名
			File outDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Player");
			if (!outDir.exists()) {
				outDir.mkdirs();
			}
			// Named by the current time to the second, in Pictures/Player, which is created on
			// first use.
			File file = new File(outDir.getPath() + "/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");

			if (BitmapSaver.saveBitmapToPath(file.getPath(), bitmap)) {
				uri = Uri.fromFile(file);
			}
		}

		if (uri != null) {
			// 需要刷新相册
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			ToastUtil.showLongText(getString(R.string.video_screen_shot_success, uri.getPath()));
		} else {
			ToastUtil.showShortResource(R.string.save_frame_failed);
		}
	}

	/**
	 * Reopens the current URI under the current title without autoplay.
	 */
	public void reopenVideo() {
		reOpen(videoUri, title, false);
	}

	public void showLoading() {

		// controlsPanel must already exist; initViews looks it up before calling this.
		controlsPanel.setVisibility(View.VISIBLE);
		updateTitle();
		// The running check keeps a second call from restarting the animation.
		if (loadingAnimation != null && !loadingAnimation.isRunning()) {
			loadingAnimation.start();
		}

	}

	public ImageLoader getImageLoader() {
		// The loader set up in IYQApplication.onCreate with its memory cache.
		return ImageLoaderManager.getInstance().getImageLoader();
	}

	public BaseVideoBean getCurrentVideo() {
		return videoBean;
	}

	/**
	 * The videos joined most recently, newest first, at most 5; with change, the one playing is
	 * left out (the ones to change to).
	 */
	public LinkedList<BaseVideoBean> getVideoList(boolean change) {
		LinkedList<BaseVideoBean> videoList = new LinkedList<BaseVideoBean>();
		// With change one extra row is fetched: if the playing video is among the six, skipping it
		// leaves five; if it is not, the size check below drops the sixth.
		for (BaseVideoBean bean : DatabaseSession.getInstance(getApplicationContext()).query(BaseVideoBean.class, null, "join_time DESC", null, change ? 6 : 5, 0)) {
			if (change && videoBean != null && TextUtils.equals(bean.getId(), videoBean.getId()))
				continue;
			if (videoList.size() < 5)
				videoList.add(bean);
		}
		return videoList;
	}

	/** The lives shown beside the landscape controls, to switch to. */
	public Collection<BaseVideoBean> getAnchors(boolean change) {
		// Returns the same recent list as getVideoList.
		return getVideoList(change);
	}

	public int getScreenOrientation() {
		// One of Configuration's ORIENTATION_ constants.
		return getResources().getConfiguration().orientation;
	}

	/** The picture of the anchor shown below (VideoDetailListFragment); "" when it has none. */
	public void setAnchorThumbnail(String url) {
		anchorThumbnail = url;
	}

	/**
	 * The anchor's picture over the video; asked again, it goes away. An anchor without a
	 * picture shows nothing.
	 */
	public void showAnchorDetail(String url) {
		if (anchorImage == null || TextUtils.isEmpty(url))
			return;
		if (anchorImage.getVisibility() != View.VISIBLE) {
			anchorImage.setImageUrl(url, getImageLoader());
			anchorImage.setVisibility(View.VISIBLE);
		} else {
			anchorImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		LogUtil.log("VideoActivity", "onBackPressed!!");
		// In landscape, back returns to portrait instead of leaving. Only in portrait does the
		// activity close and the video view get hidden.
		if (!DeviceUtils.isPortrait(this)) {
			setLandscape(false);
		} else {
			super.onBackPressed();
			if (videoView != null) {
				// Hidden after super.onBackPressed has started finishing the activity.
				videoView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.video_exit:
			// toggleReceivers flips the state, so a first close click unregisters the receivers
			// registered in onCreate and a second would register them again.
			toggleReceivers();
			// The player is released only when it is not playing.
			if (player != null && !player.isPlaying()) {
				LogUtil.log("VideoActivity", "vPlayer release");
				releasePlayer();
			}
			if (mediaController != null) {
				mediaController.dismiss();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The layout is recomputed with the new orientation's screen size, and the controller is
		// rebuilt for it.
		if (isPlayerReady()) {
			LogUtil.log("acme_game", "onConfigurationChanged");
			updateVideoLayout();
			initController();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.log("VideoActivity", "onCreate mCreated:" + created);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// When the check fails, created stays false, so every lifecycle method below skips its
		// work.
		if (!LibsChecker.checkVitamioLibs(this))
			return;

		// Must exist before onStart binds the service.
		serviceConnection = new VideoActivityServiceConnection(this);

		// The session id is copied before the video data is loaded.
		ApiUrls.sessionId = SocialLogin.getSessionId();
		// 加载视频数据
		loadVideoFromIntent();
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initViews(R.layout.activity_video);
		// Runs after initViews so that playReceiver exists when it is registered.
		toggleReceivers();
		// Set before prepareVideo, since isPlayerReady and the lifecycle methods check it.
		created = true;
		prepareVideo();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.log("VideoActivity", "onDestory mCreated:" + created);
		if (created) {
			if (receiversRegistered)
				toggleReceivers();
			// Pending open and result messages are dropped so none runs after destruction.
			mainHandler.removeCallbacksAndMessages(null);
			// The player is released only if it is prepared and not playing.
			if (isPlayerReady() && !player.isPlaying()) {
				releasePlayer();
			}
			if (mediaController != null) {
				mediaController.dismiss();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.log("VideoActivity", "onPause mCreated:" + created);
		// Only pauses; the service stays bound until onStop.
		if (created && isPlayerReady()) {
			if (player.isPlaying()) {
				player.pausePlayback();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.log("VideoActivity", "onResume mCreated:" + created + " mCloseComplete:" + closeComplete);
		if (created) {
			if (isPlayerReady()) {
				// Playback stays paused while the keyguard restricts input.
				if (((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode())
					return;
				resumePlayback();
			} else if (closeComplete && videoUri != null) {
				// After the player has closed, returning to the screen opens the same URI again
				// without autoplay.
				reopenVideo();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.log("VideoActivity", "onStart mCreated:" + created);
		if (created) {
			// The service is bound on every start and unbound in onStop. The decoding flag goes to
			// it as isHWCodec.
			Intent service = new Intent(this, PlayerService.class);
			service.putExtra("isHWCodec", hwCodec);

			bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtil.log("VideoActivity", "onStop mCreated:" + created);
		if (created) {
			if (isPlayerReady()) {
				// The display is cleared while still bound, before unbinding.
				player.clearDisplay();
			}

			if (serviceBound) {
				unbindService(serviceConnection);
				serviceBound = false;
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Losing focus clears the flag, so no open message is sent until focus returns.
		windowFocused = hasFocus;
		openWhenReady();
	}

	/**
	 * The PlayerCallback given to PlayerService; as PlayerCallback describes, its calls become
	 * handler messages.
	 */
	PlayerCallback playerListener = new VideoPlayerListener(this);

	Handler handler = new SubtitleHandler(this);
}
