/*
 * Fixed set of categories that a LogEntry is filed under.
 */
package net.peltevel.lib.basecommon.util;

public enum LogCategory {

    READER, USER, LIFECYCLE, NUX, API, STATS, UTILS, NOTIFS, DB, POSTS, COMMENTS, THEMES, TESTS, PROFILING, SIMPERIUM, SUGGESTION, MAIN
}
