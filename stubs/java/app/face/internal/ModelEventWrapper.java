// Stands in for ML Kit's model event record, made from its builder.
package app.face.internal;

import com.google.android.gms.internal.mlkit_vision_face.z3_2;

public final class ModelEventWrapper {
    public final z3_2 event;

    public ModelEventWrapper(z3_2 event) {
        this.event = event;
    }
}
