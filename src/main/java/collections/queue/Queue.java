/*
 * Declares four queue operations that CountingQueue and PollableQueue build on.
 */
package collections.queue;

public interface Queue<T> {

    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();
}
