package collections.queue;

/**
 * Combines CountingQueue with Subscription and declares no members of its own.
 */
public interface IndexedQueue<T> extends CountingQueue<T>, org.reactivestreams.Subscription {}
