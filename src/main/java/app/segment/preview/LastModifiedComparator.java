/*
 * Compares two File objects by lastModified with the arguments swapped: a at 100 and b at 200
 * gives 1, so b sorts before a.
 */
package app.segment.preview;

import java.io.File;
import java.util.Comparator;

// orders files newest first
public final class LastModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}
