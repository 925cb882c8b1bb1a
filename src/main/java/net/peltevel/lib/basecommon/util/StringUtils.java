/*
 * Holds small string checks.
 */
package net.peltevel.lib.basecommon.util;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * null or "" is empty; whitespace is not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
