/*
 * Lets a caller ask any implementer whether it is currently checked.
 */
package app.callback;

public interface Checkable {
    boolean isChecked();
}
