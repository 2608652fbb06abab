// Stands in for an R8-outlined helper of ML Kit's encoders: put a tag annotation into a map and return an unmodifiable copy.
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

public final class FieldAnnotations {

    public static Map store(Annotation annotation, HashMap map, Annotation value, HashMap copied) {
        return AnnotationMaps.putAndCopy(annotation, map, value, copied);
    }
}
