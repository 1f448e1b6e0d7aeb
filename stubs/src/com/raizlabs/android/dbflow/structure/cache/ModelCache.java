// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.cache.ModelCache (DBFlow is not served by Maven Central).
package com.raizlabs.android.dbflow.structure.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Model instances by caching id, so that loading a row whose id is cached gives the instance already held. Holds
 * at most the given number of models, dropping the least recently used.
 */
public class ModelCache<TModel, CacheClass> {

    private final Map<Object, TModel> models;

    public ModelCache(final int maxSize) {
        models = new LinkedHashMap<Object, TModel>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, TModel> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized void addModel(Object id, TModel model) {
        if (id != null && model != null) {
            models.put(id, model);
        }
    }

    public synchronized TModel removeModel(Object id) {
        return id == null ? null : models.remove(id);
    }

    public synchronized TModel get(Object id) {
        return id == null ? null : models.get(id);
    }

}
