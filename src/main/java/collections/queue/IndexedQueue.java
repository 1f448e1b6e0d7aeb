package collections.queue;

/**
 * Combines CountingQueue with qw.c_2 and declares no members of its own.
 */
public interface IndexedQueue<T> extends CountingQueue<T>, qw.c_2 {}
