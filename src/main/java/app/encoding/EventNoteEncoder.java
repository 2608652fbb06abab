/*
 * Provides one shared ObjectEncoder for EventNote values, whose class initializer builds and
 * registers a tag annotation for field number 1 only.
 */
package app.encoding;

import builders.TagBuilder;
import encoders.ObjectEncoder;
import encoders.ValueWriter;
import java.io.IOException;
import java.util.HashMap;

public final class EventNoteEncoder implements ObjectEncoder {
    public static final EventNoteEncoder INSTANCE = new EventNoteEncoder();

    // Builds the tag annotation for field 1.
    static {
        TagBuilder builder1 = new TagBuilder(3, null);
        builder1.tag = 1;
        TagAnnotation annotation1 = builder1.build();
        HashMap properties1 = new HashMap<>();
        // The same annotation and empty map are each passed twice to AnnotationMaps.register.
        AnnotationMaps.register(annotation1, properties1, annotation1, properties1);
    }

    // Always fails with a NullPointerException.
    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-EventNote value fails this cast with a ClassCastException; null passes.
        EventNote note = (EventNote) value;
        ValueWriter writer = (ValueWriter) context;
        throw null;
    }
}
