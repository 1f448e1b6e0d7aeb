/*
 * Static helpers that take a DrawableEditText listener and ignore every argument. validate always
 * returns false, and the focus and text-change methods do nothing.
 */
package widgets;

public final class NoOpListeners {

    public static boolean validate(DrawableEditText.DrawableEditTextListener listener, String newText) {
        return false;
    }

    public static void onFocusLost(DrawableEditText.DrawableEditTextListener listener) {

    }

    public static void onFocusGained(DrawableEditText.DrawableEditTextListener listener) {

    }

    public static void onTextChanged(DrawableEditText.DrawableEditTextListener listener, CharSequence newText) {

    }
}
