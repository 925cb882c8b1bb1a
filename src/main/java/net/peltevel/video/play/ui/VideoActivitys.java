/*
 * Plays one video through a bound PlayerService, drawing on a VideoView and driving a
 * VideoController through the PlayerControl methods. onCreate reads the video, match and vid
 * extras, builds the views and registers screen, user-present, battery and headset receivers.
 * onStart binds the service and onStop unbinds it. onParseFinished loads a source only when
 * surfaceReady, serviceBound and window focus all hold; it then reads the intent extras and sends
 * message 0 to mainHandler. Most player calls are guarded by isPlayerReady, which needs created, a
 * non-null service and a prepared player.
 */
package net.peltevel.video.play.ui;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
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

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.utils.FileUtils;
import io.vov.vitamio.utils.Log;
import io.vov.vitamio.widget.OutlineTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import net.peltevel.lib.basecommon.db.DatabaseHelper;
import net.peltevel.lib.basecommon.util.DeviceUtils;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.PropertiesFileUtils;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.video.R;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.Match;
import net.peltevel.video.bean.Video;
import net.peltevel.video.common.SocialLogin;
import net.peltevel.video.common.VideoCache;
import net.peltevel.video.play.parse.BitmapSaver;
import net.peltevel.video.play.parse.FontProvider;
import net.peltevel.video.play.parse.ParseCallback;
import net.peltevel.video.play.parse.UriExtractor;

/**
 * 使用VideoView播放视频
 *
 */
@SuppressLint("HandlerLeak")
public class VideoActivitys extends FragmentActivity implements View.OnClickListener, ParseCallback, SurfaceCallbackListener, PlayerControl {

	// VideoView播放器控件(继承自SurfaceView)
	VideoView videoView;

	/**
	 * Video from the "video" extra; loadVideoFromIntent and loadIntent both read it again from the
	 * current intent.
	 */
	private Video currentVideo;
	private Match currentMatch;
	/**
	 * Value of the "vid" extra, -1 when it is absent; -1 selects the title text in updateTitle and
	 * makes onCreate call prepareVideo and initController call onStartPlayback.
	 */
	private int videoId = -1;
	/**
	 * Record whose progress saveProgress fills and getProgressRatio reads; while it is null
	 * requestAgain returns true.
	 */
	private Video playingVideo;

	// 是否锁屏
	private boolean screenLocked;
	/**
	 * toggleReceivers flips between registering and unregistering on this flag, so its calls must
	 * alternate: onCreate registers, and the exit button or onDestroy unregisters.
	 */
	private boolean receiversRegistered = false;
	Uri videoUri;
	/**
	 * Scale mode handed to VideoView.setScaleMode; 0, 2, 3 and 4 pick special layouts there, and
	 * any other value, such as this default 1, fits the video inside the screen keeping its ratio.
	 */
	private int layoutMode = 1;

	// 文件名
	String title;
	private View videoRoot;
	private View bottomBar;
	private View bottomPanel;
	private View controlsPanel;
	private TextView statusText;

	// 关闭播放的按钮
	private ImageButton closeButton;

	// 加载动画
	private ImageView loadingImage;

	// 是否显示字幕
	private boolean subShown;
	private View overlayView;
	// 时间显示
	private TextView timeText;
	private boolean fromStart;
	int loopCount;
	/**
	 * Set from the "startPosition" extra, -1 when absent; setSource and reOpen fill that extra
	 * from the SharedPrefs key built from videoUri plus ".last".
	 */
	private float startPosition;
	/**
	 * Passed to the controller by updateBattery, and only in landscape.
	 */
	float batteryLevel;
	private String subPath;

	int parentId;
	OutlineTextView subtitleView;
	AnimationDrawable loadingAnimation;

	// 是否使用硬件解码
	boolean hwCodec = true;

	boolean saveUri;

	PlayerService playerService;
	private boolean created = false;
	boolean paused = false;

	boolean resumeOnPlug = false;
	boolean closeComplete = false;

	/**
	 * Cleared by setSource and reOpen each time a source is loaded.
	 */
	AtomicBoolean pendingOpen = new AtomicBoolean(false);

	private VideoController mediaController;

	private VideoActivitysScreenOnReceiver screenOnReceiver;
	private VideoActivitysUserPresentReceiver userPresentReceiver;
	private VideoActivitysBatteryReceiver batteryReceiver;
	private VideoActivitysHeadsetPlugReceiver headsetPlugReceiver;

