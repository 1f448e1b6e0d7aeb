package pool

/**
 * A pool of data.
 */
interface Pool<T> {
    /**
     * Attempts to offer the `instance` to the pool.
     *
     * @return whether the `instance` was acquired by the pool - if `false`, the caller should allow the instance to be
     * disposed as necessary.
     */
    fun offer(instance: T): Boolean

    /**
     * Attempts to get an `instance` from the pool if one is available.
     */
    fun acquire(): T?
}
