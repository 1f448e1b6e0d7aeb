/*
 * Fixed integer color resource ids, exposed as static constants for code that needs them without a
 * lookup.
 */
package app.config2;

/**
 * Color resource ids.
 */
public final class ColorRes {
    public static final int firstColorId = 2131100358;
    public static final int secondColorId = 2131100509;
    public static final int thirdColorId = 2131101049;
}
