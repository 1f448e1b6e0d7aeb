/*
 * Fixed integer dimension resource ids, exposed as static constants.
 */
package app.config2;

/**
 * Dimension resource ids.
 */
public final class DimenRes {
    public static final int firstDimenId = 2131165422;
    public static final int secondDimenId = 2131165424;
}
