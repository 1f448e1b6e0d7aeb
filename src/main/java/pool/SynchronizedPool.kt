/*
 * Wraps each pool call in one private lock, so the duplicate check and the insert in offer happen
 * atomically.
 */
package pool

open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    private val lock = Any()

    override fun offer(instance: T): Boolean {
        synchronized(lock) {
            return super.offer(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
