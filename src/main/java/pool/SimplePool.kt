package pool

/**
 * Simple implementation of the [Pool] interface.
 *
 * Note that this implementation is not synchronized and if it is accessed from multiple threads,
 * that access must be synchronized.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    // This is the pool.
    private val pool: Array<Any?>
    // This is the number of instances that are in the pool.
    private var size: Int = 0

    /**
     * A size of zero or less is rejected here, so the array always has at least one slot.
     */
    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls<Any>(maxPoolSize)
    }

    /**
     * Matches by identity (===), so an equal but distinct object is not treated as already pooled.
     */
    private fun containsInstance(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    /**
     * Offering an instance that is already pooled throws. When the pool is full it returns false
     * and the caller keeps the instance.
     */
    override fun offer(instance: T): Boolean {
        if (this.containsInstance(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex]
            // Clears the slot so the pool holds no reference to an instance it has handed out.
            // Instances come back last-in, first-out.
            pool[lastPooledIndex] = null
            size--
            return instance as T
        }
        return null
    }
}
