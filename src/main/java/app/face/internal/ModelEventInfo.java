/*
 * Fixed snapshot of an EventFields object: a timestamp, a w3_2 event type and three Boolean flags.
 * ModelRegistrar pairs this class with an encoder.
 */
package app.face.internal;

import com.google.android.gms.internal.mlkit_vision_face.w3_2;

public final class ModelEventInfo {
    public final Long timestampMillis;
    public final w3_2 eventType;
    public final Boolean isFromCache;
    public final Boolean isInitialized;
    public final Boolean isSuccessful;

    public ModelEventInfo(final EventFields eventFields) {
        // Each cast throws ClassCastException on a wrong type, while nulls are carried over
        // unchanged.
        timestampMillis = (Long) eventFields.timestampMillis;
        eventType = (w3_2) eventFields.eventType;
        isFromCache = (Boolean) eventFields.isFromCache;
        isInitialized = (Boolean) eventFields.isInitialized;
        isSuccessful = (Boolean) eventFields.isSuccessful;
    }
}
