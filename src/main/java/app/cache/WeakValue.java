/*
 * A weak reference to a CachedItem that lets the item be collected while WeakValueMap still holds
 * its key. Once the referent is gone, matches and equals return false and hashCode falls back to
 * 0.
 */
package app.cache;

import ble.operation.CachedItem;

import java.lang.ref.WeakReference;

class WeakValue extends WeakReference<CachedItem> {

    public interface ValueFactory {
        WeakValue create(CachedItem item);
    }

    WeakValue(CachedItem item) {
        super(item);
    }

    boolean matches(Object value) {

        CachedItem container = get();
        if (!(value instanceof CachedItem) || container == null) {
            return false;
        }

        CachedItem item = (CachedItem) value;
        // This is an identity check on the content, unlike equals below: two items whose contents
        // are equal but are separate objects do not match.
        return container.getContent() == item.getContent();
    }

    public boolean isCleared() {
        return get() == null;
    }

    @Override
    public boolean equals(Object o) {

        if (!(o instanceof WeakReference)) {
            return false;
        }

        WeakReference<?> other = (WeakReference<?>) o;
        CachedItem thisValue = get();
        Object otherValue = other.get();
        // A cleared reference equals nothing, not even itself. The other side can be any
        // WeakReference whose referent is a CachedItem.
        return thisValue != null && otherValue instanceof CachedItem && thisValue.getContent()
                .equals(((CachedItem) otherValue).getContent());
    }

    @Override
    public int hashCode() {
        CachedItem item = get();
        if (item != null) {
            return item.hashCode();
        } else {
            return 0;
        }
    }
}
