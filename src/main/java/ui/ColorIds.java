/*
 * Holds the int constant accentColorId; being static final, its value is inlined at each use when
 * compiled.
 */
package ui;

public final class ColorIds {
    public static final int accentColorId = 2131689479;
}
