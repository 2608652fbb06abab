// Stands in for R8-outlined helpers of ML Kit's encoders: put a tag annotation into a map and return an unmodifiable copy.
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationMaps {

    public static Map putAndCopy(Annotation annotation, HashMap map, Annotation value, HashMap copied) {
        map.put(annotation.annotationType(), value);
        return MapCopies.copyOf(copied);
    }

    public static Map register(Annotation annotation, HashMap map, Annotation value, HashMap copied) {
        return putAndCopy(annotation, map, value, copied);
    }

    public static Map putAnnotation(Annotation annotation, HashMap map, Annotation value, HashMap copied) {
        return putAndCopy(annotation, map, value, copied);
    }
}
