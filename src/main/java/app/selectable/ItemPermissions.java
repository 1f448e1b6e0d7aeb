/*
 * Permission checks for picker options; both return true for every option, null included, without
 * inspecting it.
 */
package app.selectable;

public final class ItemPermissions {

    public static boolean isEditable(final SelectableOption option) {
        return true;
    }

    public static boolean isDeletable(final SelectableOption option) {
        return true;
    }
}
