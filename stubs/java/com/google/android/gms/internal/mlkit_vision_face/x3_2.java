// Stands in for an ML Kit face-detection internal value: the type of a logged event.
package com.google.android.gms.internal.mlkit_vision_face;

public final class x3_2 {
}
