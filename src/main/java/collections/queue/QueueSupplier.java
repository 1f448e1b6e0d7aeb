package collections.queue;

import io.reactivex.Observable;

/**
 * Hands out an Observable each time supply is called.
 */
public interface QueueSupplier<T> {

    Observable<T> supply();

}
