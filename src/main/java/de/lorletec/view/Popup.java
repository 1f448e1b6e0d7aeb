/*
 * Mirrors five view ids of the tooltip popup layout from the app's R class as constants under this
 * class's names.
 */
package de.lorletec.view;

import de.aiFitness.R;

/**
 * View ids of the tooltip popup layout.
 */
public final class Popup {

    public static final int tooltipBackground = R.id.tooltip_background;
    public static final int arrowUp = R.id.arrow_up;
    public static final int arrowDown = R.id.arrow_down;
    public static final int tooltipIcon = R.id.tooltip_icon;
    public static final int tooltipText = R.id.tooltip_text;
}
