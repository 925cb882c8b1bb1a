/*
 * Package-private class with no members or behavior.
 */
package net.peltevel.lib.basecommon.util;

class Placeholder {
	
}
