// Stands in for ML Kit's internal map-entry field descriptors: the key and the value of an encoded map entry.
package com.google.android.gms.internal.mlkit_vision_face;

import encoders.FieldDescriptor;

public final class e0_2 {
    public static final FieldDescriptor g = new FieldDescriptor("key");
    public static final FieldDescriptor h = new FieldDescriptor("value");
}
