/*
 * Sends method-invocation telemetry for the mlkit:vision API through Play services'
 * TelemetryLoggingClient. logEvent packs its four arguments into one MethodInvocation. It sends
 * only while lastLogTime is still -1 or more than 30 minutes old. ElapsedTimeSetter sets
 * lastLogTime to the send time when a send fails, which pauses sending for 30 minutes. A
 * successful send does not change lastLogTime here, so later calls keep sending.
 */
package app.face.internal;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class TelemetryLogger {
    public final AtomicLong lastLogTime = new AtomicLong(-1L);
    public final TelemetryLoggingClient telemetryClient;

    public TelemetryLogger(Context context, String logTag) {
        TelemetryLoggingOptions defaultOptions = TelemetryLoggingOptions.zaa;
        telemetryClient = TelemetryLogging.getClient(context, TelemetryLoggingOptions.builder().setApi("mlkit:vision").build());
    }

    /**
     * Synchronized, so concurrent callers check lastLogTime and submit one at a time.
     */
    public final synchronized void logEvent(int measurementType, int measurationResult, long initializationTime, long detectionTime) {
        MethodInvocation methodInvocation = new MethodInvocation(
            measurementType,
            measurationResult,
            0,
            initializationTime,
            detectionTime,
            null,
            null,
            0
        );

        long currentTime = SystemClock.elapsedRealtime();
        // -1 means no failure has been stamped yet. For example, a failure stamped at 1,000,000 ms
        // blocks sends until elapsedRealtime passes 2,800,000.
        if (lastLogTime.get() == -1L
            || currentTime - lastLogTime.get() > TimeUnit.MINUTES.toMillis(30)) {
            TelemetryLoggingClient client = this.telemetryClient;
            TelemetryData data = new TelemetryData(0, Arrays.asList(methodInvocation));

            Task<Void> task = client.log(data);

            Task<Void> pendingTask = task;
            Objects.requireNonNull(pendingTask);
            // The failure listener runs on the main thread and records currentTime, the moment
            // this send started.
            pendingTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ElapsedTimeSetter(this, currentTime));
        }
    }
}
