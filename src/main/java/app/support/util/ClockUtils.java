/*
 * Static helpers that test event type codes against fixed values and log how long ago an
 * elapsed-realtime timestamp was, split into hours, minutes and seconds.
 */
package app.support.util;

import app.strings.SecondaryStringDecoder;
import app.support.data.EventInfo;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public class ClockUtils {
    static {
        new ConcurrentHashMap<>();
    }

    public static boolean isTypeFortySix(int type) {
        if (type == 46) {
            return true;
        }
        return false;
    }

    public static boolean isTypeThree(int type) {
        if (type == 3) {
            return true;
        }
        return false;
    }

    public static boolean isEventTypeThree(EventInfo event) {
        if (event == null) {
            return false;
        }
        return isTypeThree(event.getEventType());
    }

    /**
     * Tests the event's sub type, not its event type, against 46; a null event gives false.
     */
    public static boolean isEventTypeFortySix(EventInfo event) {
        if (event == null) {
            return false;
        }
        return isTypeFortySix(event.getSubType());
    }

    public static boolean logElapsedSince(long baseElapsed) {
        long now = SystemClock.elapsedRealtime();
        // Rejects a base that is not strictly in the past or is not positive, so the logged
        // difference is always positive.
        if (now <= baseElapsed || baseElapsed <= 0) {
            return false;
        }
        long diff = now - baseElapsed;
        // Example: a diff of 3,725,000 ms gives 3725/3600 = 1 hour, 62 % 60 = 2 minutes and 3725 %
        // 60 = 5 seconds; hours do not wrap at 24.
        Logger.logDebug(String.format(SecondaryStringDecoder.decode(new byte[0], 132), now, baseElapsed, (diff / 1000) / 3600, (diff / 60000) % 60, (diff / 1000) % 60));
        return true;
    }

    public static int getVersion() {
        return 1;
    }
}
