/*
 * Walks through the helpers in turn and prints each result through print with a numbered EXAMPLE
 * label, so the output can be read beside the calls. The helpers are bitmap decoding, event-type
 * checks, elapsed-time logging, event reporting, feature flag, float parsing, hashing, logging,
 * SDK results, executors, timeout, URL checks, value caching and WeakValueMap.
 */
package app.support.util;

import android.graphics.Bitmap;
import android.os.SystemClock;

import app.support.data.EventInfo;
import app.support.event.EventSender;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The library's jobs on sample input, each result printed; run by `mvn test -Dtest=Example`, asserts nothing.
@RunWith(RobolectricTestRunner.class)
public class Example {
    private static void print(String call, Object result) {
        System.out.println("EXAMPLE " + call + " -> " + result);
    }

    @Test
    public void run() throws Exception {
        // Sending Robolectric's captured log to stdout makes the Logger and ClockUtils entries
        // appear in line with the printed results.
        ShadowLog.stream = System.out;

        Bitmap bitmap = BitmapDecoder.decodeBase64Bitmap(BitmapDecoderTest.pngBase64(4, 3));
        print("1 decodeBase64Bitmap(4x3 PNG)", bitmap.getWidth() + "x" + bitmap.getHeight());

        EventInfo event = new EventInfo(3, 46);
        print("2 isEventTypeThree(3, 46)", ClockUtils.isEventTypeThree(event));
        print("2 isEventTypeFortySix(3, 46)", ClockUtils.isEventTypeFortySix(event));

        // A base one millisecond in the past is the case in which LoggerTest shows logElapsedSince
        // returning true and writing a log entry.
        print("3 logElapsedSince(now - 1)", ClockUtils.logElapsedSince(SystemClock.elapsedRealtime() - 1));

        EventReporter.reportCode(5);
        EventReporter.reportEvent(7, 2);
        // Waits until both queued reports have finished before printing. The printed address is
        // whatever URL_PROPERTY holds; when it is unset, send queues nothing.
        ThreadPools.singleExecutor.submit(() -> { }).get();
        print("4 reportCode(5), reportEvent(7, 2) sent to", System.getProperty(EventSender.URL_PROPERTY));

        print("5 FeatureFlag.isEnabled()", FeatureFlag.isEnabled());

        print("6 parseFloatOrDefault(\"2.5\", 0)", FloatParser.parseFloatOrDefault("2.5", 0f));

        print("7 md5Text(\"abc\")", HashUtils.md5Text("abc"));
        // A missing file gives an empty string, wrapped in quotes so it stays visible in the
        // output.
        print("7 md5File(missing)", "\"" + HashUtils.md5File(new File("no-such-file")) + "\"");

        Logger.logInfo("Example", "an info entry");
        Logger.logWarning("Example", "a warning entry");
        Logger.logArgs("%d + %d = %d", 1, 2, 3);

        print("9 getResultCode()", SdkResultReader.getResultCode());
        print("9 getResultString()", SdkResultReader.getResultString());

        print("10 cachedExecutor.submit", ThreadPools.cachedExecutor.submit(() -> "work done").get());

        print("11 getDefaultTimeout()", TimeoutConfig.getDefaultTimeout());

        print("12 isHostAllowed(https://example.org/a, [example.org])", UrlUtils.isHostAllowed("https://example.org/a", Arrays.asList("example.org")));
        print("12 isNonWebUrl(https://example.org)", UrlUtils.isNonWebUrl("https://example.org"));

        ValueCache.cacheValue("k", 42);
        print("13 cacheValue(\"k\", 42)", ValueCache.cacheMap);

        WeakValueMap<String, String> map = new WeakValueMap<>();
        String live = "live value";
        // refsByKey is filled directly with one live and one null reference, so only the live
        // value comes back, as in UtilsTest's cleared-reference case.
        map.refsByKey.put("k", new ArrayList<>(Arrays.asList(new WeakReference<>(live), new WeakReference<String>(null))));
        print("14 getLiveValues(\"k\")", map.getLiveValues("k"));
    }
}
