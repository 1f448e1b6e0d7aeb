/*
 * Holds one integer resource id, assigned once in a static initializer.
 */
package app.notify;

/*
 * Resource id constant.
 */
public final class ResourceIdHolder {
    public static final int resourceId;

    static {
        resourceId = 2131166155;
    }
}
