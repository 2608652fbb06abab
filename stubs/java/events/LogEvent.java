// Stands in for ML Kit's log event: the record it carries.
package events;

public final class LogEvent {
    public final Object record;

    private LogEvent(Object record) {
        this.record = record;
    }

    public static LogEvent of(Object record) {
        return new LogEvent(record);
    }
}
