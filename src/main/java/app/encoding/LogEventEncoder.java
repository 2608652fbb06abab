/*
 * Provides one shared ObjectEncoder for LogEvent values, whose class initializer builds one tag
 * annotation for each field number from 1 to 7. Six of the annotations are put into maps keyed by
 * annotation type, while only the seventh is handed to AnnotationMaps.register. The initializer
 * runs once, before other classes can read INSTANCE.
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

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    // Builds the tag annotations for fields 1 to 7.
    static {
        // Every builder gets the same constructor arguments and differs only in the tag number
        // assigned before build() is called.
        TagBuilder builder1 = new TagBuilder(3, null);
        builder1.tag = 1;
        Annotation annotation1 = builder1.build();
        // Keyed by annotationType(), so the map holds a single entry for this annotation.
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
        Annotation annotation3 = builder3.build();
        Map properties3 = new HashMap<>();
        properties3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(properties3));
        TagBuilder builder4 = new TagBuilder(3, null);
        builder4.tag = 4;
        Annotation annotation4 = builder4.build();
        Map properties4 = new HashMap<>();
        properties4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(properties4));
        TagBuilder builder5 = new TagBuilder(3, null);
        builder5.tag = 5;
        Annotation annotation5 = builder5.build();
        Map properties5 = new HashMap<>();
        properties5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(properties5));
        TagBuilder builder6 = new TagBuilder(3, null);
        builder6.tag = 6;
        Annotation annotation6 = builder6.build();
        Map properties6 = new HashMap<>();
        properties6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(properties6));
        TagBuilder builder7 = new TagBuilder(3, null);
        builder7.tag = 7;
        // The seventh annotation is held as TagAnnotation rather than Annotation, and it is passed
        // with an empty map to AnnotationMaps.register, each argument appearing twice.
        TagAnnotation annotation7 = builder7.build();
        HashMap properties7 = new HashMap<>();
        AnnotationMaps.register(annotation7, properties7, annotation7, properties7);
    }

    // Always fails with a NullPointerException.
    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Any value that is not a LogEvent, or a context that is not a ValueWriter, fails these
        // casts with a ClassCastException first; null passes both.
        LogEvent event = (LogEvent) value;
        ValueWriter writer = (ValueWriter) context;
        throw null;
    }
}
