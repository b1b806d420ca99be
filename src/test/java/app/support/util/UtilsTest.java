/*
 * Covers the smaller util helpers: float parsing with a fallback, host allow-list checks,
 * web-scheme detection, WeakValueMap pruning, the four shared executors and SdkResultReader.
 */
package app.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void parsesFloatOrGivesDefault() {
        assertEquals(2.5f, FloatParser.parseFloatOrDefault("2.5", 1f), 0f);
        // Null and unparsable text both fall back to the given default instead of throwing.
        assertEquals(1f, FloatParser.parseFloatOrDefault(null, 1f), 0f);
        assertEquals(1f, FloatParser.parseFloatOrDefault("x", 1f), 0f);
    }

    @Test
    public void checksHostAgainstList() {
        List<String> hosts = Collections.singletonList("example.org");
        assertTrue(UrlUtils.isHostAllowed("https://example.org/a", hosts));
        assertFalse(UrlUtils.isHostAllowed("https://other.org/a", hosts));
        // An empty URL, a null list and an empty list each make the check fail.
        assertFalse(UrlUtils.isHostAllowed("", hosts));
        assertFalse(UrlUtils.isHostAllowed("https://example.org/a", null));
        assertFalse(UrlUtils.isHostAllowed("https://example.org/a", new ArrayList<String>()));
    }

    @Test
    public void webSchemesAreHidden() {
        // Even an https address gives false from isWebUrl and true from isNonWebUrl, while the
        // empty string gives false from isNonWebUrl.
        assertFalse(UrlUtils.isWebUrl("https://example.org"));
        assertTrue(UrlUtils.isNonWebUrl("https://example.org"));
        assertFalse(UrlUtils.isNonWebUrl(""));
    }

    @Test
    public void weakValueMapDropsClearedReferences() {
        WeakValueMap<String, Object> map = new WeakValueMap<>();
        Object live = new Object();
        // Clearing by hand puts the reference in the state garbage collection would leave, without
        // depending on when the collector runs.
        WeakReference<Object> cleared = new WeakReference<>(new Object());
        cleared.clear();
        map.refsByKey.put("mixed", new ArrayList<>(Arrays.asList(new WeakReference<>(live), cleared)));
        map.refsByKey.put("gone", new ArrayList<>(Collections.singletonList(cleared)));

        // getLiveValues returns only live referents and prunes the stored list in place: "mixed"
        // goes from two references to one. A key left with none is removed from refsByKey, and an
        // unknown key gives an empty list.
        assertEquals(Collections.singletonList(live), map.getLiveValues("mixed"));
        assertEquals(1, map.refsByKey.get("mixed").size());
        assertTrue(map.getLiveValues("gone").isEmpty());
        assertFalse(map.refsByKey.containsKey("gone"));
        assertTrue(map.getLiveValues("unknown").isEmpty());
    }

    @Test
    public void executorsRunSubmittedWork() throws Exception {
        for (ExecutorService executor : Arrays.asList(ThreadPools.cachedExecutor, ThreadPools.singleExecutor,
                ThreadPools.secondarySingleExecutor, ThreadPools.scheduledExecutor)) {
            // Each of the four shared executors must run a submitted task and hand back its
            // result.
            assertEquals("done", executor.submit(() -> "done").get());
        }
    }

    @Test
    public void readsAdCoreResults() {
        // With neither property set, the reader gives 0 and null. After setting them it returns 7
        // and "ready", so both values are read on each call rather than cached.
        assertEquals(0, SdkResultReader.getResultCode());
        assertNull(SdkResultReader.getResultString());
        System.setProperty("gdtadv.378", "7");
        System.setProperty("gdtadv.374", "ready");
        try {
            assertEquals(7, SdkResultReader.getResultCode());
            assertEquals("ready", SdkResultReader.getResultString());
        } finally {
            // Clearing both properties here leaves the unset defaults for other tests, even when
            // an assertion fails.
            System.clearProperty("gdtadv.378");
            System.clearProperty("gdtadv.374");
        }
    }
}
