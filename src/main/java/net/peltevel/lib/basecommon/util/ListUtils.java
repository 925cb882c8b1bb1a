/*
 * Null-tolerant list size: a null list counts as 0.
 */
package net.peltevel.lib.basecommon.util;

import java.util.List;

public class ListUtils {
    public static <V> int sizeOf(List<V> list) {
        return (list == null) ? 0 : list.size();
    }
}
