package app.support.util;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Logger {
    private static final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    public static void logDebug(String message) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logError(String tag, String message, Throwable throwable) {
    }

    public static void logThrowable(String message, Throwable throwable) {
    }

    public static void logFormatted(String tag, String format, Object... args) {
    }

    public static void logArgs(String format, Object... args) {
    }

    public static void logWarning(String tag, String message) {
        logError(tag, message, null);
    }
}
