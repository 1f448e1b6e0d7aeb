package app.imagezoom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Helpers for the zoom copy: a picture of the source view, its place in the window (the decor
 * view holds the copy) and the centre of the touching fingers.
 */
final class ZoomUtils {

  private ZoomUtils() {
  }

  static Bitmap snapshot(View view) {
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
        Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  static Point locationOf(View view) {
    int[] location = new int[2];
    view.getLocationInWindow(location);
    return new Point(location[0], location[1]);
  }

  /** Sets point to the mean position of the event's pointers. */
  static void copyPointer(PointF point, MotionEvent event) {
    int count = event.getPointerCount();
    float x = 0;
    float y = 0;
    for (int i = 0; i < count; i++) {
      x += event.getX(i);
      y += event.getY(i);
    }
    point.set(x / count, y / count);
  }
}
