/*
 * Runs one Vitamio MediaPlayer inside an Android Service that clients bind to, forwarding its
 * events to a PlayerCallback. A client calls openVideo with a uri and callback; a new source is
 * split into one url or several segments, prepared asynchronously, and onPrepared then runs
 * startPreparedPlayback, which seeks, reports onOpenSuccess and loads sidecar subtitles. The
 * prepared flag gates nearly every player call, so controls and getters do nothing or return 0,
 * false or null until preparation completes. stopPlayback or completion without a callback resets
 * the player and drops the callback and uri, while onDestroy also releases the player and stops
 * the call-state listener.
 */
package net.peltevel.video.play.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.SurfaceHolder;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.peltevel.lib.basecommon.util.AppLog;

public class PlayerService extends Service implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnTimedTextListener, MediaPlayer.OnVideoSizeChangedListener {

    private MediaPlayer player;

    private final IBinder binder = new PlayerBinder(this);

    private TelephonyManager telephonyManager;
    private Uri uri;

    private int startPosition = -1;
    private int savedPosition = -1;
    private long startTimeMs = -1;
    /**
     * Registered for call-state changes in onCreate and unregistered in onDestroy.
     */
    private PhoneStateListener phoneStateListener = new CallStateListener(this);
    /**
     * Cleared together with prepared on every reset and new source; playbackReady is set in
     * onPrepared and videoSizeReceived on each size event.
     */
    private boolean videoSizeReceived = false;
    private boolean playbackReady = false;

    private String[] subtitles;
    /**
     * Fraction of the duration to seek to once the next source is prepared; -1 means none.
     */
    private float startSeekFraction = -1;
    private Uri previousUri;
    /**
     * True when openVideo gets the uri that is already prepared, so the source is not reopened,
     * seeked or given subtitles again.
     */
    private boolean sameSource;

    /**
     * Kept so openSource can attach it to a freshly reset player.
     */
    private SurfaceHolder surfaceHolder;
    PlayerCallback callback;

    private String title;

    private String subtitlePath;

    private boolean prepared;
    private int aspectMode;

    /**
     * Registers this service for buffering, completion, prepare, size, error, info, seek and timed
     * text events. A hardware-render failure goes to HwRenderFailedListener.
     */
    private void createPlayer(final boolean isHWCodec) {
        // The codec choice is fixed at construction, so it changes only when a new player is
        // created.
        player = new MediaPlayer(getApplicationContext(), isHWCodec);
        player.setOnHWRenderFailedListener(new HwRenderFailedListener(this));
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnTimedTextListener(this);
    }

    /**
     * Tries each subtitle suffix in place of the media's extension, so /sdcard/a.mp4 tries
     * /sdcard/a plus each suffix, and a path with no dot past index 0 keeps its full text; returns
     * null rather than an empty array when no readable file is found.
     */
    private String[] findSubtitles(final String path) {

        File subFile;

        final ArrayList<String> subFoundList = new ArrayList<String>();

        for (final String type : MediaPlayer.SUB_TYPES) {
            subFile = new File(path.substring(0, (path.lastIndexOf('.') > 0 ? path.lastIndexOf('.') : path.length())) + type);
            if (subFile.exists() && subFile.isFile() && subFile.canRead())
                subFoundList.add(subFile.getAbsolutePath());
        }

        return subFoundList.isEmpty() ? null : subFoundList.toArray(new String[subFoundList.size()]);
    }

    /**
     * With reset true the callback and uri are also dropped, so later completion and buffering
     * events take the no-callback branches.
     */
    private void resetPlayer(final boolean reset) {

        if (player != null) {

            if (callback != null)
                callback.onCloseStart();

            player.reset();
            prepared = false;
            playbackReady = false;
            videoSizeReceived = false;

            if (callback != null)
                callback.onClosed();
        }

        if (reset) {
            callback = null;
            uri = null;
        }
    }

    private void resetState() {

    }

