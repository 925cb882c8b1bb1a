/*
 * Keeps one lazily created ImageLoaderManager. Its ImageLoader is built by init on the shared
 * request queue with the given cache, and getImageLoader returns null until init has run.
 */
package net.peltevel.lib.image;

import com.android.volley.toolbox.ImageLoader;

import net.peltevel.lib.volley.RequestQueueHolder;

public class ImageLoaderManager {

    private ImageLoader imageLoader; //图片加载的实列
    private static ImageLoaderManager instance;

    /**
     * The null check is repeated inside the synchronized createInstance, so racing first calls
     * assign the instance only once.
     */
    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new ImageLoaderManager();
        }
    }

    public void init(ImageLoader.ImageCache imageCache) {
        imageLoader = new ImageLoader(RequestQueueHolder.getQueue(), imageCache);
        imageLoader.setBatchedResponseDelay(0);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

}
