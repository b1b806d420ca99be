/*
 * Thin wrappers that forward an event code and sub code to EventSender.send, passing null for its
 * other three arguments.
 */
package app.support.util;

import app.support.event.EventSender;

public class EventReporter {
    /**
     * Reports the code with a sub code of 0.
     */
    public static void reportCode(int code) {
        reportEvent(code, 0);
    }

    public static void reportEvent(int eventCode, int subCode) {
        EventSender.send(eventCode, null, null, subCode, null);
    }
}
