/*
 * Value key that copies a v3_2 and an Integer out of the g and h slots of a u_2 builder. equals
 * and hashCode both use these two values, so keys built from equal values match in hash maps.
 * ModelRegistrar registers an encoder for this class.
 */
package app.face.internal;

import java.util.Arrays;

import androidx.appcompat.widget.u_2;

import com.google.android.gms.internal.mlkit_vision_face.v3_2;

import common.Equality;

public final class FaceTrackingKey {
    public final v3_2 faceModel;
    public final Integer trackingId;

    public FaceTrackingKey(u_2 builder) {
        // If g or h holds another type, these casts throw ClassCastException. A null value passes
        // through and compares equal to null.
        faceModel = (v3_2) builder.g;
        trackingId = (Integer) builder.h;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FaceTrackingKey)) {
            return false;
        }
        FaceTrackingKey faceTrackingKey = (FaceTrackingKey) obj;
        return Equality.equal(this.faceModel, faceTrackingKey.faceModel)
                && Equality.equal(this.trackingId, faceTrackingKey.trackingId)
            && Equality.equal(null, null)
            && Equality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // This hashes the same values that equals compares, so hashCode stays consistent with
        // equals. A null field hashes as 0.
        return Arrays.hashCode(
                new Object[]{
                    faceModel,
                    trackingId,
                    null,
                    null,
                }
        );
    }
}
