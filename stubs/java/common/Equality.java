// Stands in for ML Kit's bundled copy of Guava's Objects.equal.
package common;

public final class Equality {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
