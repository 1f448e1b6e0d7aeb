/*
 * Applies one colour as the tint of an implementer's drawables.
 */
package app.callback;

public interface TintSetter {
    void setDrawablesTint(int color);
}
