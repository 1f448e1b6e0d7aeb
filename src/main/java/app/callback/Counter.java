/*
 * A resettable integer count, with a per-index limit check through isAtLimit.
 */
package app.callback;

public interface Counter {
    void setCount(int i);
    void reset();
    int getCount();
    boolean isAtLimit(int idx);
}
