// Stands in for an ML Kit request that can be turned into a log event.
package requests;

import events.LogEvent;

public interface EventSource {
    LogEvent toEvent();
}
