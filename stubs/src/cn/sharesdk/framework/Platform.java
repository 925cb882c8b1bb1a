// A stand-in for the ShareSDK sign-in service, written for this project. showUser reads the
// settings file (system property "sharesdk.settings", default stubs/sharesdk.properties): the keys
// "<platform name>.<field>" are the profile handed to the listener, and "<platform name>.result"
// (complete, cancel or error) is the outcome. The result arrives later on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    /**
     * The body is empty in this stub, so nothing is signed out; ShareSDK's removeAccount clears
     * the platform's stored authorization.
     */
    public void removeAccount() {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * account is ignored in this stub, where the profile always comes from the settings file;
     * ShareSDK fetches that account's profile, or the signed-in user's when it is null.
     */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                report();
            }
        });
    }

    private void report() {
        if (listener == null) {
            return;
        }
        Properties settings = new Properties();
        String file = System.getProperty("sharesdk.settings", "stubs/sharesdk.properties");
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            settings.load(in);
        } catch (IOException e) {
            listener.onError(this, ACTION_USER_INFOR, e);
            return;
        }
        String result = settings.getProperty(name + ".result", "complete");
        if ("cancel".equals(result)) {
            listener.onCancel(this, ACTION_USER_INFOR);
        } else if ("error".equals(result)) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + ": sign-in failed"));
        } else {
            HashMap<String, Object> profile = new HashMap<String, Object>();
            for (String key : settings.stringPropertyNames()) {
                if (key.startsWith(name + ".") && !key.equals(name + ".result")) {
                    profile.put(key.substring(name.length() + 1), settings.getProperty(key));
                }
            }
            listener.onComplete(this, ACTION_USER_INFOR, profile);
        }
    }
}
