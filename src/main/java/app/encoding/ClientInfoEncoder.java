/*
 * Provides one shared ObjectEncoder for ClientInfo values. Its class initializer runs once, before
 * INSTANCE can be reached from other classes, and builds a tag annotation for each of field
 * numbers 1, 2 and 3.
 */
package app.encoding;

import builders.TagBuilder;
import encoders.ObjectEncoder;
import encoders.ValueWriter;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ClientInfoEncoder implements ObjectEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    // Builds the tag annotations for fields 1 to 3.
    static {
        TagBuilder builder1 = new TagBuilder(3, null);
        builder1.tag = 1;
        Annotation annotation1 = builder1.build();
        // Keyed by annotationType(), so each map holds a single entry for its one annotation.
        Map properties1 = new HashMap<>();
        properties1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(properties1));
        TagBuilder builder2 = new TagBuilder(3, null);
        builder2.tag = 2;
        Annotation annotation2 = builder2.build();
        Map properties2 = new HashMap<>();
        properties2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(properties2));
        TagBuilder builder3 = new TagBuilder(3, null);
        builder3.tag = 3;
        // The third tag takes a different path: its annotation and an empty map go to
        // AnnotationMaps.register, each passed twice.
        TagAnnotation annotation3 = builder3.build();
        HashMap properties3 = new HashMap<>();
        AnnotationMaps.register(annotation3, properties3, annotation3, properties3);
    }

    // Always fails with a NullPointerException.
    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Another value type, or a context that is not a ValueWriter, fails these casts with a
        // ClassCastException first; null passes both.
        ClientInfo info = (ClientInfo) value;
        ValueWriter writer = (ValueWriter) context;
        throw null;
    }
}
