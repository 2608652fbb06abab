// Stands in for the builder of an ML Kit model event record (ModelEventInfo reads its fields).
package app.face.internal;

public final class EventFields {
    public Object timestampMillis;
    public Object eventType;
    public Object isFromCache;
    public Object isInitialized;
    public Object isSuccessful;
}
