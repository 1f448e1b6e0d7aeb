/*
 * Reads drawableSize, drawableTint and drawableGravity from a TextView's styled attributes, then
 * resizes and tints that view's compound drawables. The constructor makes the first pass with
 * bounds and tint, but only when a size or a tint was given. onMeasured reapplies bounds only,
 * while setTintColor and refreshTint reapply tint only, with force set. Every pass walks both the
 * absolute and the relative compound drawable arrays.
 */
package de.lorletec.view;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.feed.DrawableUtils;

import de.aiFitness.R;

public class CompoundDrawableTinter {

    public static class TintDelegate {
        /**
         * Tinting strategy behind TintDelegate; DefaultTintImpl is its only implementation here.
         */
        interface TintImpl {
            void applyTint(final Drawable drawable,
                           final ColorStateList tintList);
        }

        private static class DefaultTintImpl implements TintImpl {
            @Override
            public void applyTint(final Drawable drawable,
                                  final ColorStateList tintList) {
                DrawableUtils.tintList(drawable, tintList);
            }
        }

        /**
         * Static, so all delegates share this one implementation.
         */
        private static final TintImpl impl = new DefaultTintImpl();

        /**
         * With force set, DrawableUtils.tintList is called directly; otherwise the call goes
         * through impl, whose only implementation makes the same call.
         */
        public void applyTint(final Drawable drawable, final ColorStateList tintList, final boolean force) {
            if (force) {
                DrawableUtils.tintList(drawable, tintList);
            } else {
                impl.applyTint(drawable, tintList);
            }
        }
    }

    private TintDelegate tintDelegate;
    private TextView textView;

    private ColorStateList tintList = null;
    /**
     * A value of -1 means no size was set, and any negative value skips resizing.
     */
    private int drawableSize = -1;
    // 0 top, 1 bottom, 2 start, 3 end, 4 center
    private int gravity = 2;
    private int offsetY;

    int centerY;
    int centerX;

    public CompoundDrawableTinter(TextView textView, AttributeSet attrs, int defStyleAttr) {

        this.textView = textView;
        // defStyleRes is 0, so only the attributes and the defStyleAttr theme style supply values.
        TypedArray a = textView.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TintedTextView, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.TintedTextView_drawableSize)) {
                drawableSize = a.getDimensionPixelSize(R.styleable.TintedTextView_drawableSize, -1);
            }
            if (a.hasValue(R.styleable.TintedTextView_drawableTint)) {
                tintList = a.getColorStateList(R.styleable.TintedTextView_drawableTint);
            }
            if (a.hasValue(R.styleable.TintedTextView_drawableGravity)) {
                gravity = a.getInteger(R.styleable.TintedTextView_drawableGravity, 2);
            }
        } finally {
            // Runs in finally, so the TypedArray is recycled even if a read throws.
            a.recycle();
        }

        // Must be created before applyToDrawables runs, because tinting goes through this
        // delegate.
        tintDelegate = new TintDelegate();

        // With neither a size nor a tint, the drawables are left exactly as the TextView set them.
        if (drawableSize < 0 && tintList == null ) {
           return;
        }

        applyToDrawables(true, true, false);
    }

    private void applyToDrawables(boolean tint, boolean bounds, boolean force) {
        // The same drawable can come back from both calls and be processed twice, with the same
        // bounds each time.
        applyToDrawableArray(this.textView.getCompoundDrawables(), tint, bounds, force);
        applyToDrawableArray(this.textView.getCompoundDrawablesRelative(), tint, bounds, force);
    }

    private void applyToDrawableArray(Drawable[] drawables, boolean tint, boolean bounds, boolean force) {
        for (final Drawable drawable : drawables) {
            if (drawable != null) {
                if (bounds && drawableSize>=0) {
                    final int drawableHeight = drawable.getIntrinsicHeight();
                    final int drawableWidth = drawable.getIntrinsicWidth();
                    // These starting values are overwritten by every branch below, including
                    // default.
                    int top = 0, bottom = drawableSize;
                    int left = 0, right = drawableWidth;
                    switch (gravity) {
                        case 0: // top
                            top = 0;
                            bottom = drawableSize;
                            // Centres the square horizontally. For an intrinsic width of 48 and a
                            // size of 24, left is 12 and right is 36.
                            left = (drawableWidth - drawableSize) / 2;
                            right = drawableWidth - left;
                            break;
                        case 3: // end
                            // Right-aligns the square and centres it vertically.
                            left = drawableWidth - drawableSize;
                            right = drawableWidth;
                            top = (drawableHeight - drawableSize) / 2;
                            bottom = drawableHeight - top;
                            break;
                        case 1: // bottom
                            top = drawableHeight - drawableSize;
                            bottom = drawableHeight;
                            left = (drawableWidth - drawableSize) / 2;
                            right = drawableWidth - left;
                            break;
                        case 4: // center
                            // For a 48x32 drawable with a size of 24, this gives left 12, top 4,
                            // right 36 and bottom 28.
                            left = (drawableWidth - drawableSize) / 2;
                            top = (drawableHeight - drawableSize) / 2;
                            right = drawableWidth - left;
                            bottom = drawableHeight - top;
                            break;
                        default: // start
                            // The default covers 2 and any unknown gravity, and centres the square
                            // on half the intrinsic height. For a height of 48 and a size of 25,
                            // top is 12 and bottom is 37, so odd sizes keep their full height.
                            final int offsetBase = drawableHeight / 2;
                            top = offsetBase - drawableSize / 2;
                            bottom = offsetBase + drawableSize - drawableSize / 2;
                            left = 0;
                            right = drawableSize;
                    }

                    drawable.setBounds(left, top, right, bottom);
                }

                // Tint is skipped when no tint list exists.
                if (tint && tintList != null) {
                    tintDelegate.applyTint(drawable, tintList, force);
                }
            }
        }
    }

    public void onMeasured() {
        // Unlike the constructor, this also returns for a size of 0.
        if (drawableSize <= 0) {
            return;
        }
        this.centerY = textView.getMeasuredHeight() / 2;
        this.centerX = textView.getMeasuredWidth() / 2;
        applyToDrawables(false, true, false);
    }

    /**
     * Gives each non-null drawable the same square at (0, offsetY) and ignores gravity. With a
     * size of 0, the bounds are empty.
     */
    public void layoutDrawables(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        if (drawableSize < 0) {
            return;
        }

        if (start != null) {
            start.setBounds(0, offsetY, drawableSize, offsetY + drawableSize);
        }
        if (top != null) {
            top.setBounds(0, offsetY, drawableSize, offsetY + drawableSize);
        }
        if (end != null) {
            end.setBounds(0, offsetY, drawableSize, offsetY + drawableSize);
        }
        if (bottom != null) {
            bottom.setBounds(0, offsetY, drawableSize, offsetY + drawableSize);
        }
    }

    public void setTintColor(int color) {
        // Replaces any tint list from XML with one colour for every state. The bounds are left
        // untouched.
        this.tintList = ColorStateList.valueOf(color);
        applyToDrawables(true, false, true);
    }

    public void refreshTint() {
        // Does nothing unless a tint was set from XML or by setTintColor.
        if (this.tintList != null) {
            applyToDrawables(true, false, true);
        }
    }
}
