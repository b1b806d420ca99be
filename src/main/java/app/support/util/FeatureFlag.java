/*
 * Holds a process-wide enabled flag that starts false and can be read from any thread without
 * locking.
 */
package app.support.util;

import java.util.concurrent.atomic.AtomicBoolean;

public class FeatureFlag {
    private static final AtomicBoolean debugFlag = new AtomicBoolean(false);
    /**
     * This field is public, so callers set it directly; isEnabled only reads it.
     */
    public static final AtomicBoolean enabledFlag = new AtomicBoolean(false);

    public static boolean isEnabled() {
        return enabledFlag.get();
    }
}
