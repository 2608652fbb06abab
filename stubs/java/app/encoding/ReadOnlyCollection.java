// Stands in for ML Kit's bundled (shaded) copy of Guava's ImmutableCollection.
package app.encoding;

import java.util.AbstractCollection;

public abstract class ReadOnlyCollection<E> extends AbstractCollection<E> {

    /** Copies the elements into target from offset on and returns the offset after the last one. */
    public int copyInto(Object[] target, int offset) {
        for (E element : this) {
            target[offset++] = element;
        }
        return offset;
    }
}
