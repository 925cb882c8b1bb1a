/*
 * Stand-in written for this project: Vitamio is a renderer with native libraries that can't be
 * had here. This player has only the members the app calls. It really opens the URL or the
 * segments it is given (a source that can't be read reports onError), reads the container header
 * for the video size and duration (MP4 mvhd/tkhd, FLV onMetaData), reads the rest of the stream
 * as its buffering, and plays, pauses and seeks by a clock. It decodes nothing.
 */
package io.vov.vitamio;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class MediaPlayer {

    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    /**
     * This stub never sends it; Vitamio reports the download rate with it while buffering.
     */
    public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final String[] SUB_TYPES = {".srt", ".ssa", ".smi", ".txt", ".sub", ".ass"};

    /** Bytes read while preparing; the container header must lie within them. */
    private static final int HEADER_BYTES = 64 * 1024;

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }

    public interface OnTimedTextListener {
        void onTimedText(String text);

        void onTimedTextUpdate(byte[] pixels, int width, int height);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }

    public interface OnHWRenderFailedListener {
        void onFailed();
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OnBufferingUpdateListener bufferingUpdateListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnPreparedListener preparedListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;

    private String[] sources;
    /** Raised by reset and release, so that reads started before are dropped. */
    private volatile int generation;
    private boolean prepared, playing, buffering, buffered;
    private int videoWidth, videoHeight;
    private long duration;
    private long totalBytes, readBytes;
    /** Position when the clock last stopped, and the uptime at which it last started (-1: stopped). */
    private long position;
    private long clockStart = -1;
    private SurfaceHolder display;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            stopClock();
            position = duration;
            playing = false;
            if (completionListener != null)
                completionListener.onCompletion(MediaPlayer.this);
        }
    };

    /**
     * preferHWDecoder is ignored in this stub, which decodes nothing; Vitamio tries hardware
     * decoding when it is true.
     */
    public MediaPlayer(Context context, boolean preferHWDecoder) {
        this.context = context;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    /** No subtitles are decoded, so none are reported. */
    public void setOnTimedTextListener(OnTimedTextListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    /** Nothing is rendered, so rendering never fails. */
    public void setOnHWRenderFailedListener(OnHWRenderFailedListener listener) {
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        sources = new String[] { uri.toString() };
    }

    /**
     * cacheDir is ignored in this stub; Vitamio keeps the segments' cache in that directory.
     */
    public void setDataSegments(String[] uris, String cacheDir) {
        sources = uris.clone();
    }

    /**
     * The holder is only kept for setScreenOnWhilePlaying here; Vitamio renders the video onto
     * this surface.
     */
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    public void releaseDisplay() {
        display = null;
    }

    /**
     * The flag goes to the holder at once and stays whether or not playback runs, and a holder set
     * later never gets it; Vitamio, like Android's player, keeps the screen on only while it
     * plays.
     */
    public void setScreenOnWhilePlaying(boolean screenOn) {
        if (display != null)
            display.setKeepScreenOn(screenOn);
    }

    /**
     * Opens every source on a worker thread and reads its header. Prepared and the size follow on
     * the main thread; a source that can't be opened reports an error instead.
     */
    public void prepareAsync() {
        if (sources == null)
            throw new IllegalStateException("no data source");
        final String[] toOpen = sources;
        final int gen = generation;
        new Thread("vitamio-prepare") {
            @Override
            public void run() {
                long length = 0, time = 0;
                int width = 0, height = 0;
                try {
                    for (String source : toOpen) {
                        Opened opened = open(source);
                        try {
                            byte[] head = readUpTo(opened.in, HEADER_BYTES);
                            long[] info = ContainerInfo.read(head);
                            time += info[0];
                            if (width == 0) {
                                width = (int) info[1];
                                height = (int) info[2];
                            }
                            length += opened.length > 0 ? opened.length : head.length;
                        } finally {
                            opened.in.close();
                        }
                    }
                } catch (IOException e) {
                    post(gen, new Runnable() {
                        @Override
                        public void run() {
                            reportError();
                        }
                    });
                    return;
                }
                final long total = length, dur = time;
                final int w = width, h = height;
                post(gen, new Runnable() {
                    @Override
                    public void run() {
                        prepared = true;
                        totalBytes = total;
                        duration = dur;
                        videoWidth = w;
                        videoHeight = h;
                        if (preparedListener != null)
                            preparedListener.onPrepared(MediaPlayer.this);
                        if (w > 0 && h > 0 && videoSizeChangedListener != null)
                            videoSizeChangedListener.onVideoSizeChanged(MediaPlayer.this, w, h);
                    }
                });
            }
        }.start();
    }

    /**
     * The first start buffers: the whole stream is read on a worker thread between 701 and 702,
     * and the clock runs once it is in.
     */
    public void start() {
        if (!prepared)
            return;
        if (duration > 0 && position >= duration)
            position = 0;
        playing = true;
        if (!buffered && !buffering)
            startBuffering();
        if (!buffering)
            startClock();
    }

    public void pause() {
        playing = false;
        stopClock();
    }

    /**
     * This stub only moves its clock and reports completion on the next main-thread turn; Vitamio
     * seeks in the stream and reports once the seek is done.
     */
    public void seekTo(long msec) {
        if (!prepared)
            return;
        boolean running = clockStart >= 0;
        stopClock();
        position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        if (running)
            startClock();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null)
                    seekCompleteListener.onSeekComplete(MediaPlayer.this);
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isBuffering() {
        return buffering;
    }

    public int getBufferProgress() {
        if (buffered)
            return 100;
        return totalBytes > 0 ? (int) Math.min(100, readBytes * 100 / totalBytes) : 0;
    }

    public long getCurrentPosition() {
        long now = position + (clockStart >= 0 ? SystemClock.uptimeMillis() - clockStart : 0);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public long getDuration() {
        return duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public float getVideoAspectRatio() {
        return videoHeight > 0 ? (float) videoWidth / videoHeight : 0f;
    }

    /** Nothing is decoded, so there is no frame. */
    public Bitmap getCurrentFrame() {
        return null;
    }

    // Decoding and rendering settings: nothing is decoded or rendered, so they change nothing.

    public void setVolume(float left, float right) {
    }

    public void setBufferSize(long size) {
    }

    public void setVideoQuality(int quality) {
    }

    public void setDeinterlace(boolean deinterlace) {
    }

    public void setTimedTextEncoding(String encoding) {
    }

    public void setTimedTextShown(boolean shown) {
    }

    public void addTimedTextSource(String path) {
    }

    public void reset() {
        generation++;
        stopClock();
        prepared = playing = buffering = buffered = false;
        sources = null;
        position = duration = totalBytes = readBytes = 0;
        videoWidth = videoHeight = 0;
    }

    public void release() {
        reset();
        display = null;
    }

    private void startClock() {
        if (clockStart >= 0)
            return;
        clockStart = SystemClock.uptimeMillis();
        if (duration > 0)
            main.postDelayed(completion, Math.max(0, duration - position));
    }

    private void stopClock() {
        main.removeCallbacks(completion);
        if (clockStart >= 0) {
            position = getCurrentPosition();
            clockStart = -1;
        }
    }

    private void startBuffering() {
        buffering = true;
        info(MEDIA_INFO_BUFFERING_START, 0);
        final String[] toRead = sources;
        final int gen = generation;
        new Thread("vitamio-buffer") {
            @Override
            public void run() {
                long count = 0;
                try {
                    byte[] buf = new byte[16 * 1024];
                    for (String source : toRead) {
                        Opened opened = open(source);
                        try {
                            int n;
                            while ((n = opened.in.read(buf)) > 0) {
                                count += n;
                                final long done = count;
                                post(gen, new Runnable() {
                                    @Override
                                    public void run() {
                                        readBytes = done;
                                        if (bufferingUpdateListener != null)
                                            bufferingUpdateListener.onBufferingUpdate(MediaPlayer.this, getBufferProgress());
                                    }
                                });
                            }
                        } finally {
                            opened.in.close();
                        }
                    }
                } catch (IOException e) {
                    post(gen, new Runnable() {
                        @Override
                        public void run() {
                            buffering = false;
                            reportError();
                        }
                    });
                    return;
                }
                post(gen, new Runnable() {
                    @Override
                    public void run() {
                        buffering = false;
                        buffered = true;
                        if (playing)
                            startClock();
                        info(MEDIA_INFO_BUFFERING_END, 0);
                    }
                });
            }
        }.start();
    }

    private void info(int what, int extra) {
        if (infoListener != null)
            infoListener.onInfo(this, what, extra);
    }

    private void reportError() {
        stopClock();
        playing = false;
        if (errorListener != null)
            errorListener.onError(this, MEDIA_ERROR_UNKNOWN, 0);
    }

    /** Runs on the main thread unless a reset or release came in between. */
    private void post(final int gen, final Runnable r) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (gen == generation)
                    r.run();
            }
        });
    }

    private static final class Opened {
        InputStream in;
        long length = -1;
    }

    private Opened open(String source) throws IOException {
        Opened opened = new Opened();
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            opened.in = new FileInputStream(scheme == null ? source : uri.getPath());
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + source);
            }
            opened.length = connection.getContentLengthLong();
            opened.in = connection.getInputStream();
        } else {
            opened.in = context.getContentResolver().openInputStream(uri);
            if (opened.in == null)
                throw new IOException("cannot open " + source);
        }
        return opened;
    }

    private static byte[] readUpTo(InputStream in, int max) throws IOException {
        byte[] buf = new byte[max];
        int off = 0, n;
        while (off < max && (n = in.read(buf, off, max - off)) > 0)
            off += n;
        byte[] head = new byte[off];
        System.arraycopy(buf, 0, head, 0, off);
        return head;
    }

    /** Reads the duration (ms) and the video size from an MP4 or FLV header: {duration, width, height}. */
    static final class ContainerInfo {

        /**
         * Any other container leaves duration, width and height at 0 in this stub, whereas
         * Vitamio, built on FFmpeg, reads many more formats.
         */
        static long[] read(byte[] head) {
            long[] info = new long[3];
            ByteBuffer b = ByteBuffer.wrap(head);
            if (head.length >= 9 && head[0] == 'F' && head[1] == 'L' && head[2] == 'V')
                readFlv(b, info);
            else
                readMp4Boxes(b, 0, head.length, info);
            return info;
        }

        /**
         * Only the bytes read while preparing are searched, so an MP4 whose moov box lies past the
         * first 64 KiB, as when it follows the media data, gets no duration or size here, though
         * Vitamio finds it wherever it lies.
         */
        private static void readMp4Boxes(ByteBuffer b, int from, int to, long[] info) {
            int at = from;
            while (at + 8 <= to) {
                long size = b.getInt(at) & 0xffffffffL;
                String type = new String(head(b, at + 4, 4), StandardCharsets.US_ASCII);
                if (size < 8 || at + size > to)
                    size = to - at;
                int body = at + 8;
                if (type.equals("moov") || type.equals("trak")) {
                    readMp4Boxes(b, body, (int) (at + size), info);
                } else if (type.equals("mvhd")) {
                    int version = b.get(body);
                    long timescale = version == 1 ? b.getInt(body + 20) & 0xffffffffL : b.getInt(body + 12) & 0xffffffffL;
                    long units = version == 1 ? b.getLong(body + 24) : b.getInt(body + 16) & 0xffffffffL;
                    if (timescale > 0)
                        info[0] = units * 1000 / timescale;
                } else if (type.equals("tkhd") && info[1] == 0) {
                    int version = b.get(body);
                    int sizeAt = body + (version == 1 ? 88 : 76);
                    if (sizeAt + 8 <= to) {
                        info[1] = b.getInt(sizeAt) >>> 16;
                        info[2] = b.getInt(sizeAt + 4) >>> 16;
                    }
                }
                at += size;
            }
        }

        /** The first script tag holds onMetaData; duration is in seconds. */
        private static void readFlv(ByteBuffer b, long[] info) {
            int at = b.getInt(5) + 4;
            if (at + 11 > b.limit() || b.get(at) != 18)
                return;
            int end = Math.min(b.limit(), at + 11 + ((b.getInt(at) & 0xffffff)));
            for (int i = at + 11; i + 2 < end; i++) {
                int len = b.getShort(i) & 0xffff;
                if (len == 0 || len > 16 || i + 2 + len + 9 > end)
                    continue;
                String key = new String(head(b, i + 2, len), StandardCharsets.US_ASCII);
                int value = i + 2 + len;
                if (b.get(value) != 0)
                    continue;
                double number = b.getDouble(value + 1);
                if (key.equals("duration"))
                    info[0] = (long) (number * 1000);
                else if (key.equals("width"))
                    info[1] = (long) number;
                else if (key.equals("height"))
                    info[2] = (long) number;
            }
        }

        private static byte[] head(ByteBuffer b, int at, int len) {
            byte[] out = new byte[len];
            for (int i = 0; i < len; i++)
                out[i] = b.get(at + i);
            return out;
        }
    }
}
