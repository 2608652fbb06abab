/*
 * Base for immutable random-access lists: queries, equality, hashing and iteration are all built
 * on size() and get(k). The index-based add, addAll, remove and set methods throw
 * UnsupportedOperationException. Empty lists share ArrayReadOnlyList.EMPTY and one iterator, and a
 * full-range subList returns the list itself.
 */
package app.encoding;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;
import com.google.common.base.Preconditions;

public abstract class ReadOnlyList<E> extends ReadOnlyCollection<E> implements List<E>, RandomAccess {
    /**
     * One iterator shared by every empty list, positioned at 0 over ArrayReadOnlyList.EMPTY.
     */
    public static final UnmodifiableListIterator<Object> EMPTY_ITERATOR = new ReadOnlyListIterator(ArrayReadOnlyList.EMPTY, 0);

    // Copies the elements into the array starting at offset.
    @Override
    public int copyInto(Object[] target, int offset) {
        // target must hold at least size slots from offset; the return value is offset plus the
        // element count.
        int size = this.size();

        for (int k = 0; k < size; ++k) {
            target[offset + k] = this.get(k);
        }

        return offset + size;
    }

    @Override
    @Deprecated
    public final void add(int i, E o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        // Delegates to indexOf, so a null argument always gives false.
        return this.indexOf(o) >= 0;
    }

    @Override
    public final boolean equals(@CheckForNull Object o) {
        boolean b = true;
        // The same instance is equal at once. Otherwise the argument must be a List of the same
        // size whose elements match pairwise under NullSafeEquals; any mismatch breaks out of l1
        // to b = false.
        if (o != this) {
            l1: {
                if(o instanceof List) {
                    List list = (List)o;
                    int size = this.size();
                    if(size == list.size()) {
                        // This list always implements RandomAccess, so the iterator branch runs
                        // only when the other list is not RandomAccess, such as a LinkedList.
                        if(this instanceof RandomAccess && list instanceof RandomAccess) {
                            for(int k = 0; k < size; ++k) {
                                if(!NullSafeEquals.equal(this.get(k), list.get(k))) {
                                    break l1;
                                }
                            }
                        }
                        else {
                            Iterator iterator = this.iterator();
                            Iterator otherIterator = list.iterator();

                            do {
                                if(iterator.hasNext()) {
                                    if(!otherIterator.hasNext() || !NullSafeEquals.equal(iterator.next(), otherIterator.next())) {
                                        break l1;
                                    }
                                }
                                else if(!otherIterator.hasNext()) {
                                    return b;
                                }
                                else {
                                    break l1;
                                }
                            } while(true);
                        }

                        return b;
                    }
                }
            }

            b = false;
        }

        return b;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        int size = this.size();

        for(int k = 0; k < size; ++k) {
            // Uses the same 31-based formula as List.hashCode, so equal lists hash alike; for
            // example, [1, 2] gives 31 * (31 * 1 + 1) + 2 = 994.
            result = 31 * result + this.get(k).hashCode();
        }

        return result;
    }

    @Override
    public final int indexOf(@CheckForNull Object o) {
        int index;
        // A null argument returns -1 without scanning. Otherwise the first k with o.equals(get(k))
        // is returned, so b in [a, b, b] gives 1.
        if(o == null) {
            index = -1;
        }
        else {
            int size = this.size();
            int k = 0;

            do {
                if(k >= size) {
                    return -1;
                }

                if(o.equals(this.get(k))) {
                    break;
                }

                ++k;
            } while(true);

            index = k;
        }

        return index;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object object) {
        int index;
        if(object == null) {
            index = -1;
        }
        else {
            // Scans from the end, so b in [a, b, b] gives 2; null gives -1, as in indexOf.
            for(int k = this.size() - 1; k >= 0; --k) {
                if(object.equals(this.get(k))) {
                    return k;
                }
            }

            index = -1;
        }

        return index;
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public ReadOnlyList<E> subList(int from, int to) {
        // Throws IndexOutOfBoundsException unless 0 <= from <= to <= size. A full range returns
        // this list, an empty range the shared empty list, and anything else a view; with size 5,
        // (1, 3) gives a view of length 2 starting at 1.
        Preconditions.checkPositionIndexes(from, to, this.size());
        int length = to - from;
        ReadOnlyList<E> result;
        int size = this.size();
        if(length == size) {
            result = this;
        }
        else if(length == 0) {
            result = (ReadOnlyList<E>) ArrayReadOnlyList.EMPTY;
        }
        else {
            result = new ReadOnlySubList(this, from, length);
        }

        return result;
    }

    @Override
    public final UnmodifiableListIterator<E> listIterator(int index) {
        int size = this.size();
        // Guava's check throws IndexOutOfBoundsException; it is reached only once the range test
        // has failed.
        if(index < 0 || index > size) {
            Preconditions.checkPositionIndex(index, size, "index");
        }
        UnmodifiableListIterator<E> iterator;
        // For an empty list the check above has already forced index to 0, so the shared iterator
        // fits.
        if(isEmpty()) {
            iterator = (UnmodifiableListIterator<E>) EMPTY_ITERATOR;
        }
        else {
            iterator = new ReadOnlyListIterator(this, index);
        }

        return iterator;
    }

    @Override
    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int index, E obj) {
        throw new UnsupportedOperationException();
    }
}
