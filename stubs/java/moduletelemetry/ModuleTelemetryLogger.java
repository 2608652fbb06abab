// Stands in for ML Kit common's telemetry logger: the time it last logged, -1 before that.
package moduletelemetry;

import java.util.concurrent.atomic.AtomicLong;

public final class ModuleTelemetryLogger {
    public final AtomicLong lastLogTime = new AtomicLong(-1L);
}
