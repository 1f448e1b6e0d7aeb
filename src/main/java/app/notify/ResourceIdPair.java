/*
 * Holds two integer resource ids, both assigned once in a static initializer.
 */
package app.notify;

/*
 * Resource id constants.
 */
public final class ResourceIdPair {
    public static final int firstResourceId;
    public static final int secondResourceId;

    static {
        firstResourceId = 2131558879;
        secondResourceId = 2131558882;
    }
}
