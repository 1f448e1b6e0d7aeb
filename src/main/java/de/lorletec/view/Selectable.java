/*
 * Implemented by objects that can report whether they are selected.
 */
package de.lorletec.view;

public interface Selectable {
    public boolean isSelected();
}
