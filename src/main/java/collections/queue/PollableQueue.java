/*
 * Redeclares Queue.poll unchanged, adding no new members or contract.
 */
package collections.queue;

public interface PollableQueue<T> extends Queue<T> {

    @Override
    T poll();

}
