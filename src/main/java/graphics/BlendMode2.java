/*
 * Blend mode constants, declared without any mapping or behaviour.
 */
package graphics;

public enum BlendMode2 {
    ADD, MULTIPLY, SCREEN, SRC_ATOP, SCR_IN, SRC_OVER;
}
