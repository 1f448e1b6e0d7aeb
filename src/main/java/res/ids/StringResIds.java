/*
 * Holds one fixed integer resource id as a compile-time constant.
 */
package res.ids;

public final class StringResIds {
    public static final int resId = 2132017807;
}
