// Stands in for ML Kit's bundled (shaded) copy of Guava's RegularImmutableList: a read-only list over an array.
package app.encoding;

public final class ArrayReadOnlyList<E> extends ReadOnlyList<E> {
    public static final ReadOnlyList<Object> EMPTY = new ArrayReadOnlyList<>(new Object[0]);

    public final Object[] elements;

    public ArrayReadOnlyList(Object[] elements) {
        this.elements = elements;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
