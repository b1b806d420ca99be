/*
 * Static wrappers over android.util.Log. Methods without a tag argument log under the fixed
 * AppSupport tag, and the format variants build the message with String.format before they log at
 * debug level.
 */
package app.support.util;

import android.util.Log;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Logger {
    public static final String TAG = "AppSupport";
    private static final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logThrowable(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logFormatted(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void logArgs(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    /**
     * This goes through logError, so the message is written at error level with no throwable.
     */
    public static void logWarning(String tag, String message) {
        logError(tag, message, null);
    }
}
