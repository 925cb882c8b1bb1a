/*
 * Holds two mutable static read limits, each set to twenty.
 */
package net.peltevel.lib.basecommon.constants;

public class Limits {

    /**
     * 单次读取的最大条数
     */
    public static int maxSize = 20;
    /**
     * 单次读取的最大数量
     */
    public static int maxCount = 20;
}
