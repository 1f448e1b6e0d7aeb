/*
 * Holds the int constants marginSizeId and paddingSizeId as compile-time constants inlined
 * wherever used.
 */
package ui;

public final class DimenIds {
    public static final int marginSizeId = 2132017259;
    public static final int paddingSizeId = 2132017519;
}
