/*
 * Clickable text span whose look comes from its own fields. updateDrawState applies the text
 * color, a bold or default typeface and the underline flag. The background color is drawn only
 * while the span is pressed, and is transparent otherwise. SpanTouchMovement sets the pressed
 * state, and onClick forwards to the optional listener.
 */
package app.text2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class TouchableSpan extends ClickableSpan {
    protected int textColor;
    protected int backgroundColor;
    private boolean underlined;
    private boolean pressed;
    private boolean bold;
    private View.OnClickListener clickListener;

    /**
     * Colors stay 0, which as an ARGB int is fully transparent, and with no listener a click does
     * nothing.
     */
    public TouchableSpan() {
    }

    public void setPressed(boolean isSelected) {
        // Only stores the flag; the new background appears the next time the text is drawn.
        pressed = isSelected;
    }

    @Override
    public void onClick(View widget) {
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    @Override
    public String toString() {
        return "TouchableSpan";
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link color and turns the underline on; the lines below then override
        // both.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        if (bold) ds.setTypeface(Typeface.DEFAULT_BOLD);
        else ds.setTypeface(Typeface.DEFAULT);
        ds.bgColor = pressed ? backgroundColor : Color.TRANSPARENT;
        ds.setUnderlineText(underlined);
    }

    public TouchableSpan(int textColor, int backgroundColor, boolean underlined, boolean bold, View.OnClickListener listener) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.underlined = underlined;
        this.bold = bold;
        clickListener = listener;
    }

    public TouchableSpan(int textColor, int backgroundColor, boolean underlined) {
        // Not bold, and no click listener.
        this(textColor, backgroundColor, underlined, false, null);
    }

    public TouchableSpan(int textColor, int backgroundColor) {
        // Not underlined, not bold, and no click listener.
        this(textColor, backgroundColor, false, false, null);
    }
}
