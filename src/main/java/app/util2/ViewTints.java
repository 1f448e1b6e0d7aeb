/*
 * Recolors views and drawables: text colors, image and icon tints, backgrounds, strokes, and tab,
 * menu and navigation colors. Every method is static and the class holds no state, so calls can
 * come in any order. Much of the work goes through a few helpers. tintDrawable and
 * tintDrawableList wrap and mutate a drawable before tinting it. setBackgroundColorTint picks a
 * route by view type and background kind. applyStateColors with applyItemTint walks the entries of
 * a StateListDrawable through DrawableUtils and tints each by its state set. Pressed and disabled
 * shades are derived from a base color with androidx ColorUtils.blendARGB.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.config2.ThemeAttrs;

public class ViewTints {

    /**
     * For each view, fgTint colors the text of TextViews and the icon of MaterialButtons. A
     * MaterialButton also takes bgTint directly as its background tint, even when bgTint is null.
     * Other views are colored by their background kind: a ripple gets a three-state tint list, a
     * state list goes through applyStateTint, and anything else is replaced by a new state list
     * built from the theme's button background.
     */
    public static void setTintStates(int color, ColorStateList bgTint, ColorStateList fgTint, View... views) {
        if (EmptyChecks.isEmptyArray(views)) return;
        for (View view : views) {
            if (fgTint != null) {
                if (view instanceof TextView) ((TextView) view).setTextColor(fgTint);

                if (view instanceof MaterialButton) ((MaterialButton) view).setIconTint(fgTint);
            }
            if (view instanceof MaterialButton) ((MaterialButton) view).setBackgroundTintList(bgTint);
            else {
                Drawable background = view.getBackground();
                if (background instanceof RippleDrawable) {
                    // ColorStateList uses the first entry whose states match, so pressed wins over
                    // disabled, and the empty set must come last as the fallback.
                    int[][] statesTint = new int[][]{{android.R.attr.state_pressed},{-android.R.attr.state_enabled}, new int[] {}};
                    // For color 0xFFFF0000, the pressed shade (30% toward Color.GRAY 0xFF888888)
                    // is 0xFFDB2828 and the disabled shade (70% toward white) is 0xFFFFB2B2.
                    int[] colors = {androidx.core.graphics.ColorUtils.blendARGB(color, Color.GRAY, 0.3F), androidx.core.graphics.ColorUtils.blendARGB(color, Color.WHITE, 0.7F), color};
                    view.setBackgroundTintList(new ColorStateList(statesTint, colors));
                }
                else if (background instanceof StateListDrawable) {
                    final StateListDrawable stateList = (StateListDrawable) background;
                    applyStateTint(stateList, color);
                }
                else {
                    Context ctx = view.getContext();
                    // This returns from the whole method, so any later views in the array are left
                    // as they are.
                    if (ctx == null) return;
                    int bgRes = ThemeAttrs.buttonBackground;
                    // Three separate loads give each state its own drawable. tintDrawable mutates
                    // each one, so the three tints do not overwrite one another through shared
                    // constant state.
                    Drawable drawNormal = ContextCompat.getDrawable(ctx, bgRes);
                    Drawable drawPressed = ContextCompat.getDrawable(ctx, bgRes);
                    Drawable drawDisabled = ContextCompat.getDrawable(ctx, bgRes);
                    // Only the first load is checked, and a null ends the whole method rather than
                    // skipping this view.
                    if (drawNormal == null) return;

                    int colorPressed = androidx.core.graphics.ColorUtils.blendARGB(color, Color.GRAY, 0.3F);
                    int colorDisabled = androidx.core.graphics.ColorUtils.blendARGB(color, Color.WHITE, 0.7F);

                    drawNormal = tintDrawable(drawNormal, color);
                    drawPressed = tintDrawable(drawPressed, colorPressed);
                    drawDisabled = tintDrawable(drawDisabled, colorDisabled);

                    StateListDrawable stateList = new StateListDrawable();

                    // StateListDrawable also matches in insertion order, so the empty default is
                    // added last.
                    stateList.addState(new int[]{android.R.attr.state_pressed}, drawPressed);
                    stateList.addState(new int[]{-android.R.attr.state_enabled}, drawDisabled);
                    stateList.addState(new int[]{}, drawNormal);
                    view.setBackground(stateList);
                }
            }
        }
    }

    /**
     * For each non-null view, builds a state-list background from three tinted copies of the
     * theme's selectable background and a matching text color list. A null drawable load returns
     * from the method, while a null view is only skipped.
     */
    public static void setSelectedBackground(Context ctx, int color, int selectedColor, int textColor,
                                             int selectedTextColor, TextView... views) {
        if (EmptyChecks.isEmptyArray(views)) return;

        int bgRes = ThemeAttrs.selectableBackground;
        Drawable drawNormal, drawSelected, drawPressed;
        for (TextView view : views) {
            if (view == null) continue;

            drawNormal = ContextCompat.getDrawable(ctx, bgRes);
            if (drawNormal == null) return;
            drawSelected = ContextCompat.getDrawable(ctx, bgRes);
            drawPressed = ContextCompat.getDrawable(ctx, bgRes);

            // The pressed shade is selectedColor moved 20% toward white, e.g. 0xFF000000 becomes
            // 0xFF333333.
            int colorPressed = androidx.core.graphics.ColorUtils.blendARGB(selectedColor, Color.WHITE, 0.2F);

            drawNormal = tintDrawable(drawNormal, color);
            drawSelected = tintDrawable(drawSelected, selectedColor);
            drawPressed = tintDrawable(drawPressed, colorPressed);

            StateListDrawable stateList = new StateListDrawable();

            // Selected is listed before pressed, so a pressed view that is already selected keeps
            // the selected drawable.
            stateList.addState(new int[]{android.R.attr.state_selected}, drawSelected);
            stateList.addState(new int[]{android.R.attr.state_pressed}, drawPressed);
            stateList.addState(new int[]{}, drawNormal);
            ColorStateList tint = new ColorStateList(
                    new int[][] {
                            new int[]{ android.R.attr.state_selected},
                            new int[]{ android.R.attr.state_pressed},
                            new int[]{}
                    },
                    new int[] {
                            selectedTextColor,
                            selectedTextColor,
                            textColor
                    }
            );
            view.setBackground(stateList);
            // A textColor of 0 keeps the view's existing text colors; the background is replaced
            // either way.
            if (textColor != 0) view.setTextColor(tint);
        }
    }

    /**
     * Takes plain Objects so that TextViews, ImageViews, Drawables and CardViews can be mixed in
     * one call. Checked or selected maps to tintColor and everything else to disabledColor.
     * Objects of any other type are ignored.
     */
    public static void setCheckedTint(int disabledColor, int tintColor, Object... views) {
        if (views == null) return;
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked }, //On
                new int[]{ android.R.attr.state_selected},
                new int[] {} //Off//
        };
        int[] colors = new int[] {
                tintColor,
                tintColor,
                disabledColor,
        };
        ColorStateList tintList = new ColorStateList(states, colors);

        for (Object tv : views) {
            if (tv == null) continue;
            if (tv instanceof TextView) ((TextView) tv).setTextColor(tintList);
            else if (tv instanceof ImageView) ImageViewCompat.setImageTintList((ImageView) tv, tintList);
            else if (tv instanceof Drawable) ViewTints.tintDrawableList((Drawable) tv, tintList);
            else if (tv instanceof CardView) {
                // Cards use opaque white instead of disabledColor for the unchecked state.
                int[][] anotherStates = new int[][] {
                        new int[] { android.R.attr.state_checked }, //On
                        new int[]{ android.R.attr.state_selected},
                        new int[] {} //Off//
                };
                int[] anotherColors = new int[] {
                        tintColor,
                        tintColor,
                        0xFFFFFFFF,
                };
                ((CardView) tv).setCardBackgroundColor(new ColorStateList(anotherStates, anotherColors));
            }
        }
    }

    /**
     * The two branches use different blending modes (BlendMode.COLOR from API 29, PorterDuff
     * OVERLAY below), so the same tint can look different across versions.
     */
    @SuppressWarnings({"WeakerAccess"})
    public static void setImageTint(ImageView iv, ColorStateList tint) {
        ImageViewCompat.setImageTintList(iv, tint);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
            iv.setImageTintBlendMode(BlendMode.COLOR);
        else {
            ImageViewCompat.setImageTintMode(iv, PorterDuff.Mode.OVERLAY);
        }
    }

    @SuppressWarnings({"WeakerAccess"})
    public static void setFabTint(FloatingActionButton fab, ColorStateList bgTint, ColorStateList fgTint) {
        fab.setSupportBackgroundTintList(bgTint);
        fab.setSupportImageTintList(fgTint);
    }

    public static Drawable createLabelDrawable(Context context, int iconResId, String text, int iconColor) {
        // The LabelDrawable's setters return the drawable itself, so text and icon color are set
        // in one chain.
        return new LabelDrawable(context, iconResId).setText(text).setIconColor(iconColor);
    }

    /**
     * Acts only when the background is a StateListDrawable. Selected entries get pressedColor
     * itself, pressed entries get pressedColor blended halfway to gray, and disabled entries get
     * it blended 70% to white. When no entry matches, the whole background is tinted with
     * pressedColor instead.
     */
    public static void setPressedTint(View iconButton, int normalColor, int pressedColor) {
        if (iconButton == null) return;
        final Drawable background = iconButton.getBackground();

        if (background instanceof StateListDrawable) {
            int selectorPressed = androidx.core.graphics.ColorUtils.blendARGB(pressedColor, Color.GRAY, 0.5F);
            int selectorDisabled = androidx.core.graphics.ColorUtils.blendARGB(pressedColor, Color.WHITE,0.7F);

            boolean tinted = applyStateColors(background, normalColor, selectorPressed, pressedColor, selectorDisabled);

            if (!tinted) {
                setBackgroundColorTint(pressedColor, iconButton);
            }
        }
    }

    /**
     * Selected and pressed share one shade, the accent blended halfway to gray. For 0xFFFF0000
     * that is 0xFFC34444, while the disabled shade is 0xFFFFB2B2 and default entries keep the
     * accent.
     */
    public static void applyStateTint(StateListDrawable stateList, int accentColor) {
        final int selectorColorSelected = androidx.core.graphics.ColorUtils.blendARGB(accentColor, Color.GRAY, 0.5F);
        final int selectorColorPressed = selectorColorSelected;
        final int selectorColorDisabled = androidx.core.graphics.ColorUtils.blendARGB(accentColor, Color.WHITE, 0.7F);

        applyStateColors(stateList, accentColor, selectorColorPressed, selectorColorSelected, selectorColorDisabled);
    }

    // Tints the items of a state list (or of the state list inside a ripple); true if any item was tinted
    public static boolean applyStateColors(Drawable background, int normalColor, int pressedColor, int selectedColor, int disabledColor) {
        boolean tinted = false;
        Drawable unwrappedDrawable = background;
        // Only layer 0 of a ripple is examined. If reading that layer throws, for example on a
        // ripple with no layers, the method reports false.
        if (background instanceof RippleDrawable) {
            RippleDrawable ripple = (RippleDrawable) background;
            try {
                unwrappedDrawable = ripple.getDrawable(0);
            }
            catch (Exception ignore) {
                return false;
            }
        }

        if (unwrappedDrawable instanceof StateListDrawable) {
            StateListDrawable stateList = (StateListDrawable) unwrappedDrawable;
            int stateCount = DrawableUtils.getStateCount(stateList);
            // A count of zero or less means there are no entries to tint, so false is returned.
            if (stateCount <= 0) return false;

            for (int i = 0; i < stateCount; i++) {
                int[] states = DrawableUtils.getStateSet(stateList, i);
                if (states == null) continue;
                // An empty state set is the default entry and takes normalColor.
                if (states.length == 0) {
                    applyItemTint(stateList, i, normalColor);
                    tinted = true;
                }
                else {
                    // Every state in the set is checked. An entry such as {pressed, selected} is
                    // tinted once per match, so the last matching state decides its color. tinted
                    // becomes true on any match, whether or not applyItemTint changes that entry.
                    for (int state : states) {
                        switch (state) {
                            case android.R.attr.state_pressed:
                                applyItemTint(stateList, i, pressedColor);
                                tinted = true;
                                break;

                            case android.R.attr.state_selected:
                                applyItemTint(stateList, i, selectedColor);
                                tinted = true;
                                break;

                            // The negated attribute marks entries meant for the not-enabled state.
                            case -android.R.attr.state_enabled:
                                applyItemTint(stateList, i, disabledColor);
                                tinted = true;
                        }
                    }
                }
            }
        }

        return tinted;
    }

    /**
     * Only GradientDrawable entries are tinted; other entries stay as they are. mutate keeps the
     * tint from spreading to other drawables loaded from the same resource.
     */
    private static void applyItemTint(StateListDrawable stateList, int stateIndex, int color) {
        final Drawable item = DrawableUtils.getStateDrawable(stateList, stateIndex);
        if (item instanceof GradientDrawable) {
            DrawableCompat.setTint(item.mutate(), color);
        }
    }

    /**
     * A MaterialButton gets only the stroke color, with width and state ignored. A
     * GradientDrawable background gets the stroke on the whole shape. A StateListDrawable gets it
     * only on entries whose state set contains state, or on the default entry when state is -1.
     * For example, state_pressed strokes both a {pressed} and a {pressed, selected} entry.
     */
    public static void setStrokeTint(int state, int strokeWidth, int strokeColor, View... views) {
        if (views == null) return;
        for (View v : views) {
            if (v == null) continue;

            if (v instanceof MaterialButton) {
                ColorStateList colorList = ColorStateList.valueOf(strokeColor);
                ((MaterialButton) v).setStrokeColor(colorList);
            }
            else {
                Drawable background = v.getBackground();
                if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background.mutate()).setStroke(strokeWidth, strokeColor);
                }
                else {
                    background = v.getBackground();
                    if (background instanceof StateListDrawable) {
                        final StateListDrawable stateList = (StateListDrawable) background;
                        int stateCount = DrawableUtils.getStateCount(stateList);
                        // This returns from the whole method, leaving any later views unstroked.
                        if (stateCount <= 0) return;

                        for (int i = 0; i < stateCount; i++) {
                            int[] states = DrawableUtils.getStateSet(stateList, i);
                            if (states == null) continue;

                            // -1 selects the default (empty) state
                            if (state == -1 && states.length == 0) {
                                applyItemStroke(stateList, i, strokeWidth, strokeColor);
                                // Leaves the entry loop, so with -1 only the first default entry
                                // is stroked.
                                break;
                            }

                            for (int itemState : states) {
                                if (state != itemState) continue;
                                applyItemStroke(stateList, i, strokeWidth, strokeColor);
                                // Leaves only the inner loop, so each later entry that carries the
                                // state is still stroked.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    private static void applyItemStroke(StateListDrawable stateList, int stateIndex, int strokeWidth, int strokeColor) {
        final Drawable item = DrawableUtils.getStateDrawable(stateList, stateIndex);
        if (item instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) item.mutate();
            gd.setStroke(strokeWidth, strokeColor);
        }
    }

    /**
     * The tab text keeps its current default color for unselected tabs and takes the indicator
     * color when selected or checked. If the layout has no text color list, only the indicator
     * changes.
     */
    public static void setTabIndicatorColor(TabLayout tabs, int indicatorColor) {
        tabs.setSelectedTabIndicatorColor(indicatorColor);

        final ColorStateList textColors = tabs.getTabTextColors();
        if (textColors != null) {
            int textColor = textColors.getDefaultColor();
            ColorStateList list = createCheckedColorList(indicatorColor, textColor);
            tabs.setTabTextColors(list);
        }
    }

    public static void setTabColors(TabLayout tabLayout, int color, int textColor) {
        ColorStateList tabTextTintList = createCheckedColorList(color, textColor);

        tabLayout.setSelectedTabIndicatorColor(color);
        tabLayout.setTabTextColors(tabTextTintList);
    }

    /**
     * When the text colors are stateful, only entries whose state set is exactly {state_selected}
     * are recolored. For example, {selected}→blue and {}→gray with color red becomes
     * {selected}→red and {}→gray, while an entry {selected, pressed} keeps its old color. Nothing
     * changes when the selected color already equals color. Views with a single plain color get
     * tint instead.
     */
    public static void setTextTint(int color, ColorStateList tint, TextView... views) {
        if (views == null) return;
        for (TextView v : views) {
            if (v == null) continue;
            ColorStateList textColors = v.getTextColors();

            if (textColors.isStateful()) {
                int selectedColor = textColors.getColorForState(new int[] {android.R.attr.state_selected}, textColors.getDefaultColor());
                if (selectedColor != color) {
                    int[] oldColors = DrawableUtils.getColors(textColors);
                    int[][]states = DrawableUtils.getStates(textColors);
                    // clone copies only the outer array; the inner state arrays are shared with
                    // the list that was read.
                    states = states.clone();

                    int[] colors = new int[oldColors.length];
                    int[] state;

                    for (int i = 0; i < states.length; i++) {
                        state = states[i];
                        final int itemColor;

                        if (state.length == 1 && state[0] == android.R.attr.state_selected)
                            itemColor = color;
                        else
                            itemColor = oldColors[i];

                        colors[i] = itemColor;
                    }
                    textColors = new ColorStateList(states, colors);
                    v.setTextColor(textColors);
                }
            }
            else v.setTextColor(tint);
        }
    }

    public static void setTextAndBackground(int bgColor, int textColor, TextView... views) {
        if (views == null) return;
        for (TextView v : views) {
            if (v == null) continue;
            setBackgroundColorTint(bgColor, v);
            v.setTextColor(textColor);
        }
    }

    /**
     * This colors the compound drawables drawn beside the text, not the text itself, by passing a
     * single-color list to setTextTintList.
     */
    public static void setTextTintColor(int color, TextView text) {
        ColorStateList colorList = ColorStateList.valueOf(color);
        setTextTintList(colorList, text);
    }

    /**
     * Colors the hint text.
     */
    public static void setHintTint(ColorStateList tint, TextView view) {
        view.setHintTextColor(tint);
    }

    public static void setTextTintList(ColorStateList colorList, TextView txtView) {
        TextViewCompat.setCompoundDrawableTintList(txtView, colorList);
    }

    @SuppressWarnings({"WeakerAccess"})
    public static ColorStateList createCheckedColorList(int tintColor, int defaultColor) {
        // Checked comes before selected, but both map to tintColor, so their order does not
        // matter; the empty set comes last as the fallback for every other state.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked }, //On
                new int[]{ android.R.attr.state_selected},
                new int[] {} //Off//
        };
        int[] colors = new int[] {
                tintColor,
                tintColor,
                defaultColor,
        };
        return new ColorStateList(states, colors);
    }

    public static void setTextColors(int color, TextView... views) {
        if (views == null) return;
        for (TextView v : views) {
            if (v == null) continue;
            v.setTextColor(color);
        }
    }

    @SuppressWarnings({"WeakerAccess"})
    public static void setContrastTextColor(int _textColor, int bg, TextView view) {
        if (view == null) return;

        int textColor = ColorUtils.getAccessibleForeground(_textColor, bg);
        if (_textColor != textColor) {
            view.setTextColor(textColor);
        }
    }

    /**
     * Finds a background color to measure against, in this order: the background tint list's
     * default color, a ColorDrawable's color, a GradientDrawable's color (read only from API 24),
     * or a ColorDrawable in layer 0 of a ripple. State-list and other backgrounds leave the text
     * unchanged.
     */
    public static void adjustTextContrast(TextView... views) {
        if (EmptyChecks.isEmptyArray(views)) return;
        for (TextView v : views) {
            if (v == null) continue;

            int textColor = v.getCurrentTextColor();
            ColorStateList tintList = v.getBackgroundTintList();

            if (tintList != null)
                setContrastTextColor(textColor, tintList.getDefaultColor(), v);
            else {
                Drawable drawable = v.getBackground();
                if (drawable instanceof ColorDrawable)
                    setContrastTextColor(textColor, ((ColorDrawable) drawable).getColor(), v);
                else if (drawable instanceof GradientDrawable) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        tintList = ((GradientDrawable) drawable).getColor();
                        if (tintList != null)
                            setContrastTextColor(textColor, tintList.getDefaultColor(), v);
                    }
                }
                else if (drawable instanceof StateListDrawable) {

                }
                else if (drawable instanceof RippleDrawable) {
                    // Any exception from reading the ripple's layer is swallowed, and the view
                    // keeps its text color.
                    try {
                        drawable = ((RippleDrawable) drawable).getDrawable(0);
                        if (drawable instanceof ColorDrawable)
                            setContrastTextColor(textColor, ((ColorDrawable) drawable).getColor(), v);
                    }
                    catch (Exception ignore) {
                    }
                }
            }
        }
    }

    //// Tint ////
    public static Drawable getTintedDrawable(int id, int colorRes, Context context) {
        // colorRes is a color resource id resolved here; a missing drawable gives null, because
        // tintDrawable passes null through.
        Drawable drawable = AppCompatResources.getDrawable(context, id);
        int color = ContextCompat.getColor(context, colorRes);
        return tintDrawable(drawable, color);
    }

    /**
     * attrColor is used as a ready color int and is not resolved as a resource.
     */
    public static Drawable getTintedDrawableById(int id, Context context, int attrColor) {
        Drawable drawable = AppCompatResources.getDrawable(context, id);
        return tintDrawable(drawable, attrColor);
    }

    /**
     * mutate gives the drawable its own state, so the tint does not reach other drawables from the
     * same resource. Callers should use the returned wrapper, since it can be a different object
     * from the one passed in.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) return null;
        Drawable wrapper = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapper.mutate(), color);
        return wrapper;
    }

    public static Drawable tintDrawableWithRes(Drawable drawable, int colorRes, Context context) {
        int color = ContextCompat.getColor(context, colorRes);
        return tintDrawable(drawable, color);
    }

    public static Drawable tintDrawableList(Drawable drawable, ColorStateList colorList) {
        if (drawable == null) return null;
        Drawable wrapper = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrapper.mutate(), colorList);
        return wrapper;
    }

    /**
     * MaterialButton is checked before TextView because it is a TextView subclass and also needs
     * its icon tinted. ProgressBars tint their indeterminate drawable or their progress by mode,
     * and any other view gets a background tint through setBackgroundColorTint.
     */
    public static void setViewTextColor(int color, View... views) {
        if ( views == null ) return;
        for (View v : views) {
            if ( v == null ) continue;

            if (v instanceof MaterialButton) {
                MaterialButton button = (MaterialButton) v;
                button.setTextColor(color);

                button.setIconTint(ColorStateList.valueOf(color));
            }
            else if (v instanceof TextView)
                ((TextView) v).setTextColor(color);
            else if (v instanceof ImageView)
                ImageViewCompat.setImageTintList((ImageView) v, ColorStateList.valueOf(color));
            else if (v instanceof ProgressBar) {
                ProgressBar progressBar = ((ProgressBar) v);
                if ( progressBar.isIndeterminate() ) setProgressIndeterminateTint(progressBar, color);
                else progressBar.setProgressTintList(ColorStateList.valueOf(color));
            }
            else setBackgroundColorTint(color, v);
        }
    }

    public static void setViewTintList(ColorStateList colorList, View... views) {
        // A null list returns before any view is touched. ImageViews get an image tint, and every
        // other non-null view gets a background tint.
        if ( views == null || colorList == null ) return;

        for (View view : views) {
            if ( view instanceof ImageView ) ImageViewCompat.setImageTintList((ImageView) view, colorList);
            else if (view != null) ViewCompat.setBackgroundTintList(view, colorList);
        }
    }

    public static void tintMenuIcons(Menu menu, int colorRes, Context context) {
        tintMenuItems(menu, colorRes, context, false);
    }

    /**
     * The color resource is resolved again for each item. Hidden items are skipped unless
     * tintInvisibleToo is set. An item without an icon gets null back and keeps having none.
     */
    public static void tintMenuItems(Menu menu, int colorRes, Context context, boolean tintInvisibleToo) {
        for ( int i = 0; i < menu.size(); i++ ) {
            MenuItem item = menu.getItem(i);

            if ( !tintInvisibleToo )
                if ( !item.isVisible() ) continue;

            Drawable drawable = item.getIcon();
            drawable = tintDrawableWithRes(drawable, colorRes, context);
            item.setIcon(drawable);
        }
    }

    public static void setCheckBoxTint(CheckBox checkBox, ColorStateList tintList) {
        Drawable checkMarkDrawable = CompoundButtonCompat.getButtonDrawable(checkBox);
        // The tint list is set on the checkbox's button drawable directly, without wrapping or
        // mutating it, and a checkbox without one is left alone.
        if (checkMarkDrawable != null) {
            DrawableCompat.setTintList(checkMarkDrawable, tintList);
        }
    }

    public static void setImageTintColor(ImageView imageView, int color) {
        setImageTintWithMode(imageView, ColorStateList.valueOf(color), null);
    }

    public static void setImageTintWithMode(ImageView imageView, ColorStateList tintList, PorterDuff.Mode mode) {
        if ( imageView != null ) {
            ImageViewCompat.setImageTintList(imageView, tintList);
            // A null mode leaves the image's current tint mode in place.
            if ( mode != null ) ImageViewCompat.setImageTintMode(imageView, mode);
        }
    }

    public static void setProgressIndeterminateTint(ProgressBar progress, int color) {
        // A bar without an indeterminate drawable gets null back from tintDrawable and stays
        // unchanged.
        tintDrawable(progress.getIndeterminateDrawable(), color);
    }

    public static void setToolbarColor(Toolbar toolbar, Activity activity, int bg, int statusBarColor) {
        AppUtils.setStatusBarColor(activity, statusBarColor);
        toolbar.setBackgroundColor(bg);
    }

    /**
     * Without a background, the view gets a solid color. Image views and MaterialButtons get a
     * background tint list, and a Toolbar gets a solid color in place of its background. Any other
     * background is tinted in place through a wrapped, mutated drawable.
     */
    public static void setBackgroundColorTint(int color, View... views) {
        if (EmptyChecks.isEmptyArray(views)) return;

        for ( View view : views ) {
            if ( view == null ) continue;
            if ( view.getBackground() == null )
                view.setBackgroundColor(color);
            else if (view instanceof AppCompatImageView)
                ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
            else if (view instanceof Toolbar) ((Toolbar) view).setBackgroundColor(color);
            else if (view instanceof MaterialButton)
                ((MaterialButton) view).setBackgroundTintList(ColorStateList.valueOf(color));
            else {
                Drawable background = view.getBackground();
                if (background instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable) background;
                    // For alpha 128 and color 0xFF00FF00 the tint becomes 0x8000FF00, so the view
                    // keeps its see-through look; at alpha 255 the color is used as given.
                    int alpha = colorDrawable.getAlpha();
                    // Only a ColorDrawable that is not fully opaque (alpha 0–254) passes its alpha
                    // to ColorUtils.setAlphaComponent together with the color.
                    int tintColor = (alpha != 255) ? androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha) : color;
                    Drawable tempBackground = DrawableCompat.wrap(colorDrawable);
                    DrawableCompat.setTint(tempBackground.mutate(), tintColor);
                }
                else {
                    DrawableCompat.setTint(DrawableCompat.wrap(view.getBackground()).mutate(), color);
                }
            }
        }
    }

    public static void setBackgroundTintList2(ColorStateList colorList, View... views) {
        if (EmptyChecks.isEmptyArray(views)) return;

        for (View view : views) {
            if (view == null) continue;

            Drawable background = view.getBackground();
            // A view without a background gets only the list's default color as a solid fill, so
            // its state colors are dropped.
            if (background == null) view.setBackgroundColor(colorList.getDefaultColor());
            else {
                Drawable temp = DrawableCompat.wrap(background);
                DrawableCompat.setTintList(temp.mutate(), colorList);
            }
        }
    }

    @Deprecated
    public static void setBackgroundTint(View view, int color) {
        setBackgroundColorTint(color, view);
    }

    public static void setStrokeColor2(int color, int strokeWidth, View... views) {
     if ( views == null ) return;

     for ( View view : views ) {
         // Views without a background are skipped, as are backgrounds whose wrapped drawable is
         // not a GradientDrawable.
         if (view == null || view.getBackground() == null)
             continue;

         Drawable drawable = DrawableCompat.wrap(view.getBackground());
         if ( drawable instanceof GradientDrawable )
             ((GradientDrawable) drawable.mutate()).setStroke(strokeWidth, color);
     }
    }

    public static void setStrokeList(ColorStateList colorStateList, int strokeWidth, View... views) {
        if (views == null) return;
        for (View v : views) {
            if (v == null || v.getBackground() == null) continue;
            Drawable drawable = DrawableCompat.wrap(v.getBackground());

            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable.mutate()).setStroke(strokeWidth, colorStateList);
            }
        }
    }

    public static void setNavigationTint(BottomNavigationView navigation, ColorStateList list) {
        // One list colors both the item text and the icons.
        navigation.setItemTextColor(list);
        navigation.setItemIconTintList(list);
    }

    public static void setTextBackground(TextView txtView, int bg_color, int fg_color) {
        txtView.setBackgroundColor(bg_color);
        // A fg_color of 0 keeps the text color; the background is always replaced with a solid
        // color.
        if ( fg_color != 0 ) txtView.setTextColor(fg_color);
    }

    /**
     * Only buttons that already have a background tint list are changed. Their disabled color is
     * kept, falling back to the old default, and every other state takes bg_enabled_color. For
     * example, {-enabled→gray, {}→blue} with red becomes {-enabled→gray, {}→red}; a list with no
     * disabled entry gets blue for disabled.
     */
    public static void setButtonTint(int bg_enabled_color, Button... buttons) {
     if (EmptyChecks.isEmptyArray(buttons)) return;
     for ( View button : buttons ) {
         if ( button == null ) continue;

         ColorStateList tint = button.getBackgroundTintList();
         if ( tint != null ) {
             int disabledColor = tint.getColorForState( new int[]{ -android.R.attr.state_enabled }, tint.getDefaultColor());

             ColorStateList newTint = new ColorStateList(
                     new int[][]{
                             new int[]{ -android.R.attr.state_enabled },
                             new int[]{}
                     },
                     new int[] {
                             disabledColor,
                             bg_enabled_color
                     }
             );
             button.setBackgroundTintList(newTint);
         }
     }
    }

}
