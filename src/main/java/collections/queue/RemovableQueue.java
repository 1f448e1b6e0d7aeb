package collections.queue;

/**
 * Extends h_2 with removal of a single given value.
 */
public interface RemovableQueue<T> extends ct.h_2<T> {

    boolean remove(T value);

}
