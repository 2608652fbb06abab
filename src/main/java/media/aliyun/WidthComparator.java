/*
 * Orders Face objects by bounding-box width, widest first, because the two arguments are compared
 * in reverse order.
 */
package media.aliyun;

import app.encoding.AndroidUtils;

import face.Face;

import java.util.Comparator;

public final class WidthComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t10, T t11) {
        return AndroidUtils.compareNullable(Integer.valueOf(((Face) t11).boundingBox.width()), Integer.valueOf(((Face) t10).boundingBox.width()));
    }
}
