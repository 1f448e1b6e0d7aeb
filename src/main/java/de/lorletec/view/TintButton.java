/*
 * A button whose compound drawables are tinted by a CompoundDrawableTinter. Drawables set through
 * the left/top/right/bottom Drawable overload reach layoutDrawables first, the helper is told
 * after each measure pass, and setDrawablesTint passes the color on. No refreshTint call follows
 * setting drawables here.
 */
package de.lorletec.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.callback.TintSetter;

public class TintButton extends AppCompatButton implements TintSetter {
    private CompoundDrawableTinter tintHelper;

    public TintButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper receives a default style of 0, unlike the text view variant, which passes its
        // style attribute.
        tintHelper = new CompoundDrawableTinter(this, attrs, 0);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // tintHelper is null during the super constructor, so drawables set then bypass the
        // helper.
        if (tintHelper != null) {
            tintHelper.layoutDrawables(left, top, right, bottom);
        }

        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        tintHelper.onMeasured();
    }

    @Override
    public void setDrawablesTint(int color) {
        tintHelper.setTintColor(color);
    }
}
