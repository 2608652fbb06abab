/*
 * Returns an unmodifiable copy, so later changes to the argument don't show through.
 */
package app.encoding;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapCopies {
    public static Map copyOf(HashMap entries) {
        return Collections.unmodifiableMap(new HashMap<>(entries));
    }
}
