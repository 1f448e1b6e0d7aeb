/*
 * Draws a speech-bubble marker background in one chosen color from two drawables: a mask layer
 * that gets tinted and a shadow layer drawn over it. The color is stored by setColor and applied
 * at draw time. Bounds and padding are handed straight to the layers so both line up. Alpha and
 * color filters are not supported.
 */
package app.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.maps.android.R;

class BubbleDrawable extends Drawable {
  private final Drawable background;
  private final Drawable foreground;
  /**
   * Tint used in draw; white until setColor is called.
   */
  private int color = Color.WHITE;

  /**
   * Loads the mask and shadow drawables from the map utility library's resources through
   * ContextCompat.
   */
  public BubbleDrawable(Context res) {
    background = androidx.core.content.ContextCompat.getDrawable(res, R.drawable.amu_bubble_mask);
    foreground = androidx.core.content.ContextCompat.getDrawable(res, R.drawable.amu_bubble_shadow);
  }

  public void setColor(int color) {
    this.color = color;
  }

  @Override
  public void draw(Canvas canvas) {
    // The mask goes down first so the SRC_IN fill below has pixels to color.
    background.draw(canvas);
    // SRC_IN keeps the alpha already on the canvas and replaces its color, so the flat color takes
    // the mask's shape and transparent areas stay transparent.
    canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
    // The shadow is drawn after tinting so it keeps its own colors.
    foreground.draw(canvas);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public boolean getPadding(Rect padding) {
    // Padding comes from the mask; IconGenerator.setBackground copies it onto its container.
    return background.getPadding(padding);
  }

  @Override
  public void setAlpha(int alpha) {
    // Throws on any call; change the look through setColor instead.
    throw new UnsupportedOperationException();
  }

  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    // Both layers get the same bounds so mask and shadow cover one rectangle; the Rect overload
    // below does the same.
    background.setBounds(left, top, right, bottom);
    foreground.setBounds(left, top, right, bottom);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setBounds(final Rect bounds) {
    background.setBounds(bounds);
    foreground.setBounds(bounds);
  }
}
