/*
 * Callback that takes a LogEvent; MetricsLogger keeps one as its listener.
 */
package app.face.internal;

import events.LogEvent;

public interface ResultListener {
    public void onResult(LogEvent event);
}