	/**
	 * Matched by the literal action string, which is the same value as Intent.ACTION_USER_PRESENT.
	 */
	private final static IntentFilter userPresentFilter = new IntentFilter("android.intent.action.USER_PRESENT");
	private final static IntentFilter screenOnFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
	static {
		// The same filter also matches screen-off, so one receiver sees both screen changes.
		screenOnFilter.addAction(Intent.ACTION_SCREEN_OFF);
	}

	private final static IntentFilter headsetPlugFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
	private final static IntentFilter batteryChangedFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

	private boolean isPlayerReady() {
		return created && playerService != null && playerService.isPrepared();
	}

	/**
	 * Passes rate 0, which VideoView treats as "use the player's aspect ratio" because any rate at
	 * or below 0.01 falls back to ratio; playerService must not be null here.
	 */
	final void updateVideoLayout() {
		videoView.setScaleMode(layoutMode, 0.0F, playerService.getVideoWidth(), playerService.getVideoHeight(), playerService.getVideoAspectRatio());
	}

	/**
	 * Copies position and duration into the in-memory playingVideo and logs them; it does nothing
	 * when the service, the URI or that record is null.
	 */
	private void saveProgress() {
		if (playerService != null && videoUri != null) {
			if (playingVideo != null) {
				playingVideo.setPlay_progress(playerService.getCurrentPosition());
				playingVideo.setDuration(playerService.getDuration());
				String[] updateColumns = { "play_progress", "duration" };
				LogUtil.log("VideoActivity", "isnull:" + (playingVideo == null ? "空" : "非空") + " findById:progress:" + playingVideo.getPlay_progress() + " Duration:" + playingVideo.getDuration() + " Vid:" + playingVideo.getVid());

			}
		}
	}

	/** 已播放进度占总时长的比例，没有播放记录时返回7.7F */
	final float getProgressRatio() {
		if (playingVideo != null) {
			// Float division of progress by duration, for example 30000 of 120000 ms gives 0.25; a
			// duration of 0 gives Infinity or NaN rather than an exception.
			return playingVideo.getPlay_progress() * 1.0F / playingVideo.getDuration();
		}
		return 7.7f;
	}

	private void updateTitle() {
		// With no vid the opening string is filled with the video's title and parsed as HTML, so
		// currentVideo must be non-null on this branch; with a vid a fixed text is shown.
		if (videoId == -1) {
			statusText.setText(Html.fromHtml(getString(R.string.video_opening_url, currentVideo.getTitle())));
		} else {
			statusText.setText("即将播放...");
		}
	}

	private void loadIntent(Intent intent) {
		// A missing URI ends the activity with -7, which shows the open-error toast and calls
		// finish() instead of ending the process.
		Uri uri = UriExtractor.getUriFromIntent(intent);
		if (uri == null) {
			finishWithResult(-7);
			return;
		}
		String nowUri = uri.toString();
		Uri newUri;
		if (!nowUri.equals(uri.toString())) {
			newUri = Uri.parse(nowUri);
		} else {
			newUri = uri;
		}

		// Without the video extra (a video given only by its "vid") the title stays as it was.
		currentVideo = (Video) intent.getSerializableExtra("video");
		videoUri = newUri;
		screenLocked = intent.getBooleanExtra("lockScreen", false);
		if (currentVideo != null)
			title = currentVideo.getTitle();
		fromStart = intent.getBooleanExtra("fromStart", false);

		// Defaults: saveUri and subShown are true when absent, while hwCodec is false when absent
		// even though its field starts as true.
		saveUri = intent.getBooleanExtra("saveUri", true);
		startPosition = intent.getFloatExtra("startPosition", -1);
		// A missing loopCount counts as 1 and a missing parentId as 0.
		loopCount = intent.getIntExtra("loopCount", 1);
		parentId = intent.getIntExtra("parentId", 0);
		subPath = intent.getStringExtra("subPath");
		subShown = intent.getBooleanExtra("subShown", true);
		hwCodec = intent.getBooleanExtra("hwCodec", false);

		Log.i("L: %b, N: %s, S: %b, P: %f, LP: %d", screenLocked, title, fromStart, startPosition, loopCount);
	}

