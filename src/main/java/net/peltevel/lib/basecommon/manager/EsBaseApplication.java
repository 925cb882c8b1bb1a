/*
 * Application subclass whose onCreate records the main thread's id, Thread object, a Handler and
 * the main Looper in static fields, and then publishes the instance for getInstance.
 */
package net.peltevel.lib.basecommon.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * 基础application
 */
public class EsBaseApplication extends Application {
    private static EsBaseApplication instance;
    private static Thread mainThread;
    private static int mainTid = -1;
    private static Handler mainHandler;
    private static Looper mainLooper;

    /**
     * Returns null until onCreate has run.
     */
    public static EsBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        mainTid = Process.myTid();
        mainThread = Thread.currentThread();
        // The no-argument Handler binds to the Looper of the calling thread, and Android runs
        // onCreate on the main thread.
        mainHandler = new Handler();
        mainLooper = getMainLooper();
        instance = this;
        super.onCreate();
    }
}
