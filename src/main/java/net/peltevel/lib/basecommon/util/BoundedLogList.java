/*
 * ArrayList of log entries capped at 99: once the list is full, addEntry drops the element at
 * index 0 before adding, so at 99 entries one removal plus one add leaves 99.
 */
package net.peltevel.lib.basecommon.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

class BoundedLogList extends ArrayList<LogEntry> {

    private void removeOldest() {
        Iterator<LogEntry> i = iterator();
        if (i.hasNext()) {
            try {
                // remove(Object) drops the first element equal to the head, and LogEntry keeps
                // identity equality, so that element is the head itself.
                remove(i.next());
            } catch (NoSuchElementException e) {
                // The iterator was empty.
            }
        }
    }

    synchronized final boolean addEntry(LogEntry e) {
        if (size() >= 99)
            removeOldest(); // Keep the list bounded to 99 entries.
        return add(e);
    }

}
