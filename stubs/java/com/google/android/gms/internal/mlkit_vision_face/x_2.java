// Stands in for an ML Kit face-detection internal holder of a lazily made value.
package com.google.android.gms.internal.mlkit_vision_face;

public final class x_2<T> {
    public T value;
}
