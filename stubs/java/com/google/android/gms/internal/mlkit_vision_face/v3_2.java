// Stands in for an ML Kit face-detection internal value: the face model a tracked face was seen with.
package com.google.android.gms.internal.mlkit_vision_face;

public final class v3_2 {
}
