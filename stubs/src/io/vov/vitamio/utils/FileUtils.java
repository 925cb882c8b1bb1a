/*
 * Stand-in written for this project for Vitamio's file helpers that the app calls.
 */
package io.vov.vitamio.utils;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /** The last path segment of a path or URI, without query. */
    public static String getName(String uri) {
        if (uri == null)
            return null;
        String path = uri;
        int query = path.indexOf('?');
        if (query >= 0)
            path = path.substring(0, query);
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    public static String getCanonical(File f) {
        if (f == null)
            return null;
        try {
            return f.getCanonicalPath();
        } catch (IOException e) {
            return f.getAbsolutePath();
        }
    }
}
