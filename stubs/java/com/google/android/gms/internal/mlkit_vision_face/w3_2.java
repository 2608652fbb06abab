// Stands in for an ML Kit face-detection internal value: the type of a model event.
package com.google.android.gms.internal.mlkit_vision_face;

public final class w3_2 {
}
