/*
 * Checks DateUtils.formatTimestamp's yesterday rule in a zone built so that local midnight fell
 * seconds ago. DateUtils keeps static SimpleDateFormat fields that took the default zone when the
 * class loaded. useZone therefore sets both the default zone and each such field's zone by
 * reflection. After each test, restoreZone puts the saved zone back so later tests see the JVM's
 * own zone.
 */
package net.peltevel.lib.basecommon.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import net.peltevel.lib.basecommon.manager.EsBaseApplication;
import net.peltevel.video.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = EsBaseApplication.class)
public class DateUtilsTest {

    /**
     * Milliseconds in a day, 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Read when the test instance is built, before any test changes the default.
     */
    private final TimeZone saved = TimeZone.getDefault();

    /** Sets the default zone, and the zone DateUtils' formats took from it when the class loaded. */
    private static void useZone(TimeZone zone) throws Exception {
        TimeZone.setDefault(zone);
        for (Field f : DateUtils.class.getDeclaredFields()) {
            // Only SimpleDateFormat fields are changed; f.get(null) requires them to be static.
            if (f.getType() == SimpleDateFormat.class) {
                f.setAccessible(true);
                ((SimpleDateFormat) f.get(null)).setTimeZone(zone);
            }
        }
    }

    @After
    public void restoreZone() throws Exception {
        useZone(saved);
    }

    @Test
    public void aPostBeforeLocalMidnightOfTheSameUtcDayIsYesterday() throws Exception {
        // Waits until at least 10 s have passed since UTC midnight, so now - 8000 and the zone's
        // midnight 5 s ago fall in the same UTC day.
        while (System.currentTimeMillis() % DAY < 10000) {
            Thread.sleep(500);
        }
        long now = System.currentTimeMillis();
        // A zone whose midnight fell 5 s ago (a day later on 1 January, so both days share a
        // year): a post 8 s ago is on the local day before, in the same UTC day.
        long offset = 5000 - now % DAY;
        // Example: at 12:00:30 UTC, now % DAY is 43,230,000 and the offset is -43,225,000, so the
        // zone's local clock reads 00:00:05.
        if (Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_YEAR) == 1) {
            offset += DAY;
        }
        // The int cast holds: the offset stays within one day of milliseconds either way, far
        // inside int's range.
        useZone(new SimpleTimeZone((int) offset, "test"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.format_yesterday),
                DateUtils.formatTimestamp(now - 8000));
    }
}
