/*
 * Holds the single int constant titleTextId, static final and inlined where used.
 */
package ui;

public final class TextIds {
    public static final int titleTextId = 2131100686;
}
