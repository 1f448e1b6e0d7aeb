package app.config2;

import de.aiFitness.R;

/**
 * The drawables that the app's theme gives buttons, selectable items, list dividers and the input
 * fields' icons.
 */
public final class ThemeAttrs {
    public static final int buttonBackground = R.drawable.button_background;
    public static final int selectableBackground = R.drawable.selectable_background;
    public static final int listDivider = R.drawable.list_divider;
    public static final int clearIcon = R.drawable.ic_clear;
    public static final int micIdleIcon = R.drawable.ic_mic_idle;
    public static final int micActiveIcon = R.drawable.ic_mic_active;

    private ThemeAttrs() {
    }
}
