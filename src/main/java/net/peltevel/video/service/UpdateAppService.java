/*
 * Downloads an app update package and reports on it through notifications that all share
 * NOTIFY_ID, so each one replaces the last. onStartCommand checks the intent, records the
 * show-notify flag, sets isDowning and resets the progress counters, then starts a thread that
 * runs UpdateDownloadTask with an UpdateCallbackAdapter bound to this service. downLoader runs on
 * that thread. The fields version, is_show_down_notify and isDowning are written on the main
 * thread and read on the download thread. The error and success notifications each end the service
 * with stopSelf.
 */
package net.peltevel.video.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.data.IoUtils;
import net.peltevel.video.R;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.UpdateBean;

/**
 * 新版本下载服务
 * Downloads the package at the url of the UpdateBean sent as "version" into ApiUrls.downloadPath
 * on its own thread (UpdateDownloadTask). The results come back through UpdateCallbackAdapter as
 * tasks posted to handler: a progress notification, an error notification (the file is deleted),
 * or a success notification that opens the installer, which is also started at once.
 */
public class UpdateAppService extends Service {
	private static final String TAG = "UpdateAppService";
	/**
	 * Carries a serializable UpdateBean; if it is missing or its url is empty, the service stops
	 * without downloading.
	 */
	public static final String EXTRA_VERSION = "version";
	/** false: no notifications; the finished package goes to the installer through onFinished. */
	public static final String EXTRA_SHOW_NOTIFY = "show_notify";
	static final int NOTIFY_ID = 1001;
	/**
	 * Created in onCreate on API 26 and up with low importance, so progress updates make no sound.
	 */
	static final String CHANNEL_ID = "app_update";

	/*回调到主线程*/
	static Handler handler;
	boolean is_show_down_notify = true;
	/**
	 * Set in onStartCommand; downLoader clears it in the no-notification path before onFinished.
	 */
	boolean isDowning = false;
	/** When the progress notification was last updated, and the bytes it showed. */
	long notifyTime;
	int down_num;
	private UpdateBean version;
	private NotificationManager notificationManager;

	public interface OnUpdateCallback {
		void onError(File file, int status, int progress, int downloaded);

		void onFinished(File file);

		void onProgress(int progress, int downloaded, int total);

