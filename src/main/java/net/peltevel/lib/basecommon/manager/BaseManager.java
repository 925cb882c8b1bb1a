/*
 * Declares an empty package-private class that has no members and no behavior.
 */
package net.peltevel.lib.basecommon.manager;

class BaseManager {
}
