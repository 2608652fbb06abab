// Stands in for ML Kit's internal copy of a multimap: the values listed under each key.
package com.google.android.gms.internal.mlkit_vision_face;

import java.util.List;
import java.util.Set;

public interface y_2<K, V> {
    List<V> a(K key);

    Set<K> b();

    void d(K key, V value);
}
