/*
 * Drawable resource id constants; ColorPulseView loads DRAWABLE_RES_C as its background.
 */
package de.lorletec.view;

public final class DrawableResourceIds {

    public static final int DRAWABLE_RES_A = 2131231373;

    public static final int DRAWABLE_RES_B = 2131231374;

    public static final int DRAWABLE_RES_C = 2131231675;
}
