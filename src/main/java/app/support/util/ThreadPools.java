/*
 * Shared executors created when the class loads: one cached pool, two single-thread executors and
 * one single-thread scheduler. Each has its own factory that names its threads from a decoded
 * string. Each single-thread executor runs its tasks one at a time, in the order they were
 * submitted.
 */
package app.support.util;

import app.strings.SecondaryStringDecoder;
import app.strings.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class ThreadPools {
    /**
     * Creates threads on demand and reuses idle ones.
     */
    public static final ExecutorService cachedExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, StringDecoder.decode(new byte[]{}, 41));
        }
    });
    /**
     * This is the same pool as cachedExecutor, not a separate one, so shutting down either one
     * shuts down both.
     */
    public static final ExecutorService defaultExecutor = cachedExecutor;
    public static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, StringDecoder.decode(new byte[]{}, 211));
        }
    });
    public static final ExecutorService secondarySingleExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, SecondaryStringDecoder.decode(new byte[]{}, 228));
        }
    });
    /**
     * Delayed and periodic tasks share one thread, so a long task holds back the tasks after it.
     */
    public static final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, SecondaryStringDecoder.decode(new byte[]{}, 21));
        }
    });
}
