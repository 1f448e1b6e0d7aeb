/*
 * Declares an empty final class with no fields or methods.
 */
package de.lorletec.ui.dialog;

public final class DialogPlaceholder {

}
