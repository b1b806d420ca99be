/*
 * Checks that ValueCache stores the SHA-256 Base64 encoding of a value under a non-empty key and
 * skips an empty key. It also checks how HashUtils answers in this environment.
 */
package app.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueCacheTest {
    private static final String SHA256_OF_42 = "c0dctApWjo2ooEXO0RATfhWfiQrE2og7axfcZRs6gEk=";

    @Test
    public void cachesEncodedValueUnderNonEmptyKey() {
        ValueCache.cacheValue("k", 42);
        ValueCache.cacheValue("", 42);
        assertEquals(SHA256_OF_42, ValueCache.cacheMap.get("k"));
        // An empty key is ignored, so nothing is stored for it.
        assertFalse(ValueCache.cacheMap.containsKey(""));
    }

    @Test
    public void failedHashGivesNoInput() {
        // Here md5Text gives null, and md5File of a missing file gives an empty string rather than
        // throwing.
        assertNull(HashUtils.md5Text("abc"));
        assertEquals("", HashUtils.md5File(new File("no-such-file")));
    }
}
