/*
 * Exposes one shared ObjectEncoder, reached through instance, whose encode takes a DeviceMessage
 * and a ValueWriter. Class loading builds TagBuilder annotations for tags 1 to 6; tags 1 through 5
 * each land in a one-entry map keyed by annotation type, and tag 6 goes with a fresh map to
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

public final class DeviceEncoder implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this is set before the block below runs.
     */
    public static final DeviceEncoder instance = new DeviceEncoder();

    // Builds one tag annotation per field; the copies are not kept.
    static {
        // Every builder gets the same arguments, 3 and null; only the tag value differs between
        // blocks.
        TagBuilder builder1 = new TagBuilder(3, null);
        builder1.tag = 1;
        Annotation annotation1 = builder1.build();
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        TagBuilder builder2 = new TagBuilder(3, null);
        builder2.tag = 2;
        Annotation annotation2 = builder2.build();
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        TagBuilder builder3 = new TagBuilder(3, null);
        builder3.tag = 3;
        Annotation annotation3 = builder3.build();
        Map map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        TagBuilder builder4 = new TagBuilder(3, null);
        builder4.tag = 4;
        Annotation annotation4 = builder4.build();
        Map map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        TagBuilder builder5 = new TagBuilder(3, null);
        builder5.tag = 5;
        Annotation annotation5 = builder5.build();
        Map map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map5));
        TagBuilder builder6 = new TagBuilder(3, null);
        builder6.tag = 6;
        // Unlike tags 1 to 5, this result is typed TagAnnotation and handed to putAndCopy instead
        // of the inline map steps.
        TagAnnotation lastTag = builder6.build();
        HashMap lastMap = new HashMap<>();
        AnnotationMaps.putAndCopy(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // Other types fail these casts with ClassCastException.
        DeviceMessage msg = (DeviceMessage) value;
        ValueWriter out = (ValueWriter) writer;
        throw null;
    }
}
