// Stands in for ML Kit's bundled (shaded) copy of Guava's ImmutableList sub-list: a read-only view of part of another list.
package app.encoding;

public final class ReadOnlySubList<E> extends ReadOnlyList<E> {
    public final ReadOnlyList<E> parent;
    public final int offset;
    public final int length;

    public ReadOnlySubList(ReadOnlyList<E> parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public E get(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + length);
        }
        return parent.get(offset + index);
    }

    @Override
    public int size() {
        return length;
    }
}
