// Stands in for an ML Kit face-detection internal marker interface of its result types.
package com.google.android.gms.internal.mlkit_vision_face;

public interface d4_2 {
}
