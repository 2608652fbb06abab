// Stands in for ML Kit's internal multimap: the values added under each key, in order.
package app.face.internal;

import com.google.android.gms.internal.mlkit_vision_face.y_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups values under each key in insertion order; a missing key gives a new, unstored empty list.
 */
public final class ListMultimap<K, V> implements y_2<K, V> {
    public final Map<K, List<V>> values = new LinkedHashMap<>();

    @Override
    public List<V> a(K key) {
        List<V> list = values.get(key);
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public Set<K> b() {
        return values.keySet();
    }

    @Override
    public void d(K key, V value) {
        List<V> list = values.get(key);
        if (list == null) {
            list = new ArrayList<>();
            values.put(key, list);
        }
        list.add(value);
    }
}
