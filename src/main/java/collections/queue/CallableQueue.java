/*
 * Narrows Callable.call so implementations need not declare a checked exception.
 */
package collections.queue;

import java.util.concurrent.Callable;

public interface CallableQueue<T> extends Callable<T> {

    @Override
    T call();

}
