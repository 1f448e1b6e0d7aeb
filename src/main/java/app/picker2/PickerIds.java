/*
 * Two public integer constants, layoutId and themeId, fixed at compile time.
 */
package app.picker2;

public final class PickerIds {
    public static final int layoutId = 2131101131;

    public static final int themeId = 2131101158;
}
