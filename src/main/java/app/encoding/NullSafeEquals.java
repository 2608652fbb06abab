/*
 * Equality that tolerates null: same reference or both null is true, otherwise a non-null a's
 * equals decides.
 */
package app.encoding;

import javax.annotation.CheckForNull;

public final class NullSafeEquals {
    public static boolean equal(@CheckForNull Object a, @CheckForNull Object b) {
        if (a == b) {
            return true;
        }
        return a != null && a.equals(b);
    }

    public static ServiceFactory factory;
}
