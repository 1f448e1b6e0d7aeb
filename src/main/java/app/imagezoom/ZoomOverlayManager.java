/*
 * Implements ZoomHost on the activity's decor view, so zoom copies and backdrops are drawn above
 * the whole window. During a zoom it hides the status and navigation bars with system UI
 * visibility flags. attachZoom creates one ImageZoomTouchListener per view, which registers itself
 * on that view, and stores it by view. detachZoom removes and releases it. Attaching the same view
 * again makes the new listener both the view's touch listener and the map entry.
 */
package app.imagezoom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import app.util2.EmptyChecks;

public class ZoomOverlayManager implements ZoomHost {

  private Activity activity;
  private ViewGroup decorView;

  /**
   * Created lazily by the first attachZoom; detachZoom does nothing until then.
   */
  private HashMap<View, ImageZoomTouchListener> zoomMap;

  public ZoomOverlayManager(Activity activity) {
    this.activity = activity;
    this.decorView = (ViewGroup) activity.getWindow().getDecorView();
  }

  @Override
  public void addView(View view) {
    decorView.addView(view);
  }

  @Override
  public void removeView(View view) {
    decorView.removeView(view);
  }

  @Override
  public void showSystemUi() {
    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
  }

  @Override
  public void hideSystemUi() {
    decorView.setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
          );
  }

  public void attachZoom(View view) {
    if (zoomMap == null) {
      zoomMap = new HashMap<>();
    }
    ImageZoomTouchListener listener = new ImageZoomTouchListener(activity, view, this);
    zoomMap.put(view, listener);
  }

  public void detachZoom(View view) {
    if (!EmptyChecks.isEmptyMap(zoomMap)) {
      ImageZoomTouchListener listener = zoomMap.remove(view);
      if (listener != null) {
        listener.release();
      }
    }
  }

}
