/*
 * Encoder that writes a Map.Entry into a ValueWriter as two fields: the key under e0_2.g and the
 * value under e0_2.h.
 */
package app.face.internal;

import java.io.IOException;
import java.util.Map;

import com.google.android.gms.internal.mlkit_vision_face.e0_2;

import encoders.ObjectEncoder;
import encoders.ValueWriter;

public final class MapEntryEncoder implements ObjectEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A value that is not a Map.Entry, or a target that is not a ValueWriter, throws
        // ClassCastException here.
        Map.Entry entry = (Map.Entry) value;
        ValueWriter valueWriter = (ValueWriter) target;
        valueWriter.add(e0_2.g, entry.getKey());
        valueWriter.add(e0_2.h, entry.getValue());
    }
}