	/**
	 * Writes the controller's lock state, the saved start position and the autoplay flag back into
	 * the activity's own intent and rereads everything through loadIntent, so the fields and the
	 * intent stay in step.
	 */
	private void setSource(Uri data, String name, boolean autoplay) {
		Intent i = getIntent();
		if (mediaController != null) {
			i.putExtra("lockScreen", mediaController.isLocked());
		}
		// The key is built from videoUri before it is replaced by data, so the position saved
		// under the previous URI is used; 7.7 is returned when nothing is stored.
		i.putExtra("startPosition", SharedPrefs.getFloat(videoUri + ".last", 7.7f));
		i.putExtra("fromStart", autoplay);
		i.putExtra("displayName", name);
		i.setData(data);
		loadIntent(i);
		// Assigned after loadIntent, so the given URI wins over the one the extractor took from
		// the intent.
		videoUri = data;
		if (videoRoot != null)
			videoRoot.invalidate();

		if (pendingOpen != null)
			pendingOpen.set(false);
		// Message 0 is sent only when the surface exists and autoplay is set; without a surface
		// nothing is queued from here.
		if (surfaceReady) {
			if (autoplay)
				mainHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * White text with a black shadow of radius 2 and no offset; style 1 is Typeface.BOLD applied
	 * to typeface 0 from FontProvider.
	 */
	private void styleSubtitle(OutlineTextView subtitleView) {
		subtitleView.setTextColor(0xffffffff);
		subtitleView.setTypeface(FontProvider.getTypeface(0), 1);
		subtitleView.setShadowLayer(2, 0, 0, 0xff000000);
	}

	/**
	 * Same steps as setSource, but a prepared player first has its progress saved and is stopped
	 * and released, so the new source starts on a fresh player.
	 */
	private void reOpen(Uri newUri, String newTitle, boolean autoplay) {
		if (isPlayerReady()) {
			LogUtil.log("VideoActivity", "reOpen:");
			saveProgress();
			playerService.stopPlayback();
			playerService.releasePlayer();
		}

		Intent i = getIntent();
		if (mediaController != null) {
			i.putExtra("lockScreen", mediaController.isLocked());
		}
		i.putExtra("startPosition", SharedPrefs.getFloat(videoUri + ".last", 7.7f));
		i.putExtra("fromStart", autoplay);
		i.putExtra("displayName", newTitle);
		i.setData(newUri);
		loadIntent(i);
		videoUri = newUri;
		if (videoRoot != null)
			videoRoot.invalidate();

		if (pendingOpen != null)
			pendingOpen.set(false);
		if (surfaceReady) {
			if (autoplay)
				mainHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Returns true only while playingVideo is null; the vid argument does not change the result.
	 */
	private boolean requestAgain(int vid) {
		new DatabaseHelper(getApplicationContext());
		boolean request = true;
		if (playingVideo != null) {
			request = false;
		}
		LogUtil.log("VideoActivity", "request_again:" + request);
		return request;
	}

	/**
	 * hwCodec is read here for the surface type; when called from onCreate, loadIntent has not run
	 * yet, so the field still holds its default.
	 */
	private void initViews(int layout) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(layout);
		getWindow().setBackgroundDrawable(null);
		videoRoot = findViewById(R.id.video_root);
		videoView = (VideoView) findViewById(R.id.video_view);
		videoView.attach(this, this, hwCodec);

		bottomBar = findViewById(R.id.controller);
		subtitleView = (OutlineTextView) findViewById(R.id.subtitle_view);
		coverImage = (ImageView) findViewById(R.id.video_cover);
		statusText = (TextView) findViewById(R.id.load_text);
		bottomPanel = findViewById(R.id.sub_panel);
		loadingImage = (ImageView) findViewById(R.id.loading_image);
		// The frame animation becomes the loading image's background; showLoading starts it
		// through a posted runnable.
		loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_animation);
		loadingImage.setBackgroundDrawable(loadingAnimation);

		controlsPanel = findViewById(R.id.loading_layout);
		closeButton = (ImageButton) findViewById(R.id.video_exit);
		closeButton.setOnClickListener(this);
		// showLoading dereferences controlsPanel, so it has to run after that view is looked up.
		showLoading();
		overlayView = findViewById(R.id.videoplayer_overlay);
		timeText = (TextView) findViewById(R.id.video_time);
	}

	/**
	 * Drops any pending message 12 before the result is built, then sets a result intent carrying
	 * filePath and, for a prepared player, position and duration.
	 */
	private void prepareResult(int result) {
		mainHandler.removeMessages(12);
		Intent intent = new Intent();
		if (videoUri != null)
			intent.putExtra("filePath", videoUri.toString());
		if (isPlayerReady()) {
			// The position is a fraction of the duration, for example 30000 of 120000 ms gives
			// 0.25. Without a prepared player the result carries only filePath, if there is a URI.
			intent.putExtra("position", (double) playerService.getCurrentPosition() / playerService.getDuration());
			intent.putExtra("duration", playerService.getDuration());
			saveProgress();
		}

		switch (result) {
		case -7:
			ToastUtil.showLongResource(R.string.open_video_error);
			break;
		default:
			break;
		}
		setResult(result, intent);
	}

	final void finishWithResult(int result) {
		prepareResult(result);
		// On Ice Cream Sandwich or later, every result except -7 ends the whole process right
		// after setResult; only -7, or older platforms, go through finish().
		if (DeviceUtils.isIceCreamSandwichOrLater() && result != -7) {
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			finish();

		}
	}

	final void setControlsVisibility(int visibility) {
		if (controlsPanel != null) {
			ViewGroup.LayoutParams params = controlsPanel.getLayoutParams();
			// Portrait uses a fixed 233 dp band, the same height VideoView gives itself in
			// portrait; landscape fills the parent.
			if (DeviceUtils.isPortrait(this)) {
				params.height = DeviceInfo.dpToPx(this, 233.0F);
			} else {
				params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			}
			updateTitle();
			controlsPanel.setVisibility(visibility);
		}
	}

	final void onVisibilityChanged(int visibility) {
		if (loadingImage != null) {
		}
	}

	private void checkVideoData() {
		new DatabaseHelper(getApplicationContext());
		if (playingVideo == null) {
		}
	}

	/**
	 * Rereads the video, match and vid extras from the current intent; a Video object is also
	 * added to VideoCache.
	 */
	private void loadVideoFromIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			currentVideo = (Video) intent.getSerializableExtra("video");
			currentMatch = (Match) intent.getSerializableExtra("match");
			videoId = intent.getIntExtra("vid", -1);
			if (currentVideo != null) {
				checkVideoData();
				VideoCache.getInstance().addVideo(currentVideo);
			} else if (videoId != -1 && requestAgain(videoId)) {
			}
		}
	}

