/*
 * Exposes one shared ObjectEncoder, reached through instance, whose encode takes a SessionMessage
 * and a ValueWriter. Class loading builds TagBuilder annotations for tags 1 and 2: tag 1 lands in
 * a one-entry map keyed by annotation type, and tag 2 goes with a fresh map to
 * AnnotationMaps.putAndCopy.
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

public final class SessionEncoder implements ObjectEncoder {
    public static final SessionEncoder instance = new SessionEncoder();

    // Builds one tag annotation per field; the copies are not kept.
    static {
        TagBuilder builder1 = new TagBuilder(3, null);
        builder1.tag = 1;
        Annotation annotation1 = builder1.build();
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        TagBuilder builder2 = new TagBuilder(3, null);
        builder2.tag = 2;
        TagAnnotation lastTag = builder2.build();
        HashMap lastMap = new HashMap<>();
        AnnotationMaps.putAndCopy(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // Other types fail these casts with ClassCastException.
        SessionMessage msg = (SessionMessage) value;
        ValueWriter out = (ValueWriter) writer;
        throw null;
    }
}
