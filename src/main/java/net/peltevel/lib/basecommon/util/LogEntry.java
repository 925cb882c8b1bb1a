/*
 * One stored log record holding a level, a message and a category.
 */
package net.peltevel.lib.basecommon.util;

@SuppressWarnings("hiding")
class LogEntry {

    LogLevel level;
    String message;
    LogCategory category;

    public LogEntry(LogLevel level, String msg, LogCategory category) {
        this.level = level;
        message = msg;
        // A null message is kept as the text null.
        if (message == null)
            message = "null";

        this.category = category;
    }

}
