/*
 * Stateless object encoder for ProtoMessage3, shared through INSTANCE. Its static initializer runs
 * once on class initialization, builds annotations tagged 1 to 3, and passes the last one to
 * FieldAnnotations.store. encode casts its arguments to ProtoMessage3 and ValueWriter.
 */
package app.encoding;

import common.ProtobufBuilder;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoder3 implements encoders.ObjectEncoder {
    /**
     * Built ahead of the static block, because static initializers execute in source order.
     */
    public static final ProtoEncoder3 INSTANCE = new ProtoEncoder3();

    static {
        ProtobufBuilder builder0 = new ProtobufBuilder(3, null);
        builder0.tag = 1;
        Annotation annotation0 = builder0.build();
        Map map0 = new HashMap();
        map0.put(annotation0.annotationType(), annotation0);
        Collections.unmodifiableMap(new HashMap(map0));
        ProtobufBuilder builder1 = new ProtobufBuilder(3, null);
        builder1.tag = 2;
        Annotation annotation1 = builder1.build();
        Map map1 = new HashMap();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap(map1));
        ProtobufBuilder builder2 = new ProtobufBuilder(3, null);
        builder2.tag = 3;
        // Tag 3 is built as a ProtobufTag and stored alongside a new map.
        ProtobufTag tag = builder2.build();
        HashMap tagMap = new HashMap();
        FieldAnnotations.store(tag, tagMap, tag, tagMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Wrongly typed non-null arguments fail at these casts with ClassCastException.
        ProtoMessage3 message = (ProtoMessage3) value;
        encoders.ValueWriter writer = (encoders.ValueWriter) context;
        // Always fails after the type checks above.
        throw null;
    }
}
