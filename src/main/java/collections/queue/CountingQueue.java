/*
 * Extends Queue with pollUpTo, which takes and returns an int.
 */
package collections.queue;

public interface CountingQueue<T> extends Queue<T> {

    int pollUpTo(int outArray);
}
