// Stands in for ML Kit's log task: hands the event to the logger's listener.
package logtasks;

import app.face.internal.MetricsLogger;

import com.google.android.gms.internal.mlkit_vision_face.x3_2;

import events.LogEvent;

public final class LogSubmission implements Runnable {
    public final MetricsLogger logger;
    public final LogEvent event;
    public final x3_2 eventType;
    public final String sessionId;

    public LogSubmission(MetricsLogger logger, LogEvent event, x3_2 eventType, String sessionId) {
        this.logger = logger;
        this.event = event;
        this.eventType = eventType;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        logger.listener.onResult(event);
    }
}
