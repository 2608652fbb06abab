/*
 * Exposes one shared ObjectEncoder, reached through instance, whose encode takes a RequestMessage
 * and a ValueWriter. Class loading builds one TagBuilder annotation with tag 1 and passes it with
 * a fresh map to AnnotationMaps.putAndCopy.
 */
package app.encoding;

import builders.TagBuilder;
import encoders.ObjectEncoder;
import encoders.ValueWriter;
import java.io.IOException;
import java.util.HashMap;

public final class RequestEncoder implements ObjectEncoder {
    public static final RequestEncoder instance = new RequestEncoder();

    // Builds the tag annotation of the only field.
    static {
        TagBuilder builder1 = new TagBuilder(3, null);
        builder1.tag = 1;
        TagAnnotation lastTag = builder1.build();
        HashMap lastMap = new HashMap<>();
        AnnotationMaps.putAndCopy(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // Other types fail these casts with ClassCastException.
        RequestMessage msg = (RequestMessage) value;
        ValueWriter out = (ValueWriter) writer;
        throw null;
    }
}
