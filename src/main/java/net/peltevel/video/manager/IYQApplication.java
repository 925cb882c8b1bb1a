/*
 * Keeps a static reference to itself from onCreate, so getAppInstance, getInstance and
 * getAppContext work only after the application has been created. onCreate reads the version name,
 * then initialises the Volley queue and gives the image loader a memory cache. Device identity is
 * computed lazily: getDeviceIdString picks and caches an id, and getSignature hashes it together
 * with the device's brand and model, caching the hex result.
 */
package net.peltevel.video.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import java.security.MessageDigest;
import java.util.UUID;

import net.peltevel.lib.basecommon.manager.EsBaseApplication;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.lib.basecommon.util.app.AppMetaData;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.lib.image.ImageLoaderManager;
import net.peltevel.lib.volley.RequestQueueHolder;

/**
 * The application (named in the manifest): sets up the shared Volley queue and image loader, and
 * answers the device, version and channel facts that every request carries.
 */
public class IYQApplication extends EsBaseApplication {

    /**
     * Stays empty if the package lookup in onCreate fails.
     */
    public static String versionName = "";

    private static IYQApplication appInstance;

    private String deviceId;
    private String signature;

    /**
     * getAppInstance and getInstance return the same object; both give null before onCreate runs.
     */
    public static IYQApplication getAppInstance() {
        return appInstance;
    }

    public static IYQApplication getInstance() {
        return appInstance;
    }

    /**
     * Throws NullPointerException if called before onCreate has set appInstance.
     */
    public static Context getAppContext() {
        return appInstance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The request queue is set up before the image loader, and both are reached statically
        // from anywhere in the process afterwards.
        RequestQueueHolder.init(this);
        // The cache gets one eighth of the heap limit, in bytes: with a 256 MB maxMemory it holds
        // up to 32 MB of bitmaps.
        ImageLoaderManager.getInstance().init(new BitmapCache((int) (Runtime.getRuntime().maxMemory() / 8)));
    }

    public int getVersionCode() {
        return DeviceInfo.getVersionCode(this);
    }

    /**
     * The channel from the manifest meta-data, "" when there is none.
     */
    public String getChannel() {
        String channel = AppMetaData.getChannel(this);
        return channel == null ? "" : channel;
    }

    /**
     * The phone's device id, else the Android id, else an id made up once for this install. (Not
     * getDeviceId: Context has a getDeviceId() of its own since API 34.)
     */
    public String getDeviceIdString() {
        // The chosen id is kept in the field, so the lookups below run at most once per process
        // while they yield a non-empty id.
        if (TextUtils.isEmpty(deviceId)) {
            String id = DeviceInfo.getDeviceId(this);
            if (TextUtils.isEmpty(id)) {
                id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (TextUtils.isEmpty(id)) {
                id = SharedPrefs.getString("_install_id", "");
                if (TextUtils.isEmpty(id)) {
                    // A random UUID without its dashes is 32 hex characters; storing it makes the
                    // same id come back after a restart.
                    id = UUID.randomUUID().toString().replace("-", "");
                    SharedPrefs.setString("_install_id", id);
                }
            }
            deviceId = id;
        }
        return deviceId;
    }

    /**
     * This device's fingerprint (sent as udid): the MD5 of its device id, maker and model.
     */
    public String getSignature() {
        // Cached after the first call; the hex string has 32 characters, two per digest byte.
        if (TextUtils.isEmpty(signature)) {
            String source = getDeviceIdString() + "|" + Build.BRAND + "|" + Build.MODEL;
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // b & 0xff turns a negative byte into 0 to 255, so byte -1 prints as ff rather
                    // than as a sign-extended value.
                    sb.append(String.format("%02x", b & 0xff));
                }
                signature = sb.toString();
            } catch (Exception e) {
                // If hashing fails, the raw device id serves as the signature instead.
                signature = getDeviceIdString();
            }
        }
        return signature;
    }

    /**
     * No pager registers itself with the application, so there is none; BaseBlockView skips a
     * null pager.
     */
    public ViewPager getViewPager() {
        return null;
    }

    /**
     * Memory cache for the shared ImageLoader, sized in bytes.
     */
    static class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        /**
         * maxBytes bounds the sum of sizeOf over all entries; the least recently used bitmaps are
         * evicted once it is passed.
         */
        BitmapCache(int maxBytes) {
            super(maxBytes);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Returning bytes instead of LruCache's default of 1 per entry is what makes the limit
            // a byte count.
            return value.getByteCount();
        }

        @Override
        public Bitmap getBitmap(String url) {
            // Keyed by whatever string ImageLoader passes in.
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
