/*
 * Fixed integer style resource ids, exposed as static constants for use wherever a style id is
 * needed.
 */
package app.config2;

/**
 * Style resource ids.
 */
public final class StyleRes {
    public static final int firstStyleId = 2132017719;
    public static final int secondStyleId = 2132018027;
    public static final int thirdStyleId = 2132018432;
    public static final int fourthStyleId = 2132018647;
}
