/*
 * Closes streams without the caller handling IOException.
 */
package net.peltevel.lib.basecommon.util.data;

import java.io.Closeable;
import java.io.IOException;

/**
 * 流操作工具类
 */
public class IoUtils {

    /**
     * Closes quietly: a null stream is skipped and a close failure is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
