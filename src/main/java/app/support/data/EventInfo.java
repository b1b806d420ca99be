/*
 * Immutable pair of an event type and subtype; the tests pass it to the ClockUtils event-type
 * checks.
 */
package app.support.data;

public class EventInfo {
    private final int eventType;
    private final int subType;

    public EventInfo(int eventType, int subType) {
        this.eventType = eventType;
        this.subType = subType;
    }

    public int getEventType() {
        return eventType;
    }

    public int getSubType() {
        return subType;
    }
}
