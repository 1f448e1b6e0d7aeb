/*
 * Maps string keys to CachedItems that are held only through WeakValue references, so the map does
 * not keep the items alive. A ValueFactory creates the references, and the package-private
 * constructor lets callers supply their own factory. purgeCleared drops entries whose reference
 * has cleared; it runs after put and remove and before size and isEmpty. get and containsKey treat
 * a cleared entry as absent without removing it.
 */
package app.cache;

import ble.operation.CachedItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WeakValueMap implements Map<String, CachedItem> {

    /**
     * Creates each stored WeakValue; entrySet also uses it to wrap a fresh reference for each
     * entry it returns.
     */
    private final WeakValue.ValueFactory factory;
    private final HashMap<String, WeakValue> cache = new HashMap<>();

    public WeakValueMap() {
        this(new WeakValue.ValueFactory() {

            @Override
            public WeakValue create(CachedItem value) {
                return new WeakValue(value);
            }
        });
    }

    WeakValueMap(WeakValue.ValueFactory factory) {
        this.factory = factory;
    }

    /**
     * Walks the backing map and removes entries whose referent is gone, deleting through the
     * iterator so the loop does not throw ConcurrentModificationException.
     */
    private void purgeCleared() {

        for (Iterator<Entry<String, WeakValue>> iterator = cache.entrySet()
                .iterator(); iterator.hasNext(); ) {

            WeakValue value = iterator.next()
                    .getValue();
            if (value.isCleared()) {
                iterator.remove();
            }
        }
    }

    @Override
    public CachedItem get(Object key) {

        WeakValue value = cache.get(key);
        if (value != null) {
            return value.get();
        }
        return null;
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        // A key whose reference has cleared counts as absent, even though the backing map still
        // holds that key.
        return cache.containsKey(key) && get(key) != null;
    }

    @Override
    public boolean containsValue(Object value) {

        for (WeakValue reference : cache.values()) {

            if (reference.matches(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CachedItem put(String key, CachedItem value) {
        // Returns the previous value, or null if there was none or it was collected.
        WeakValue previous = cache.put(key, factory.create(value));
        purgeCleared();
        return previous != null ? previous.get() : null;
    }

    @Override
    public CachedItem remove(Object key) {

        WeakValue value = cache.remove(key);
        purgeCleared();
        if (value != null) {
            return value.get();
        }
        return null;
    }

    @Override
    public Set<Entry<String, CachedItem>> entrySet() {

        HashSet<Entry<String, CachedItem>> entrySet = new HashSet<>();
        for (Entry<String, WeakValue> entry : cache.entrySet()) {

            WeakValue value = entry.getValue();
            if (!value.isCleared()) {
                // Each entry gets a new WeakValue over the same item, so the returned set is a
                // snapshot that later puts and removes do not change.
                entrySet.add(new CacheEntry(entry.getKey(), factory.create(value.get())));
            }
        }
        return entrySet;
    }

    @Override
    public boolean isEmpty() {
        purgeCleared();
        return cache.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        // Unlike entrySet and values, this returns the backing map's own key view. It can include
        // keys whose item was collected, and removing keys through it changes the map.
        return cache.keySet();
    }

    @Override
    public void putAll(Map<? extends String, ? extends CachedItem> map) {
        for (Entry<? extends String, ? extends CachedItem> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public int size() {
        purgeCleared();
        return cache.size();
    }

    @Override
    public Collection<CachedItem> values() {

        ArrayList<CachedItem> values = new ArrayList<>();
        for (WeakValue reference : cache.values()) {

            if (!reference.isCleared()) {
                // The referent is read again and null-checked because it can be collected between
                // isCleared and get.
                CachedItem item = reference.get();
                if (item != null) {
                    values.add(item);
                }
            }
        }
        return values;
    }
}
