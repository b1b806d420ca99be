/*
 * Maps each key to a list of weak references and returns the values still reachable, removing
 * collected references from the list as it reads them.
 */
package app.support.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WeakValueMap<K, V> {
    public Map<K, List<WeakReference<V>>> refsByKey = new HashMap<>();

    /**
     * Holds the instance lock while pruning and returns a new list of live values; a missing or
     * empty list yields an immutable empty list.
     */
    public Collection<V> getLiveValues(K key) {
        synchronized (this) {
            List<WeakReference<V>> refList = this.refsByKey.get(key);
            if (refList != null) {
                if (!refList.isEmpty()) {
                    Iterator<WeakReference<V>> iterator = refList.iterator();
                    List<V> aliveValues = new ArrayList<>();
                    // Drop references whose values were already collected
                    while (iterator.hasNext()) {
                        V value = iterator.next().get();
                        if (value == null) {
                            iterator.remove();
                        } else {
                            aliveValues.add(value);
                        }
                    }
                    // Once every reference for the key has been collected, the key is removed so
                    // that no empty lists stay in the map.
                    if (aliveValues.isEmpty()) {
                        this.refsByKey.remove(key);
                    }
                    // Example: of three references, if one has been collected, two values are
                    // returned and two references stay stored.
                    return aliveValues;
                }
            }
            return Collections.emptyList();
        }
    }
}
