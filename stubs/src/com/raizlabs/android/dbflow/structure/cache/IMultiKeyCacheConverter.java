// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.cache.IMultiKeyCacheConverter (DBFlow is not served by
// Maven Central).
package com.raizlabs.android.dbflow.structure.cache;

/** Makes one cache key of the values of several key columns. */
public interface IMultiKeyCacheConverter<CacheKey> {
    CacheKey getCachingKey(Object[] values);
}
