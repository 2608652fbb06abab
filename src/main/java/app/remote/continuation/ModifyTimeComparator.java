package app.remote.continuation;

import com.pelvivel.app.cylador.data.bean.WorkerBean;

import java.util.Comparator;

import app.encoding.d6_2;

/**
 * Compares WorkerBean items by modify time through d6_2.c; any other element type fails the cast.
 */
public final class ModifyTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        return d6_2.c(((WorkerBean) lhs).getModifyTime(), ((WorkerBean) rhs).getModifyTime());
    }
}
