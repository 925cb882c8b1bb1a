/*
 * Sizes a SurfaceView for video from the video's width, height and aspect ratio, the screen size
 * and the chosen scale mode. attach must run before setScaleMode, since the layout reads the
 * screen size through the stored activity.
 */
package net.peltevel.video.play.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import net.peltevel.lib.basecommon.util.DeviceUtils;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;

public class VideoView extends SurfaceView {

	/** 自由缩放模式下的视频高度 */
	public int fixedSize;

	private Activity activity;
	
	private int videoHeight;

	private int videoWidth;

	private int scaleMode = 1;

	SurfaceCallbackListener mediaListener;

	private Context context;
	
	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		getHolder().addCallback(surfaceCallback);
		getHolder().setFormat(PixelFormat.RGBA_8888);
	}

	/**
	 * A rate at or below 0.01 means the ratio argument is used instead; mode 0 keeps the native
	 * size when the video is smaller than the screen, 3 fills and crops, 4 uses fixedSize, 2
	 * stretches, and others fit.
	 */
	private void updateLayoutSize(float rate, int width, int height, float ratio) {
		ViewGroup.LayoutParams lp = getLayoutParams();

		int[] size = DeviceInfo.getScreenSize(activity);

		int deviceWidth = size[0];
		int deviceHeight = size[1];
		if (DeviceUtils.isPortrait(context)) {// 竖屏
			// In portrait the 233 dp band stands in for the screen height.
			deviceHeight = DeviceInfo.dpToPx(context, 233.0F);
		}
		float deviceRatio = deviceWidth / (float) deviceHeight;
		videoHeight = height;
		videoWidth = width;

		if (this.scaleMode == 0 && this.videoWidth < deviceWidth && this.videoHeight < deviceHeight) {
			lp.width = (int) (videoHeight * (rate <= 0.01F ? ratio : rate));
			lp.height = videoHeight;
		} else if (this.scaleMode == 3) {
			// Fill example: a 1920x1080 screen (1.78) with ratio 1.33 gives width 1920 and height
			// 1443, cropping the excess.
			lp.width = deviceRatio > (rate <= 0.01F ? ratio : rate) ? deviceWidth : (int) (deviceHeight * (rate <= 0.01F ? ratio : rate));
			lp.height = deviceRatio < (rate <= 0.01F ? ratio : rate) ? deviceHeight : (int) (deviceWidth / (rate <= 0.01F ? ratio : rate));

		} else if (this.scaleMode == 4 && fixedSize > 0) {// 拖动控制自由缩放
			lp.width = (int) (fixedSize * (rate <= 0.01F ? ratio : rate));
			lp.height = fixedSize;
		} else {
			boolean stretch = this.scaleMode == 2;
			// Fit example: ratio 2.35 on a 1.78 screen gives width 1920 and height 1920 / 2.35 =
			// 817.
			lp.width = !stretch && !(deviceRatio < (rate <= 0.01F ? ratio : rate)) ? (int) (deviceHeight * (rate <= 0.01F ? ratio : rate)) : deviceWidth;
			lp.height = !stretch && !(deviceRatio > (rate <= 0.01F ? ratio : rate)) ? (int) (deviceWidth / (rate <= 0.01F ? ratio : rate)) : deviceHeight;

		}
		// Overrides the computed height: 233 dp in portrait, match parent in landscape with a
		// fixed 2048x1280 buffer.
		if (DeviceUtils.isPortrait(context)) {
			lp.height = DeviceInfo.dpToPx(context, 233.0F);
			getHolder().setFixedSize(videoWidth, videoHeight);
		} else {
			lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			getHolder().setFixedSize(2048, 1280);

		}

		setLayoutParams(lp);
	}

	private SurfaceHolder.Callback surfaceCallback = new VideoViewSurfaceCallback(this);

	SurfaceHolder surfaceHolder;

	public void setScaleMode(int mode, float rate, int width, int height, float ratio) {
		scaleMode = mode;
		updateLayoutSize(rate, width, height, ratio);
	}

	/**
	 * 绑定Activity和surface回调，并按是否硬解设置surface类型
	 */
	@SuppressWarnings("deprecation")
	public void attach(Activity activity, SurfaceCallbackListener listener, boolean useHW) {
		this.activity = activity;
		mediaListener = listener;
		if (surfaceHolder == null) {
			surfaceHolder = getHolder();
		}

		// Hardware decoding uses the push-buffers surface type, software decoding the normal one.
		if (useHW) {
			getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		} else {
			getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
		}
	}

}
