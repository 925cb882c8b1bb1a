/*
 * Severities a LogEntry carries, declared from least to most severe.
 */
package net.peltevel.lib.basecommon.util;

/* package */enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
