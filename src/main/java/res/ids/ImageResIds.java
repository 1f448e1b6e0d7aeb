/*
 * Holds one fixed integer resource id as a compile-time constant.
 */
package res.ids;

public final class ImageResIds {
    public static final int resId = 2131165468;
}
