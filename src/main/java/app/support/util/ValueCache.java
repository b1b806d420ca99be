/*
 * Encodes int values with ValueEncoder and stores the encoded string under a key in a shared map,
 * logging each encoded value or each encoding failure under a decoded tag.
 */
package app.support.util;

import app.strings.SecondaryStringDecoder;
import app.strings.StringDecoder;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ValueCache {
    public static final Map<String, String> cacheMap = new HashMap<>();
    public static final String logTag = StringDecoder.decode(new byte[0], 159);
    public static final Set<String> pendingKeys = new HashSet<>();

    public static String encodeValue(int value) throws ValueEncoder.EncodeException {
        return ValueEncoder.encode(String.valueOf(value));
    }

    public static void cacheValue(String key, int value) {
        // Null or empty keys are ignored, and a repeated key replaces its earlier value.
        if (!TextUtils.isEmpty(key)) {
            try {
                String encodedValue = encodeValue(value);
                Logger.logFormatted(logTag, SecondaryStringDecoder.decode(new byte[0], 9), encodedValue);
                cacheMap.put(key, encodedValue);
            } catch (ValueEncoder.EncodeException e) {
                // When encoding fails, nothing is stored and any earlier value for the key stays.
                Logger.logError(logTag, SecondaryStringDecoder.decode(new byte[0], 181) + e.getMessage(), e);
            }
        }
    }
}
