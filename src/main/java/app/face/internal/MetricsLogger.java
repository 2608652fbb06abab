/*
 * Gathers logging events and latency samples and hands them to a background LogSubmission,
 * throttled per event type. logRequest publishes a single event. logLatencyStats buffers
 * millisecond timings per key; when the type's window is open, it turns each key's samples into
 * mean and percentile stats, publishes one event per key, then drops the buffer. Both paths share
 * lastLogTimes through shouldLog, so a publish from either one starts the 30-second window for
 * that type. Session ids come from a background task, with StringResolver used until that task
 * succeeds.
 */
package app.face.internal;

import android.content.Context;
import android.os.SystemClock;

import androidx.appcompat.app.s_2;

import com.google.android.gms.internal.mlkit_vision_face.x3_2;
import com.google.android.gms.internal.mlkit_vision_face.x_2;
import com.google.android.gms.internal.mlkit_vision_face.y_2;
import com.google.android.gms.internal.mlkit_vision_face.z3_2;
import com.google.mlkit.vision.face.internal.c_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import common.StringResolver;
import events.LogEvent;
import loaders.NameCallable;
import loaders.OptionsCallable;
import logtasks.LogSubmission;
import requests.EventSource;
import sdkcommon.AppInfo;
import sdkcommon.BackgroundRunner;
import sdkcommon.ClientOptions;
import sdkcommon.SharedExecutor;
import com.google.android.gms.tasks.Task;

public final class MetricsLogger {
    public static x_2<String> sessionId;
    /**
     * For each event type, the elapsedRealtime of its last publish; no entry means it has never
     * been published.
     */
    public final Map<x3_2, Long> lastLogTimes = new HashMap<>();
    /**
     * For each event type, the timings gathered since its last publish, grouped by key.
     */
    public final Map<x3_2, y_2<Object, Long>> eventTimings = new HashMap<>();
    public final String packageName;
    public final String appVersion;
    public final ClientOptions clientOptions;
    public final ResultListener listener;
    public final String modelName;
    public final Task<String> sessionIdTask;
    public final Task<String> installationIdTask;

    public MetricsLogger(
        final Context context,
        final ClientOptions clientOptions,
        final ResultListener listener,
        final String modelName
    ) {
        packageName = context.getPackageName();
        appVersion = AppInfo.versionOf(context);
        this.clientOptions = clientOptions;
        this.listener = listener;
        this.modelName = modelName;
        // Both ids are fetched on BackgroundRunner, and the constructor does not wait for either
        // one.
        this.sessionIdTask = BackgroundRunner.getInstance().submit(new NameCallable(modelName, 2));
        Objects.requireNonNull(clientOptions);
        this.installationIdTask = BackgroundRunner.getInstance().submit(new OptionsCallable(clientOptions, 2));
    }

    /**
     * Nearest-rank percentile over an ascending list: index ceil(p/100*n)-1, but at least 0. With
     * n=4, p=50 gives index 1, p=0 gives index 0 and p=100 gives index 3. An empty list throws
     * IndexOutOfBoundsException.
     */
    public static long percentile(List<Long> sortedData, double percent) {
        return sortedData.get(Math.max((int) Math.ceil((percent / 100) * sortedData.size()) - 1, 0));
    }

    public final void logRequest(final ClientRequest clientRequest, final x3_2 eventType) {
        final long elapsedTime = SystemClock.elapsedRealtime();
        // A request inside the window is dropped, not queued.
        if (shouldLog(eventType, elapsedTime)) {
            lastLogTimes.put(eventType, elapsedTime);
            publishLog(((EventSource) clientRequest).toEvent(), eventType, getSessionId());
        }
    }

    public final void publishLog(LogEvent event, x3_2 eventType, String sessionId) {
        Object lock = BackgroundRunner.LOCK;
        // Submission runs on SharedExecutor, so the caller does not wait for the log to be sent.
        SharedExecutor.INSTANCE.execute(new LogSubmission(this, event, eventType, sessionId));
    }

    public final <K> void logLatencyStats(
        final K key,
        final long millis,
        final x3_2 eventType,
        final s_2 fieldsContainer
    ) {
        // A type's buffer is created on first use and removed only after a publish, so it outlasts
        // throttled calls.
        if (!eventTimings.containsKey(eventType)) {
            eventTimings.put(eventType, new ListMultimap<Object, Long>());
        }
        y_2<Object, Long> eventTiming = eventTimings.get(eventType);
        eventTiming.d(key, millis);

        long elapsedTime = SystemClock.elapsedRealtime();
        if (shouldLog(eventType, elapsedTime)) {
            lastLogTimes.put(eventType, elapsedTime);
            for (Object k : eventTiming.b()) {
                List<Long> data = eventTiming.a(k);

                // Sorting in place is needed because percentile indexes into an ascending list.
                Collections.sort(data);

                LatencyStats latencyStats = new LatencyStats(0);

                long sum = 0;
                for (Long value : data) {
                    sum += value;
                }

                // The mean uses integer division, and the mask clears the sign bit. For samples
                // 10, 20, 30, 40 this gives mean 25, max 40, p75 30, p50 20, p25 10 and min 10.
                latencyStats.third = (sum / data.size()) & 0x7FFFFFFFFFFFFFFFL;
                latencyStats.first = percentile(data, 100.0) & 0x7FFFFFFFFFFFFFFFL;
                latencyStats.sixth = percentile(data, 75.0) & 0x7FFFFFFFFFFFFFFFL;
                latencyStats.fifth = percentile(data, 50.0) & 0x7FFFFFFFFFFFFFFFL;
                latencyStats.fourth = percentile(data, 25.0) & 0x7FFFFFFFFFFFFFFFL;
                latencyStats.second = percentile(data, 0.0) & 0x7FFFFFFFFFFFFFFFL;

                LatencyStatsEvent latencyStatsEvent = new LatencyStatsEvent(latencyStats);

                FaceModelDescriptor m = (FaceModelDescriptor) k;
                int size = eventTiming.a(k).size();
                c_2 detectorOptions = (c_2) fieldsContainer.g;

                LatencyStats stats = new LatencyStats(2);
                stats.third = detectorOptions.h;

                z3_2 modelEvent = new z3_2(3);
                // The sample count for this key, masked so it is never negative.
                modelEvent.d = Integer.valueOf(size).intValue() & 0x7FFFFFFF;
                modelEvent.b = m;
                modelEvent.c = latencyStatsEvent;

                stats.sixth = new ModelEventWrapper(modelEvent);

                publishLog(
                    LogEvent.of(stats),
                    eventType,
                    getSessionId()
                );
            }
            // All keys for this type are cleared at once, so the next sample starts a new buffer.
            eventTimings.remove(eventType);
        }
    }

    public final String getSessionId() {
        // Until the background task has succeeded, whether it is still running or has failed, the
        // id is resolved from modelName.
        return sessionIdTask.isSuccessful() ? sessionIdTask.getResult() : StringResolver.SHARED.resolve(modelName);
    }

    public final boolean shouldLog(final x3_2 eventType, final long millis) {
        // a cheap way to throttle verbose logging.

        if (lastLogTimes.get(eventType) == null) {
            return true;
        }

        // The gap must be strictly greater than 30000 ms, so a second call exactly 30 s later is
        // still throttled.
        return millis - lastLogTimes.get(eventType) > TimeUnit.SECONDS.toMillis(30L);
    }
}
