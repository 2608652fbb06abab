/*
 * Stateless object encoder for ProtoMessage6, shared through INSTANCE. Its static initializer runs
 * once on class initialization and builds nine annotations with ProtobufBuilder, tagged 1 to 9 in
 * order. Only the ninth, typed as ProtobufTag, is passed to FieldAnnotations.store. encode casts
 * its arguments to ProtoMessage6 and ValueWriter.
 */
package app.encoding;

import common.ProtobufBuilder;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoder6 implements encoders.ObjectEncoder {
    /**
     * Assigned before the static block below runs, because static initializers execute in textual
     * order.
     */
    public static final ProtoEncoder6 INSTANCE = new ProtoEncoder6();

    static {
        // Each builder is created with the same constructor arguments, and only the tag set before
        // build() differs between them.
        ProtobufBuilder builder0 = new ProtobufBuilder(3, null);
        builder0.tag = 1;
        Annotation annotation0 = builder0.build();
        Map map0 = new HashMap();
        // The map key is the annotation's annotationType(), so each one-entry map ties that
        // annotation interface to its instance.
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
        Annotation annotation2 = builder2.build();
        Map map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(map2));
        ProtobufBuilder builder3 = new ProtobufBuilder(3, null);
        builder3.tag = 4;
        Annotation annotation3 = builder3.build();
        Map map3 = new HashMap();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(map3));
        // Tags keep rising by one per builder, so this builder takes 5 and the later ones take 6,
        // 7 and 8.
        ProtobufBuilder builder4 = new ProtobufBuilder(3, null);
        builder4.tag = 5;
        Annotation annotation4 = builder4.build();
        Map map4 = new HashMap();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap(map4));
        ProtobufBuilder builder5 = new ProtobufBuilder(3, null);
        builder5.tag = 6;
        Annotation annotation5 = builder5.build();
        Map map5 = new HashMap();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap(map5));
        ProtobufBuilder builder6 = new ProtobufBuilder(3, null);
        builder6.tag = 7;
        Annotation annotation6 = builder6.build();
        Map map6 = new HashMap();
        map6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap(map6));
        ProtobufBuilder builder7 = new ProtobufBuilder(3, null);
        builder7.tag = 8;
        Annotation annotation7 = builder7.build();
        Map map7 = new HashMap();
        map7.put(annotation7.annotationType(), annotation7);
        Collections.unmodifiableMap(new HashMap(map7));
        ProtobufBuilder builder8 = new ProtobufBuilder(3, null);
        builder8.tag = 9;
        // Tag 9 closes the sequence; it is built as a ProtobufTag and handed to
        // FieldAnnotations.store with a new, empty HashMap.
        ProtobufTag tag = builder8.build();
        HashMap tagMap = new HashMap();
        FieldAnnotations.store(tag, tagMap, tag, tagMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A null value passes both casts; any non-null argument of the wrong type throws
        // ClassCastException at these lines.
        ProtoMessage6 message = (ProtoMessage6) value;
        encoders.ValueWriter writer = (encoders.ValueWriter) context;
        // Always fails after the type checks above.
        throw null;
    }
}
