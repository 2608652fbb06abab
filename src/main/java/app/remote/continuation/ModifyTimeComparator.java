package app.remote.continuation;

import com.pelvivel.app.cylador.data.bean.WorkerBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders WorkerBean items newest first by modify time; any other element type fails the cast.
 */
public final class ModifyTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        return ComparisonsKt.compareValues(((WorkerBean) rhs).getModifyTime(), ((WorkerBean) lhs).getModifyTime());
    }
}
