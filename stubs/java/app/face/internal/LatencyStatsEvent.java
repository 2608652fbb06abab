// Stands in for ML Kit's latency statistics record, made from its builder.
package app.face.internal;

public final class LatencyStatsEvent {
    public final LatencyStats stats;

    public LatencyStatsEvent(LatencyStats stats) {
        this.stats = stats;
    }
}
