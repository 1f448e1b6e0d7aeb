/*
 * Holds one fixed integer resource id as a compile-time constant.
 */
package res.ids;

public final class NotificationResIds {
    public static final int resId = 2131100509;
}
