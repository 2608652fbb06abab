// Stands in for ML Kit's bundled (shaded) copy of Guava's ImmutableList iterator. The list is read only when the iterator moves.
package app.encoding;

import java.util.NoSuchElementException;

public final class ReadOnlyListIterator<E> extends UnmodifiableListIterator<E> {
    public final ReadOnlyList<E> list;
    public int position;

    public ReadOnlyListIterator(ReadOnlyList<E> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }
}
