/*
 * Failure listener that writes a saved timestamp into the lastLogTime of either a TelemetryLogger
 * or a ModuleTelemetryLogger when a logging task fails. Each constructor stores its target with a
 * kind tag: 0 for TelemetryLogger, 1 for the module logger. onFailure switches on that tag to cast
 * the target back. In TelemetryLogger this stamp starts the 30-minute pause before the next send.
 */
package app.face.internal;

import moduletelemetry.ModuleTelemetryLogger;
import com.google.android.gms.tasks.OnFailureListener;

public final class ElapsedTimeSetter implements OnFailureListener {
    public final int kind;
    public final Object target;
    public final long timestamp;

    public ElapsedTimeSetter(ModuleTelemetryLogger optionalModule, long timestamp) {
        this.kind = 1;
        this.target = optionalModule;
        this.timestamp = timestamp;
    }

    public ElapsedTimeSetter(TelemetryLogger telemetryLogger, long timestamp) {
        this.kind = 0;
        this.target = telemetryLogger;
        this.timestamp = timestamp;
    }

    @Override
    public final void onFailure(Exception e) {
        long time = this.timestamp;
        switch (this.kind) {
            case 0: {
                TelemetryLogger telemetryLogger = (TelemetryLogger) this.target;
                telemetryLogger.lastLogTime.set(time);
                return;
            }
            // Any kind other than 0 takes this branch; the constructors only ever set 0 or 1.
            default: {
                ModuleTelemetryLogger moduleLogger = (ModuleTelemetryLogger) this.target;
                moduleLogger.lastLogTime.set(time);
                return;
            }
        }
    }
}
