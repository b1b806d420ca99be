/*
 * Checks Logger's entry points, ClockUtils' event-type checks and logElapsedSince against
 * Robolectric's captured log. Each test starts from a cleared ShadowLog, so counts and positions
 * cover only the entries that test makes. assertEntry compares the level, tag and message, and
 * requires the very same throwable instance.
 */
package app.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.util.Log;

import app.support.data.EventInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    @Before
    public void clearStartupEntries() {
        // Without this, entries logged during startup or by earlier tests would shift the indexes
        // checked below.
        ShadowLog.clear();
    }

    private static void assertEntry(LogItem item, int type, String tag, String msg, Throwable throwable) {
        assertEquals(type, item.type);
        assertEquals(tag, item.tag);
        assertEquals(msg, item.msg);
        assertSame(throwable, item.throwable);
    }

    @Test
    public void entriesReachTheLog() {
        Throwable error = new IllegalStateException("boom");
        Logger.logDebug("debug");
        Logger.logInfo("T", "info");
        Logger.logError("T", "error", error);
        Logger.logThrowable("thrown", error);
        Logger.logFormatted("T", "%s=%d", "a", 1);
        Logger.logArgs("%d+%d", 1, 2);
        Logger.logWarning("T", "warning");

        List<LogItem> logs = ShadowLog.getLogs();
        assertEquals(7, logs.size());
        // Calls without a tag use Logger.TAG. logDebug, logFormatted and logArgs record at DEBUG,
        // and logThrowable records at ERROR with the throwable attached.
        assertEntry(logs.get(0), Log.DEBUG, Logger.TAG, "debug", null);
        assertEntry(logs.get(1), Log.INFO, "T", "info", null);
        assertEntry(logs.get(2), Log.ERROR, "T", "error", error);
        assertEntry(logs.get(3), Log.ERROR, Logger.TAG, "thrown", error);
        assertEntry(logs.get(4), Log.DEBUG, "T", "a=1", null);
        assertEntry(logs.get(5), Log.DEBUG, Logger.TAG, "1+2", null);
        // logWarning is recorded at ERROR level rather than WARN, and this assertion pins that.
        assertEntry(logs.get(6), Log.ERROR, "T", "warning", null);
    }

    @Test
    public void checksEventTypes() {
        // The pair (3, 46) passes both checks and its swap (46, 3) fails both, so each result
        // depends on which field holds which number; null passes neither.
        assertTrue(ClockUtils.isEventTypeThree(new EventInfo(3, 46)));
        assertTrue(ClockUtils.isEventTypeFortySix(new EventInfo(3, 46)));
        assertFalse(ClockUtils.isEventTypeThree(new EventInfo(46, 3)));
        assertFalse(ClockUtils.isEventTypeFortySix(new EventInfo(46, 3)));
        assertFalse(ClockUtils.isEventTypeThree(null));
        assertFalse(ClockUtils.isEventTypeFortySix(null));
    }

    @Test
    public void logsElapsedOnlyForBaseBeforeClock() {
        long now = SystemClock.elapsedRealtime();
        // Zero and a base 1000 ms in the future both return false and write nothing.
        assertFalse(ClockUtils.logElapsedSince(0));
        assertFalse(ClockUtils.logElapsedSince(now + 1000));
        assertTrue(ShadowLog.getLogs().isEmpty());

        // A base 1 ms in the past returns true and writes exactly one DEBUG entry under Logger.TAG
        // with an empty message.
        assertTrue(ClockUtils.logElapsedSince(now - 1));
        assertEquals(1, ShadowLog.getLogs().size());
        assertEntry(ShadowLog.getLogs().get(0), Log.DEBUG, Logger.TAG, "", null);
    }
}