    private void openSource() {

        if (uri == null || player == null)
            return;

        // Reset first because the player may still hold the previous source; the flags are cleared
        // to match.
        player.reset();
        prepared = false;
        playbackReady = false;
        videoSizeReceived = false;

        try {
            String mUri = uri.toString();
            Log.i("mUri", mUri);
            // several segment urls are joined by "|", or by its encoded form "%7C"; the urls
            // themselves are passed on as they are
            String[] mUris = mUri.split("\\||%7[Cc]");
            player.setScreenOnWhilePlaying(true);
            // "a|b|" or "a%7Cb" gives two segments and goes to setDataSegments with the cache
            // directory as its second argument; a plain url gives one and goes to setDataSource.
            if (mUris != null && mUris.length > 0) {
                if (mUris.length == 1) {
                    player.setDataSource(this, Uri.parse(mUris[0]));
                } else {
                    player.setDataSegments(mUris, getCacheDir().toString());
                }
            }

            // Attached only to a valid surface; otherwise a later setSurfaceHolder attaches it.
            if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid())
                player.setDisplay(surfaceHolder);
            // Preparation finishes later in onPrepared, so openVideo returns false for a new
            // source.
            player.prepareAsync();
        } catch (final IllegalArgumentException e) {
            AppLog.logErrorWithThrowable("openVideo", e);
            callback.onError();
        } catch (final IllegalStateException e) {
            AppLog.logErrorWithThrowable("openVideo", e);
            callback.onError();
        } catch (final IOException e) {
            AppLog.logErrorWithThrowable("openVideo", e);
            callback.onError();
        }
    }

    private void startPreparedPlayback() {
        // Reached from onPrepared or directly from openVideo for the same source; prepared must be
        // set first because seekTo and the subtitle calls do nothing otherwise.
        prepared = true;

        // Only a fraction strictly between 0 and 1 seeks: 0.25 of a 200000 ms duration seeks to
        // 50000 ms, and resetting it to -1 stops a later reopen of the same source from seeking
        // again.
        if (!sameSource && startSeekFraction > 0f && startSeekFraction < 1f)
            seekTo(startSeekFraction);

        startSeekFraction = -1f;

        callback.onOpenSuccess();

        if (!sameSource) {

            setTimedTextEncoding("auto");

            if (uri != null) {
                subtitles = findSubtitles(uri.getPath());
            }

            if (subtitles != null) {
                addTimedTextSource(FileUtils.getCanonical(new File(subtitles[0])));
            }

            setTimedTextShown(true);
        }
    }

    /**
     * Leaves player null, so the next openVideo builds a new one.
     */
    public void releasePlayer() {
        if (player != null)
            player.release();

        player = null;
    }

    public void seekTo(final float fraction) {
        if (prepared) {
            player.seekTo((int) (getDuration() * fraction));
        }
    }

    protected void setVolume(float left, float right) {
        if (prepared) {
            // Each channel is clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
            if (left <= 0f)
                left = 0f;
            else if (left >= 1f)
                left = 1f;
            if (right <= 0f)
                right = 0f;
            else if (right >= 1f)
                right = 1f;

            player.setVolume(left, right);
        }
    }

    public void setAspectMode(final int aspectMode) {

        this.aspectMode = aspectMode;
    }

    public void setSurfaceHolder(final SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;

        // Applied at once when a player exists; otherwise kept for openSource.
        if (player != null)
            player.setDisplay(surfaceHolder);
    }

    protected void setTimedTextEncoding(String encoding) {
        if (prepared) {
            // The string "auto" reaches the player as null.
            if (encoding.equals("auto"))
                encoding = null;
            player.setTimedTextEncoding(encoding);
        }
    }

    public void setCallback(final PlayerCallback callback) {
        this.callback = callback;
    }

    public void setTimedTextShown(final boolean shown) {
        if (prepared) {

            player.setTimedTextShown(shown);
        }
    }

    /**
     * Returns prepared, which is true only when the uri equals the one already prepared and
     * startPreparedPlayback has run synchronously; a new source returns false and success arrives
     * later through callback.onOpenSuccess. callback must be non-null, since onOpenStart is called
     * on it unconditionally.
     */
    public boolean openVideo(final Uri uri, final String title, final boolean saveUri, final float seekFraction,
            final PlayerCallback callback, final int parentId, final boolean isHWCodec) {

        if (player == null) {
            createPlayer(isHWCodec);
        }

        this.title = title;

        this.callback = callback;

        previousUri = this.uri;
        this.uri = uri;

        startSeekFraction = seekFraction;
        startTimeMs = -1;
        startPosition = -1;
        savedPosition = -1;
        subtitlePath = "";

        resetState();

        io.vov.vitamio.utils.Log.i("%s ==> %s, %s, %s, %s", previousUri, this.uri, prepared, playbackReady, videoSizeReceived);
        // Compared after the new uri is stored but before openSource clears prepared; for the same
        // source the seekFraction given here is not used.
        sameSource = prepared && this.uri != null && this.uri.equals(previousUri);

        this.callback.onOpenStart();

        if (!sameSource)
            openSource();
        else
            startPreparedPlayback();

        return prepared;
    }

    protected void setBufferSize(int bufSizeKB) {
        if (prepared)
            player.setBufferSize(bufSizeKB);
    }

    public void addTimedTextSource(String subPath) {
        if (prepared)
            player.addTimedTextSource(subPath);
    }

    protected void setDeinterlace(boolean enable) {
        if (prepared)
            player.setDeinterlace(enable);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public Uri getUri() {
        return uri;
    }

    protected void setVideoQuality(final int quality) {
        if (prepared)
            player.setVideoQuality(quality);
    }

    public boolean isFullScreen() {
        // Only aspect modes 1 and -1 count, and startPlayback sets mode 0, so this is false after
        // each start until setAspectMode is called again.
        return prepared && (aspectMode == 1 || aspectMode == -1);
    }

    public void stopPlayback() {
        resetPlayer(true);
    }

    public void pausePlayback() {
        if (prepared)
            player.pause();
    }

    public void startPlayback() {
        if (prepared) {
            player.start();
            setAspectMode(0);
        }
    }

    public void clearDisplay() {
        if (prepared)
            player.releaseDisplay();
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public int getVideoWidth() {
        return prepared ? player.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return prepared ? player.getVideoHeight() : 0;
    }

    public float getVideoAspectRatio() {
        return prepared ? player.getVideoAspectRatio() : 0;
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public Bitmap getCurrentFrame() {
        return prepared ? player.getCurrentFrame() : null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        io.vov.vitamio.utils.Log.d("BIND OK : " + intent.getPackage());
        return binder;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Without a callback, completion resets the player and drops the uri.
        if (callback != null)
            callback.onCompletion();
        else
            resetPlayer(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        prepared = false;

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is still set here, so it hears onCloseStart and onClosed before being
        // dropped and the player released.
        resetPlayer(true);
        releasePlayer();
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // With no callback the error goes unreported. Returning true reports the error as
        // handled.
        if (callback != null)
            callback.onError();
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int whatInfo, int extra) {
        switch (whatInfo) {
        // Without a callback the service pauses itself while buffering and resumes when buffering
        // ends.
        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
            if (callback != null)
                callback.onBufferStart();
            else
                player.pause();
            break;
        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
            if (callback != null)
                callback.onBufferComplete();
            else
                player.start();
            break;
        case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
            if (callback != null)
                callback.onDownloadRateChanged(extra);
            break;
        }
        // Every info event, handled here or not, is reported as handled.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        playbackReady = true;
        startPreparedPlayback();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When Vitamio is not initialized the service stops itself instead of creating a player;
        // the hardware codec flag comes from the "isHWCodec" extra and is false for a missing
        // extra or a null intent.
        if (Vitamio.isInitialized(this))
            createPlayer(intent != null && intent.getBooleanExtra("isHWCodec", false));
        else
            stopSelf();
        io.vov.vitamio.utils.Log.d("CREATE OK");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTimedText(String text) {
        if (callback != null)
            callback.onSubtitleText(text);
    }

    @Override
    public void onTimedTextUpdate(byte[] pixels, int width, int height) {
        if (callback != null)
            callback.onSubtitleBitmap(pixels, width, height);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoSizeReceived = true;
        if (callback != null) {
            callback.onVideoSizeChanged(width, height);
        }
    }

    public float getBufferProgress() {
        return prepared ? player.getBufferProgress() : 0;
    }

    protected boolean isBuffering() {
        return prepared && player.isBuffering();
    }

}
