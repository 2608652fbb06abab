/*
 * Exposes one shared ObjectEncoder, reached through instance, whose encode takes a ProfileMessage
 * and a ValueWriter. Class loading builds TagBuilder annotations for tags 1 to 10; tags 1 to 9
 * each land in a one-entry map keyed by annotation type, and tag 10 goes with a fresh map to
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

public final class ProfileEncoder implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so instance is assigned before the block below
     * runs.
     */
    public static final ProfileEncoder instance = new ProfileEncoder();

    // Builds one tag annotation per field; the copies are not kept.
    static {
        // Every one of the ten builders gets the same arguments, 3 and null; only the tag value
        // differs.
        TagBuilder builder1 = new TagBuilder(3, null);
        builder1.tag = 1;
        Annotation annotation1 = builder1.build();
        Map map1 = new HashMap<>();
        // Keyed by annotationType(), so for tag 1 the map holds the single pair from annotation1's
        // type to annotation1.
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
        // Tags run consecutively from 1 to 10 with no gaps or repeats; this block and the ones
        // around it follow the tag 1 pattern.
        TagBuilder builder5 = new TagBuilder(3, null);
        builder5.tag = 5;
        Annotation annotation5 = builder5.build();
        Map map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map5));
        TagBuilder builder6 = new TagBuilder(3, null);
        builder6.tag = 6;
        Annotation annotation6 = builder6.build();
        Map map6 = new HashMap<>();
        map6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(map6));
        TagBuilder builder7 = new TagBuilder(3, null);
        builder7.tag = 7;
        Annotation annotation7 = builder7.build();
        Map map7 = new HashMap<>();
        map7.put(annotation7.annotationType(), annotation7);
        Collections.unmodifiableMap(new HashMap<>(map7));
        TagBuilder builder8 = new TagBuilder(3, null);
        builder8.tag = 8;
        Annotation annotation8 = builder8.build();
        Map map8 = new HashMap<>();
        map8.put(annotation8.annotationType(), annotation8);
        Collections.unmodifiableMap(new HashMap<>(map8));
        TagBuilder builder9 = new TagBuilder(3, null);
        builder9.tag = 9;
        Annotation annotation9 = builder9.build();
        Map map9 = new HashMap<>();
        map9.put(annotation9.annotationType(), annotation9);
        Collections.unmodifiableMap(new HashMap<>(map9));
        TagBuilder builder10 = new TagBuilder(3, null);
        builder10.tag = 10;
        // Unlike tags 1 to 9, this result is typed TagAnnotation and handed to putAndCopy instead
        // of the inline map steps.
        TagAnnotation lastTag = builder10.build();
        HashMap lastMap = new HashMap<>();
        AnnotationMaps.putAndCopy(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // A value or writer of another type fails these casts with ClassCastException, while null
        // passes both.
        ProfileMessage msg = (ProfileMessage) value;
        ValueWriter out = (ValueWriter) writer;
        throw null;
    }
}
