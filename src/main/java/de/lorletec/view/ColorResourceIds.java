/*
 * Holds one color resource id, used as TooltipPopup's default text color.
 */
package de.lorletec.view;

public final class ColorResourceIds {

    public static final int COLOR_RES = 2131101179;
}
