package app.picker2;

import de.aiFitness.R;

/**
 * The date picker dialog's layout.
 */
public final class PickerLayouts {

    public static final int picker = R.layout.sublime_picker;
}