	/**
	 * onNewIntent calls setIntent before this, so loadVideoFromIntent reads the new intent after
	 * the old player is saved and released.
	 */
	private void restartPlayer() {
		hideController();
		if (isPlayerReady()) {
			saveProgress();
			playerService.stopPlayback();
			playerService.releasePlayer();
		}
		loadVideoFromIntent();
	}

	private void prepareVideo() {
	}

	final void initController() {
		if (mediaController != null) {
			// The old controller's lock state is kept before it is dismissed, so a rebuild after
			// rotation keeps the screen locked or unlocked.
			screenLocked = mediaController.isLocked();
			mediaController.dismiss();
		}
		mediaController = new VideoController(this, screenLocked);
		mediaController.setMediaPlayer(this);
		mediaController.setAnchorView(videoView.getRootView());
		// File name and battery are shown only in landscape; updateBattery checks the orientation
		// on its own as well.
		if (!DeviceUtils.isPortrait(this)) {
			updateFileName();
		}
		updateBattery();
		if (videoId == -1) {
			onStartPlayback();

		}
	}

	private void hideController() {
		if (mediaController != null && mediaController.isShowing()) {
			mediaController.hide();
		}
	}

	private void toggleReceivers() {
		if (!receiversRegistered) {
			screenOnReceiver = new VideoActivitysScreenOnReceiver(this);
			registerReceiver(screenOnReceiver, screenOnFilter);
			userPresentReceiver = new VideoActivitysUserPresentReceiver(this);
			registerReceiver(userPresentReceiver, userPresentFilter);
			batteryReceiver = new VideoActivitysBatteryReceiver(this);
			registerReceiver(batteryReceiver, batteryChangedFilter);
			headsetPlugReceiver = new VideoActivitysHeadsetPlugReceiver(this);
			registerReceiver(headsetPlugReceiver, headsetPlugFilter);
			receiversRegistered = true;
		} else {
			// An IllegalArgumentException from unregistering is printed, and the flag is still
			// cleared so the next call registers again.
			try {
				if (screenOnReceiver != null)
					unregisterReceiver(screenOnReceiver);
				if (userPresentReceiver != null)
					unregisterReceiver(userPresentReceiver);
				if (headsetPlugReceiver != null) {
					unregisterReceiver(headsetPlugReceiver);
				}
				if (batteryReceiver != null) {
					unregisterReceiver(batteryReceiver);
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			receiversRegistered = false;
		}
	}

	ImageView coverImage;

	private void updateFileName() {
		if (videoUri != null) {
			String name;
			// URIs without a scheme or with "file" use FileUtils.getName, others the last path
			// segment, and the literal "null" when neither yields a name; an existing title takes
			// priority, and mediaController must not be null.
			if (videoUri.getScheme() == null || videoUri.getScheme().equals("file")) {
				name = FileUtils.getName(videoUri.toString());
			} else {
				name = videoUri.getLastPathSegment();
			}
			if (name == null)
				name = "null";
			if (title == null)
				title = name;
			mediaController.setFileName(title);
		}
	}

	private void releasePlayer() {
		if (playerService != null) {
			// On Ice Cream Sandwich or later the process is ended instead of stopping and
			// releasing the player.
			if (DeviceUtils.isIceCreamSandwichOrLater()) {
				android.os.Process.killProcess(android.os.Process.myPid());
				return;
			}
			playerService.stopPlayback();
			playerService.releasePlayer();
		}
	}

	final void updateBattery() {
		if (mediaController != null) {
			if (!DeviceUtils.isPortrait(this)) {
				mediaController.setBatteryLevel(batteryLevel);
			}
		}
	}

	private void onStartPlayback() {
	}

	final boolean isAppInForeground() {
		return DeviceUtils.isProcessRunning(getApplicationContext(), this.getClass().getName());

	}

	final void applyPlayerSettings() {
		if (isPlayerReady()) {

			// 512 * 1024 gives a buffer of 524288 bytes.
			playerService.setBufferSize(512 * 1024);
			playerService.setVideoQuality(0);
			playerService.setDeinterlace(false);
			playerService.setVolume(1f, 1f);

			playerService.setTimedTextEncoding("auto");

			((ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams()).bottomMargin = 10;
			bottomBar.setLayoutParams(bottomBar.getLayoutParams());

			playerService.setTimedTextShown(subShown);
			styleSubtitle(subtitleView);
			// A subtitle file is added only when subPath is neither null nor empty.
			if (!TextUtils.isEmpty(subPath)) {
				playerService.addTimedTextSource(subPath);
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

		int width = playerService.getVideoWidth();
		int height = playerService.getVideoHeight();
		float ratio = playerService.getVideoAspectRatio();
		float ori = videoView.fixedSize / (float) height;
		// Adds the gesture's change to the current scale: fixedSize 540 with height 1080 gives
		// 0.5, and rate 1.2 gives 0.7, so width 1920 becomes 1344, under the cap.
		float sc = ori + (rate - 1f);
		// Caps either side at 2048: rate 2.0 from 0.5 gives 1.5, 1920 * 1.5 = 2880, so sc becomes
		// 2048 / 1920, about 1.067, and the height becomes 1152.
		if (width * sc >= 2048f) {
			sc = 2048f / width;
		}
		if (height * sc >= 2048f) {
			sc = 2048f / height;
		}
		if (sc < 0.5f) {
			sc = 0.5f;
		}
		// The new height is stored and used as the base for the next call; VideoView applies it
		// only when layoutMode is 4.
		videoView.fixedSize = (int) (height * sc);
		videoView.setScaleMode(layoutMode, 0, width, height, ratio);
		return sc;
	}

	@Override
	public void play() {
		if (isPlayerReady())
			playerService.startPlayback();
	}

	@Override
	public void setLayoutMode(int mode) {
		layoutMode = mode;
		updateVideoLayout();
	}

	@Override
	public void seekTo(long msec) {
		if (isPlayerReady())
			playerService.seekTo((float) ((double) msec / playerService.getDuration()));
	}

	/**
	 * Set by onNewIntent and cleared by onParseFinished after the new source is loaded; while set,
	 * onResume does not reopen the old video.
	 */
	private boolean newIntent = false;

	/**
	 * In this class message 0 is sent once a source is loaded, and message 12 is removed before a
	 * result is returned.
	 */
	Handler mainHandler = new VideoActivitysHandler(this);

	@Override
	public void onParseFinished(Intent result, boolean hasFocus) {
		// Focus is recorded before the guard, so a later call that passes has the current value
		// even if this one returns early.
		windowFocused = hasFocus;
		if (!surfaceReady || !serviceBound || !hasFocus)
			return;

		setIntent(result);

		// After a new intent the source goes through setSource with autoplay true, which sends
		// message 0 only if the surface is ready.
		if (newIntent) {
			loadIntent(result);
			setSource(videoUri, title, true);
			prepareVideo();
			newIntent = false;
		} else {
			loadIntent(result);
			mainHandler.sendEmptyMessage(0);

			if (videoId != -1) {
				if (currentVideo != null) {
				}
				onStartPlayback();
				prepareVideo();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The surface is recorded even before the service is bound, because onParseFinished and setSource
		// read this flag.
		surfaceReady = true;
		// Without a bound service only the flag is set; the holder is not handed on here.
		if (playerService != null) {
			playerService.setSurfaceHolder(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (playerService != null)
			updateVideoLayout();
	}

	/**
	 * false switches to portrait and shows the bottom panel, and true switches to landscape and
	 * hides it.
	 */
	@Override
	public void setLandscape(boolean landscape) {
		// Level panel 0 is hidden before the orientation changes.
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

	protected void resumePlayer() {

		// Reads screenOnReceiver.screenOn, so the receivers must have been registered; a buffering
		// or already playing player is left alone.
		if (isPlayerReady() && screenOnReceiver.screenOn) {

			if (playerService.isBuffering()) {
				return;
			}
			Log.i("VideoActivity#startPlayer");

			if (playerService.isPlaying()) {
				return;
			}

			playerService.startPlayback();

		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// A playing video is paused and set to aspect mode 1, the display is cleared, and playback
		// restarts when the service reports full screen.
		if (playerService != null && playerService.isPrepared()) {
			if (playerService.isPlaying()) {
				playerService.pausePlayback();
				playerService.setAspectMode(1);
			}
			playerService.clearDisplay();
			if (playerService.isFullScreen())
				playerService.startPlayback();

		}
	}

	@Override
	public boolean isPlaying() {
		return isPlayerReady() && playerService.isPlaying();
	}

	@Override
	public void pause() {
		if (isPlayerReady())
			playerService.pausePlayback();
	}

	public void pauseIfPlaying() {
		if (isPlayerReady())
			playerService.pausePlayback();
	}

	@Override
	public long getDuration() {
		return isPlayerReady() ? playerService.getDuration() : 0;
	}

	@Override
	public long getCurrentPosition() {
		// Without a prepared player but with a service, the position is estimated from the saved
		// ratio, for example 0.25 * 120000 = 30000 ms; with no record the ratio is 7.7.
		return isPlayerReady() ? playerService.getCurrentPosition() : playerService == null ? 0 : (long) (getProgressRatio() * playerService.getDuration());
	}

	@Override
	public void goBack() {

		onBackPressed();
	}

	@Override
	public int getBufferPercent() {
		// The buffer fraction is scaled and truncated, so 0.456 gives 45.
		return isPlayerReady() ? (int) (playerService.getBufferProgress() * 100) : 0;
	}

	boolean surfaceReady = false;
	boolean serviceBound = false;
	boolean windowFocused = false;
	Object lock = new Object();
	private ServiceConnection serviceConnection;

	@Override
	public void hideLoading() {
		if (loadingImage != null) {

		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void takeScreenshot() {
		// Readability of external storage is mapped to a mount state so the check below works on
		// one value.
		String state = PropertiesFileUtils.isExternalStorageReadable() ? Environment.MEDIA_MOUNTED : Environment.MEDIA_UNMOUNTED;

		if (Environment.MEDIA_MOUNTED.equals(state) == false) { //没有SD卡
			ToastUtil.showShortResource(R.string.err_no_sdcard1);
			return;
		}

		// A null frame skips saving and shows the failure toast.
		Bitmap bitmap = playerService.getCurrentFrame();
		Uri uri = null;
		if (bitmap != null) {
			// 生成文件名  
			File outDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Player");
			if (!outDir.exists()) {
				outDir.mkdirs();
			}
			// Names come from the time down to the second, so two shots in the same second share a
			// file name.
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

	public void reopenVideo() {
		// Reopens the current URI and title without autoplay.
		reOpen(videoUri, title, false);
	}

	public void showLoading() {

		controlsPanel.setVisibility(View.VISIBLE);
		updateTitle();
		if (loadingAnimation != null && !loadingAnimation.isRunning()) {
			// The start is posted through the view's queue instead of run directly, and only when
			// the animation is not running.
			loadingImage.post(new StartLoadingAnimationRunnable(this));
		}

	}

	@Override
	public void onBackPressed() {
		LogUtil.log("VideoActivity", "onBackPressed!!");
		// Back in landscape rotates to portrait instead of leaving; in portrait the activity
		// closes and the video view is hidden.
		if (!DeviceUtils.isPortrait(this)) {
			setLandscape(false);
		} else {
			super.onBackPressed();
			if (videoView != null) {
				videoView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.video_exit:
			// Unregisters the receivers and releases only a player that is not playing; releasing
			// can end the process on newer platforms.
			toggleReceivers();
			if (playerService != null && !playerService.isPlaying()) {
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
		// A prepared player is laid out again and the controller rebuilt so both match the new
		// orientation.
		if (isPlayerReady()) {
			LogUtil.log("acme_game", "onConfigurationChanged");
			updateVideoLayout();
			initController();
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.log("VideoActivity", "onCreate mCreated:" + created);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Returns before created is set, so onStart, onResume, onStop and onDestroy skip their
		// work.
		if (!LibsChecker.checkVitamioLibs(this))
			return;

		serviceConnection = new VideoActivitysServiceConnection(this);

		// Copies the session id into the static ApiUrls field for later requests.
		ApiUrls.sessionId = SocialLogin.getSessionId();
		LogUtil.log("VideoActivity", "DataConstants.SESSION_ID:" + ApiUrls.sessionId);
		// 加载视频数据
		loadVideoFromIntent();
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initViews(R.layout.activity_video_play);
		toggleReceivers();
		// Set only after the views and receivers exist, since the other lifecycle methods check
		// it.
		created = true;
		if (videoId == -1) {
			prepareVideo();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.log("VideoActivity", "onDestory mCreated:" + created);
		if (created) {
			// Unregisters the receivers that onCreate registered; a player that is still playing
			// is not released.
			toggleReceivers();
			if (isPlayerReady() && !playerService.isPlaying()) {
				releasePlayer();
			}

			if (mediaController != null) {
				mediaController.dismiss();
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// newIntent makes the next onParseFinished use setSource. It also keeps onResume from reopening
		// the old video.
		newIntent = true;
		LogUtil.log("VideoActivity", "onNewIntent mCreated:" + created);
		setIntent(intent);
		restartPlayer();
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.log("VideoActivity", "onPause mCreated:" + created);
		// Progress is saved and a playing video is paused whenever the activity leaves the
		// foreground.
		if (created && isPlayerReady()) {
			saveProgress();
			if (playerService != null) {
				if (playerService.isPlaying()) {
					pauseIfPlaying();
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.log("VideoActivity", "onResume mCreated:" + created + " mCloseComplete:" + closeComplete);
		if (created) {
			if (isPlayerReady()) {
				// While the keyguard restricts input, playback does not resume.
				if (((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode())
					return;
				resumePlayer();
			} else if (closeComplete && !newIntent) {
				reopenVideo();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.log("VideoActivity", "onStart mCreated:" + created);
		if (created) {
			Intent service = new Intent(this, PlayerService.class);
			service.putExtra("isHWCodec", hwCodec);

			// BIND_AUTO_CREATE creates the service if needed; the codec choice goes along as the
			// "isHWCodec" extra.
			bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtil.log("VideoActivity", "onStop mCreated:" + created);
		if (created) {
			if (isPlayerReady()) {
				playerService.clearDisplay();
			}

			// Unbinds only when bound and clears the flag so a second stop does not unbind again.
			if (serviceBound) {
				unbindService(serviceConnection);
				serviceBound = false;
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Player events are delivered to a VideoActivitysPlayerListener tied to this activity.
	 */
	PlayerCallback handlerCallback = new VideoActivitysPlayerListener(this);

	Handler handler = new VideoActivitysSubtitleHandler(this);
}
