/*
 * A text view whose compound drawables are tinted by a CompoundDrawableTinter. Each way of setting
 * drawables passes them to layoutDrawables before the superclass applies them and calls
 * refreshTint afterwards. The resource-id overload resolves ids and goes through the Drawable
 * overload, so it follows the same path. The helper is told after every measure pass, and the
 * TintSetter color goes to it.
 */
package de.lorletec.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.callback.TintSetter;

public class TextViewTintDrawable extends AppCompatTextView implements TintSetter {
    private CompoundDrawableTinter tintHelper;

    public TextViewTintDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewTintDrawable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTintHelper(attrs, defStyle);
    }

    private void initTintHelper(AttributeSet attrs, int defStyle) {
        tintHelper = new CompoundDrawableTinter(this, attrs, defStyle);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // tintHelper is null while the super constructor runs, so drawables set then reach the
        // superclass without the helper.
        if (tintHelper != null) {
            // The helper sees the drawables before the superclass applies their intrinsic bounds;
            // the tint is refreshed only after they are in place.
            tintHelper.layoutDrawables(left, top, right, bottom);
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

        if (tintHelper != null) {
            tintHelper.refreshTint();
        }
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        // Same order as the left/right variant, with start and end taking the place of left and
        // right.
        if (tintHelper != null) {
            tintHelper.layoutDrawables(start, top, end, bottom);
        }
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);

        if (tintHelper != null) {
            tintHelper.refreshTint();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the measured size is set by the superclass.
        tintHelper.onMeasured();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        Context context = getContext();
        // An id of 0 means no drawable for that side.
        Drawable leftDrawable = left != 0 ? ContextCompat.getDrawable(context, left) : null;
        Drawable topDrawable = top != 0 ? ContextCompat.getDrawable(context, top) : null;
        Drawable rightDrawable = right != 0 ? ContextCompat.getDrawable(context, right) : null;
        Drawable bottomDrawable = bottom != 0 ? ContextCompat.getDrawable(context, bottom) : null;
        // Goes through the Drawable overload above, so the helper sees these drawables too.
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    @Override
    public void setDrawablesTint(int color) {
        tintHelper.setTintColor(color);
    }

    public void setDrawablesTintRes(int colorRes) {
        // The color resource is resolved against the view's context before it reaches the helper.
        tintHelper.setTintColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
