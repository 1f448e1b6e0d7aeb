package collections.queue;

/**
 * Combines CountingQueue with dt.c_2 and declares no members of its own.
 */
public interface BoundedQueue<T> extends CountingQueue<T>, dt.c_2 {}
