/*
 * Exposes a decoded key name and a fixed default timeout value of 15, with no unit given here.
 */
package app.support.util;

import app.strings.SecondaryStringDecoder;

public class TimeoutConfig {
    public static final String TIMEOUT_KEY = SecondaryStringDecoder.decode(new byte[0], 203);

    public static long getDefaultTimeout() {
        return 15;
    }
}
