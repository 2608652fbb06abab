/*
 * Abstract base that joins ResultBase with the d4_2 interface and declares a kind constant of 0.
 */
package app.face.internal;

import com.google.android.gms.internal.mlkit_vision_face.d4_2;

public abstract class BaseFaceResult extends ResultBase implements d4_2 {
    public static final int KIND_UNSPECIFIED = 0;
}
