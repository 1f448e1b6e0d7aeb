/*
 * Draws a tinted icon followed by a space and the label, both centred vertically in the bounds.
 * setIconColor tints the icon and colours the text together, and each setter invalidates so the
 * host redraws. The intrinsic size is the icon width plus the measured text, by the taller of the
 * icon and one text line.
 */
package app.util2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * An icon with a text label beside it, both in the icon's colour.
 */
public class LabelDrawable extends Drawable {

    private final Drawable icon;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public LabelDrawable(Context context, int iconResId) {
        // mutate gives this instance its own state, so the tint does not reach other users of the
        // same drawable resource.
        icon = DrawableCompat.wrap(AppCompatResources.getDrawable(context, iconResId)).mutate();
        // 14 is scaled by scaledDensity, so the label follows the user's font size setting.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public LabelDrawable setText(String text) {
        this.text = text != null ? text : "";
        invalidateSelf();
        return this;
    }

    public LabelDrawable setIconColor(int color) {
        DrawableCompat.setTint(icon, color);
        textPaint.setColor(color);
        invalidateSelf();
        return this;
    }

    @Override
    public int getIntrinsicWidth() {
        // The leading space is measured here because draw also prefixes it.
        return icon.getIntrinsicWidth() + (int) Math.ceil(textPaint.measureText(" " + text));
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.max(icon.getIntrinsicHeight(), (int) Math.ceil(textPaint.getFontSpacing()));
    }

    @Override
    public void draw(Canvas canvas) {
        int height = getBounds().height();
        // Centres the icon: bounds height 48 with a 24-pixel icon gives a top offset of 12.
        int iconTop = getBounds().top + (height - icon.getIntrinsicHeight()) / 2;
        icon.setBounds(getBounds().left, iconTop, getBounds().left + icon.getIntrinsicWidth(), iconTop + icon.getIntrinsicHeight());
        icon.draw(canvas);
        // Centres the text box: height 48, ascent -13, descent 4 gives a baseline (48 + 13 - 4) /
        // 2 = 28.5 below the top.
        float baseline = getBounds().top + (height - textPaint.ascent() - textPaint.descent()) / 2;
        canvas.drawText(" " + text, getBounds().left + icon.getIntrinsicWidth(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the area around the icon and between the glyphs stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
