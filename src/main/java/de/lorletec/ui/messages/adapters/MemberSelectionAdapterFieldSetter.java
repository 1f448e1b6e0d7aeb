/*
 * Static setters that store a ThemeManager and a GlideUtils in MemberSelectionAdapter's styler and
 * imageLoader fields, without checks.
 */
package de.lorletec.ui.messages.adapters;

import images.GlideUtils;

import app.country.ThemeManager;

/** Field setter class for {@link MemberSelectionAdapter}
 */
public final class MemberSelectionAdapterFieldSetter  {

    public static void injectStyler(MemberSelectionAdapter object, ThemeManager l) {
        object.styler = l;
    }
    public static void injectImageLoader(MemberSelectionAdapter object, GlideUtils l) {
        object.imageLoader = l;
    }
}
