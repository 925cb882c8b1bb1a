/*
 * Both methods walk the same three directories from cacheDirs: getCacheSize adds up every file
 * beneath them and formats the total, while clearCache empties Volley's cache first and then
 * deletes the files.
 */
package net.peltevel.video.manager;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

import net.peltevel.lib.volley.RequestQueueHolder;
import net.peltevel.video.api.ApiUrls;

/**
 * 缓存管理：应用的缓存目录（含 Volley 缓存）和外部存储上的 Volley 目录
 */
public class CacheManager {

	/**
	 * getExternalCacheDir can return null when external storage is unavailable, so every caller
	 * must accept a null entry.
	 */
	private static File[] cacheDirs(Context context) {
		return new File[] { context.getCacheDir(), context.getExternalCacheDir(), new File(ApiUrls.volleyCachePath) };
	}

	/**
	 * 缓存大小，如 "1.20 MB"
	 */
	public static String getCacheSize(Context context) {
		long size = 0;
		for (File dir : cacheDirs(context)) {
			size += sizeOf(dir);
		}
		return Formatter.formatFileSize(context, size);
	}

	/**
	 * 清除缓存
	 */
	public static void clearCache(Context context) {
		try {
			RequestQueueHolder.getQueue().getCache().clear();
		} catch (IllegalStateException e) {
			// The request queue was never set up, so only the files are left to remove.
		}
		for (File dir : cacheDirs(context)) {
			if (dir != null) {
				delete(dir);
			}
		}
	}

	/**
	 * Recursive: a file counts its length, a folder the sum of its children, and a null, missing
	 * or unlistable path counts 0.
	 */
	private static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	/**
	 * Folders are kept (the Volley cache writes into its folder again), only files go.
	 */
	private static void delete(File file) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				delete(child);
			}
		} else {
			file.delete();
		}
	}
}
