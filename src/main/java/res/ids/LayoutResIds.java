/*
 * Holds layout resource ids: one fixed number and one taken from the generated R layout class.
 */
package res.ids;

public final class LayoutResIds {
    public static final int resId = 2131558629;
    public static final int timePickerDialog = de.aiFitness.R.layout.time_picker_dialog;
}
