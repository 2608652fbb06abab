// Stands in for the builder of ML Kit's latency statistics record (maximum, minimum, mean and percentiles).
package app.face.internal;

public final class LatencyStats {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    public LatencyStats(int kind) {
        this.kind = kind;
    }
}
