package collections.queue;

/**
 * Combines CountingQueue with Disposable and declares no members of its own.
 */
public interface BoundedQueue<T> extends CountingQueue<T>, io.reactivex.disposables.Disposable {}
