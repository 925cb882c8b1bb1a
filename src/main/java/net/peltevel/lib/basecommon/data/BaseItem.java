/*
 * Marks data items as Serializable so they can travel between components.
 */
package net.peltevel.lib.basecommon.data;

import java.io.Serializable;

/**
 * 数据项基类；可序列化，以便放入Bundle传递
 */
public class BaseItem implements Serializable {

    private static final long serialVersionUID = 1L;
}
