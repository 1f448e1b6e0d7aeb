/*
 * Mutable bundle of colors, tints, texts, flags and model objects for one step's view. The
 * constructor sets only the color and label fields and builds three tint lists from the raw
 * colors. Every other field keeps its Java default of null, zero or false until a caller sets it.
 */
package app.dialogs;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import de.lorletec.model.common.Image;

import app.discount.Customer;

import java.util.Calendar;

import app.callback.ImageRequester;

import app.model3.Gender;

import app.cache2.CacheManager;

public class StepStyle {
    public Calendar date;
    public int checkedColor;
    public int labelTextRes;
    public int uncheckedColor;
    public int accentColor;
    public ColorStateList iconTint;
    public ImageRequester listener;
    public ColorStateList backgroundTint;
    public Drawable icon;
    public ColorStateList strokeTint;
    public ColorStateList rippleTint;
    public ColorStateList checkedTint;
    public ColorStateList uncheckedTint;
    public ColorStateList selectedTint;
    public int rows;
    public ColorStateList labelTint;
    public CharSequence label;
    public String title;
    public float elevation;
    public boolean selected;
    public boolean clickable;
    public boolean enabled;
    public boolean visible;
    public boolean active;
    public boolean focusable;
    public boolean pressed;
    public boolean checked;
    /**
     * Stays 0 unless a caller sets it, just as the boolean flags such as visible and enabled stay
     * false.
     */
    public float alpha;
    public String contentDescription;
    public String subtitle;
    public String hint;
    public String errorText;
    public String helperText;
    public String prefix;
    public String suffix;
    public String tag;
    public String note;
    public String value;
    public Gender placeholder;
    public Image image;
    public CacheManager extra;
    public Bitmap bitmap;
    public boolean loading;
    public Customer model;
    // The member's entries as the profile steps read and write them: first name, name, e-mail,
    // phone, description, the studio's title and language.
    public String primaryText;
    public String secondaryText;
    public String footer;
    public String caption;
    public String detail;
    public String badge;
    public String tooltip;
    public boolean expanded;
    public boolean dismissable;

    /**
     * iconColor and disabledColor are not kept as fields; they only feed the tints built below.
     */
    public StepStyle(int iconColor, int checkedColor, int uncheckedColor, int accentColor, int disabledColor, int labelTextRes, int rows, ColorStateList labelTint, ColorStateList strokeTint, ColorStateList rippleTint, ColorStateList backgroundTint, Drawable icon, CharSequence label, ImageRequester listener) {
        this.labelTextRes = labelTextRes;
        // A one-color list, so the icon gets iconColor in every state.
        this.iconTint = ColorStateList.valueOf(iconColor);
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        this.accentColor = accentColor;
        this.listener = listener;
        this.backgroundTint = backgroundTint;
        this.icon = icon;
        this.strokeTint = strokeTint;
        this.rippleTint = rippleTint;
        // A ColorStateList uses the first state set that matches, and the empty set matches any
        // state, so it has to come last. A checked view gets checkedColor and any other view gets
        // accentColor.
        this.checkedTint = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{checkedColor, accentColor});
        // Pressed or selected gives accentColor, and any other state falls through to the empty
        // set and gets disabledColor. A view that is both pressed and selected still gets
        // accentColor from the first entry.
        this.uncheckedTint = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_selected}, new int[0]}, new int[]{accentColor, accentColor, disabledColor});
        // Shares the strokeTint instance instead of building a new list.
        this.selectedTint = strokeTint;
        this.rows = rows;
        this.labelTint = labelTint;
        this.label = label;
    }
}
