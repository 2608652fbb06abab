package app.remote.continuation;

import com.pelvivel.app.cylador.data.bean.WorkerBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares WorkerBean items by modify time through compareValues; any other element type fails the cast.
 */
public final class ModifyTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        return ComparisonsKt.compareValues(((WorkerBean) rhs).getModifyTime(), ((WorkerBean) lhs).getModifyTime());
    }
}
