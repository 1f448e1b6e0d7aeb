/*
 * A read-only map entry that pairs a string key with a weak reference to a CachedItem;
 * WeakValueMap.entrySet builds these as snapshot entries. Each getValue call reads through the
 * reference, so it returns null once the item has been collected.
 */
package app.cache;

import ble.operation.CachedItem;

import java.util.Map;

class CacheEntry implements Map.Entry<String, CachedItem> {

    private final String key;
    private final WeakValue valueRef;

    CacheEntry(String key, WeakValue valueRef) {
        this.key = key;
        this.valueRef = valueRef;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public CachedItem getValue() {
        return valueRef.get();
    }

    @Override
    public CachedItem setValue(CachedItem value) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;

        } else if (!(o instanceof CacheEntry)) {
            return false;
        }

        CacheEntry otherEntry = (CacheEntry) o;
        // Two entries are equal when their keys are equal and their WeakValues compare equal by
        // content; an entry whose item was collected equals no other entry.
        return key.equals(otherEntry.getKey()) && valueRef.equals(otherEntry.valueRef);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + valueRef.hashCode();
    }

}
