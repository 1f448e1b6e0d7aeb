package callback

/**
 * A value that gives a separate copy of itself, so edits to the copy leave it unchanged.
 */
interface Copyable<T> {
    fun copy(): T
}
