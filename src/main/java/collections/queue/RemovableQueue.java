package collections.queue;

/**
 * Extends FlowableSubscriber with removal of a single given value.
 */
public interface RemovableQueue<T> extends io.reactivex.FlowableSubscriber<T> {

    boolean remove(T value);

}
