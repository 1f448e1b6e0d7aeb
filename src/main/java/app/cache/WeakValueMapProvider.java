/*
 * A singleton ScopedProvider whose get builds a new, empty WeakValueMap on every call, so callers
 * of the shared provider do not share one map.
 */
package app.cache;

import inject.ScopedProvider;

public final class WeakValueMapProvider implements ScopedProvider<WeakValueMap> {

    private static final WeakValueMapProvider instance = new WeakValueMapProvider();

    public static WeakValueMapProvider getInstance() {
        return instance;
    }

    @Override
    public WeakValueMap get() {
        return new WeakValueMap();
    }
}
