package collections.queue;

import ct.l_2;

/**
 * Hands out an l_2 each time supply is called.
 */
public interface QueueSupplier<T> {

    l_2<T> supply();

}
