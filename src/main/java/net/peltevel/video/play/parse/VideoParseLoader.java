/*
 * Holds the inputs and outputs of one parse: the constructor stores the referer, the bean and the
 * listener, and load hands this object to a new VideoUrlParseTask, which writes url and videoBean
 * back into it.
 */
package net.peltevel.video.play.parse;

import android.content.Context;

import net.peltevel.video.bean.BaseVideoBean;

/**
 * Resolves a video's play URL in the background (VideoUrlParseTask): an anchor id given as
 * referer first looks up that anchor's current live, then the bean's api_url goes through the
 * parse plug-in. The task fills url and videoBean and reports to the listener.
 */
public class VideoParseLoader {

    final Context context;
    final String referer;
    BaseVideoBean videoBean;
    String url;
    final ParseCallback listener;

    public VideoParseLoader(Context context, String referer, BaseVideoBean videoBean, ParseCallback listener) {
        // The application context is kept so the running task holds no reference to an activity.
        this.context = context.getApplicationContext();
        this.referer = referer;
        this.videoBean = videoBean;
        this.listener = listener;
    }

    public void load() {
        new VideoUrlParseTask(this).execute();
    }
}
