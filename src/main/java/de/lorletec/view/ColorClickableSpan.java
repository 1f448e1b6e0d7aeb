/*
 * Abstract, so subclasses supply onClick. updateDrawState paints the span's text in color and
 * underlines it only when asked, which the one-argument constructor never does.
 */
package de.lorletec.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn in its own colour, underlined or not.
 */
public abstract class ColorClickableSpan extends ClickableSpan {

    public int color;
    private final boolean underlined;

    public ColorClickableSpan(int color) {
        this(color, false);
    }

    public ColorClickableSpan(int color, boolean underlined) {
        this.color = color;
        this.underlined = underlined;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underlined);
    }
}