		void onSuccess(File file, int notificationProcess, int progress, int size);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler(Looper.getMainLooper());
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels are needed from API 26; creating one that already exists again does nothing.
		if (Build.VERSION.SDK_INT >= 26) {
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					getString(R.string.app_update), NotificationManager.IMPORTANCE_LOW));
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// One download at a time: a second start while downloading is ignored.
		if (intent == null || isDowning) {
			return START_NOT_STICKY;
		}
		version = (UpdateBean) intent.getSerializableExtra(EXTRA_VERSION);
		if (version == null || TextUtils.isEmpty(version.url)) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		is_show_down_notify = intent.getBooleanExtra(EXTRA_SHOW_NOTIFY, true);
		isDowning = true;
		// Reset for each new download so that progress tracking starts from zero.
		notifyTime = 0;
		down_num = 0;
		if (is_show_down_notify) {
			showNotification(getString(R.string.app_name), 0, 0, 0);
		}
		// The network work runs off the main thread, where HttpURLConnection would throw
		// NetworkOnMainThreadException.
		new Thread(new UpdateDownloadTask(this, new UpdateCallbackAdapter(this))).start();
		return START_NOT_STICKY;
	}

	/**
	 * Runs on the download thread. Reports progress for every block read; at the end onSuccess
	 * (the size is the Content-Length, so a short download is not installed), or onFinished when
	 * no notifications are shown; onError with the HTTP status, or -1 when the connection failed.
	 */
	void downLoader(OnUpdateCallback callback) {
		File dir = new File(ApiUrls.downloadPath);
		// The result of mkdirs is ignored; if the directory is still missing, FileOutputStream
		// throws and the download ends in onError with -1.
		dir.mkdirs();
		// A fixed name, so each download overwrites the previous package.
		File file = new File(dir, getPackageName() + "_update.apk");
		int downloaded = 0;
		int process = 0;
		HttpURLConnection connection = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			connection = (HttpURLConnection) new URL(version.url).openConnection();
			// When a timeout expires it throws SocketTimeoutException, an IOException, which
			// reports status -1.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				LogUtil.error(TAG, "download refused: " + status + " " + version.url);
				callback.onError(file, status, process, downloaded);
				return;
			}
			// This is -1 when the server sends no length, which keeps progress at 0 and makes the
			// notification indeterminate.
			int total = connection.getContentLength();
			in = connection.getInputStream();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
				downloaded += read;
				// The long math avoids int overflow above about 21 MB. Example: 4096 of 16384
				// bytes gives 409600 / 16384 = 25.
				process = total > 0 ? (int) (downloaded * 100L / total) : 0;
				callback.onProgress(process, downloaded, total);
			}
			// Closed before any callback so the file is complete when it is handed on; out is set
			// to null so that finally does not close it again.
			out.close();
			out = null;
			if (is_show_down_notify) {
				// When the length is unknown, the size falls back to the bytes actually read.
				callback.onSuccess(file, process, process, total > 0 ? total : downloaded);
			} else {
				isDowning = false;
				callback.onFinished(file);
			}
		} catch (IOException e) {
			LogUtil.error(TAG, "download failed: " + e);
			// process and downloaded show how far the transfer got before it failed.
			callback.onError(file, -1, process, downloaded);
		} finally {
			IoUtils.close(in);
			IoUtils.close(out);
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * The Intent that hands the package to the system installer (through the FileProvider
	 * declared in the manifest from API 24, where file:// Uris may not leave the app).
	 */
	Intent getInstallIntent(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri;
		if (Build.VERSION.SDK_INT >= 24) {
			// The authority has to match the provider in the manifest; getUriForFile throws
			// IllegalArgumentException for a file outside its configured paths.
			uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
			// Lets the installer read the content Uri.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(file);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// Starting an activity from a Service context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	void installApp(File file) {
		LogUtil.i(TAG, "installApp " + file);
		startActivity(getInstallIntent(file));
	}

	/*下载进度通知*/
	void showNotification(String title, int progress, int downloaded, int total) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.stat_sys_download)
				.setTicker(getString(R.string.download_app_notify_ticker))
				.setContentTitle(title)
				.setContentText(getString(R.string.download_app_notify_title, progress))
				.setProgress(100, progress, total <= 0 && downloaded > 0)
				.setOngoing(true)
				.setOnlyAlertOnce(true);
		notificationManager.notify(NOTIFY_ID, builder.build());
	}

	/*下载失败通知*/
	void showErrorNotification(String title, int errorCode, int errorSubCode) {
		LogUtil.error(TAG, "showErrorNotification " + errorCode + "/" + errorSubCode);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.stat_notify_error)
				.setTicker(getString(R.string.download_app_notify_ticker_error))
				.setContentTitle(title)
				.setContentText(getString(R.string.download_app_notify_info_error))
				.setAutoCancel(true);
		notificationManager.notify(NOTIFY_ID, builder.build());
		// The service ends, but the dismissable notification stays posted under NOTIFY_ID.
		stopSelf();
	}

	/*下载完成通知，点击安装*/
	void showSuccessNotification(File file, String title, int progress, int size) {
		// FLAG_IMMUTABLE exists from API 23, so it is added only there.
		int flags = PendingIntent.FLAG_UPDATE_CURRENT
				| (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
		// Tapping the notification opens the same installer intent that installApp starts.
		PendingIntent install = PendingIntent.getActivity(this, 0, getInstallIntent(file), flags);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.stat_sys_download_done)
				.setTicker(getString(R.string.download_app_notify_finish_title))
				.setContentTitle(getString(R.string.download_app_notify_finish_title))
				.setContentText(getString(R.string.download_app_notify_finish_content))
				.setContentIntent(install)
				.setAutoCancel(true);
		notificationManager.notify(NOTIFY_ID, builder.build());
		stopSelf();
	}

	void delFile(String path) {
		File file = new File(path);
		// A missing file counts as done; a failed delete is only logged.
		if (file.exists() && !file.delete()) {
			LogUtil.error(TAG, "delFile failed: " + path);
		}
	}
}
