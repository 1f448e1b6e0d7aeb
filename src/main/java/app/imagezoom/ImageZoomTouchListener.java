/*
 * Adds pinch-to-zoom to one view. When a second finger goes down, it snapshots the view into an
 * ImageView copy placed over a backdrop in the ZoomHost, hides the original, and then scales and
 * moves the copy with the fingers. On lift the copy animates back and resetAction restores
 * everything. onTouch drives a three-state machine, READY to DRAGGING on the first finger and
 * DRAGGING to ZOOMING on the second, and feeds every accepted event to a ScaleGestureDetector that
 * sets the scale. The constructor installs this object as the view's touch listener; release
 * removes it, tears down any live zoom and drops its references, so the null checks elsewhere turn
 * late callbacks into no-ops.
 */
package app.imagezoom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

class ImageZoomTouchListener implements View.OnTouchListener,
      ScaleGestureDetector.OnScaleGestureListener {

  private View sourceView;
  private View backdrop;
  private ImageView zoomCopy;

  /**
   * dragOffset holds the pointer position captured when zooming starts, dragStart is reused on
   * each move to compute the copy's position, and originPoint is the source view's location, where
   * the copy starts and returns.
   */
  private PointF dragStart = new PointF();
  private PointF dragOffset = new PointF();
  private Point originPoint = new Point();

  private int state;
  private float scale;
  private ScaleGestureDetector scaleDetector;
  private Interpolator interpolator;
  private ZoomHost host;
  /**
   * True from animateBack until resetAction runs; onTouch swallows every event in between.
   */
  private boolean animating = false;

  private static final int STATE_READY = 0;
  private static final int STATE_DRAGGING = 1;
  private static final int STATE_ZOOMING = 2;

  ImageZoomTouchListener(Activity activity, View view, ZoomHost host) {
    this.sourceView = view;
    this.state = STATE_READY;
    this.scale = 1f;
    this.interpolator = new AccelerateDecelerateInterpolator();
    this.scaleDetector = new ScaleGestureDetector(activity, this);
    this.host = host;

    view.setOnTouchListener(this);
  }

  /**
   * Runs as the end action of the return animation; it removes the overlay views, shows the source
   * view again and puts the state back to READY for the next gesture.
   */
  private Runnable resetAction = new Runnable() {
    @Override
    public void run() {
      if (sourceView == null) {
        // we've been released in the meantime -> skip
        return;
      }
      host.removeView(backdrop);
      host.removeView(zoomCopy);
      sourceView.setVisibility(View.VISIBLE);

      zoomCopy = null;
      dragStart = new PointF();
      dragOffset = new PointF();
      animating = false;
      state = STATE_READY;

      host.showSystemUi();
    }
  };

  /**
   * Walks up the whole parent chain so no ancestor intercepts the touch stream while the copy is
   * being zoomed.
   */
  private void disallowInterceptRecursively(ViewParent parent) {
    parent.requestDisallowInterceptTouchEvent(true);
    if (parent.getParent() != null) {
      disallowInterceptRecursively(parent.getParent());
    }
  }

  private void animateBack() {
    if (zoomCopy == null) {
      // we have been released in the meantime, do nothing
      return;
    }
    animating = true;
    zoomCopy.animate()
          .x(originPoint.x)
          .y(originPoint.y)
          .scaleX(1f)
          .scaleY(1f)
          .setInterpolator(interpolator)
          .withEndAction(resetAction)
          .start();

  }

  private void updateBackdropAlpha(float scale) {
    // Alpha grows linearly with scale and stops at 0.75: scale 1 gives 0, scale 2 gives 0.5, and
    // scale 2.5 or more gives 0.75, an alpha byte of 191.
    float a = Math.min(0.75f, ((scale - 1) / 4) * 2);
    int color = Color.argb((int) (a * 255), 0, 0, 0);
    backdrop.setBackgroundColor(color);
  }

  private void startZoom() {
    if (sourceView == null) {
      // we've been released in the meantime -> skip
      return;
    }
    zoomCopy = new ImageView(sourceView.getContext());
    zoomCopy.setLayoutParams(new ViewGroup.LayoutParams(sourceView.getWidth(), sourceView.getHeight()));
    zoomCopy.setImageBitmap(ZoomUtils.snapshot(sourceView));

    originPoint = ZoomUtils.locationOf(sourceView);
    zoomCopy.setX(originPoint.x);
    zoomCopy.setY(originPoint.y);

    if (backdrop == null) {
      backdrop = new View(sourceView.getContext());
    }
    // Clears any background left from an earlier zoom, so the backdrop stays transparent until
    // onScale darkens it.
    backdrop.setBackgroundResource(0);

    // The backdrop is added first, so the copy is drawn above it.
    host.addView(backdrop);
    host.addView(zoomCopy);

    disallowInterceptRecursively(sourceView.getParent());
    // INVISIBLE keeps the source's place in the layout while the copy stands in for it.
    sourceView.setVisibility(View.INVISIBLE);

    host.hideSystemUi();
  }

  public void release() {
    sourceView.setOnTouchListener(null);

    // A zoom still on screen is torn down at once; the animation is cancelled, so resetAction does
    // not run as its end action.
    if (zoomCopy != null) {
      zoomCopy.animate().cancel();
      host.removeView(backdrop);
      host.removeView(zoomCopy);
      sourceView.setVisibility(View.VISIBLE);
      host.showSystemUi();
      zoomCopy = null;
    }
    sourceView = null;
    scaleDetector = null;
    host = null;
    backdrop = null;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    if (zoomCopy == null) {
      return false;
    }
    // Returning true lets the detector report each factor relative to the previous call, so the
    // factors multiply: 1.0 × 1.2 × 1.5 gives 1.8. The product is then clamped to 1 to 5, so 6
    // becomes 5; a NaN product leaves the copy unchanged.
    scale *= detector.getScaleFactor();
    if (Float.isNaN(scale)) {
      return false;
    }
    scale = Math.max(1.f, Math.min(scale, 5.f));
    zoomCopy.setScaleX(scale);
    zoomCopy.setScaleY(scale);
    updateBackdropAlpha(scale);
    return true;
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector) {
    // Scaling only starts once startZoom has made a copy.
    return zoomCopy != null;
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector detector) {
    // Resets the factor for the next gesture; the copy itself is returned to scale 1 by
    // animateBack.
    scale = 1;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (scaleDetector == null) {
      return false;
    }

    int count = event.getPointerCount();

    // block events while animating and events with more than two fingers
    if (animating || count > 2) {
      // Returning true consumes these events, so nothing underneath reacts to them.
      return true;
    }

    // The detector sees each accepted event before the state switch, so scale callbacks run before
    // the move handling below.
    scaleDetector.onTouchEvent(event);

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
        // The first finger only arms DRAGGING and returns false, so the view's normal touch
        // handling still happens.
        if (state == STATE_READY) {
          state = STATE_DRAGGING;
          return false;
        } else if (state == STATE_DRAGGING) {
          // A second pointer while dragging starts the zoom; dragOffset is filled from this event
          // by ZoomUtils.copyPointer, and later moves are measured from it.
          if (count > 1) {
            state = STATE_ZOOMING;
            ZoomUtils.copyPointer(dragOffset, event);
            startZoom();
          } else {
            // a second down event with only one finger: reset and pass it on
            state = STATE_READY;
            return false;
          }
        }
        break;

      case MotionEvent.ACTION_MOVE:
        if (state == STATE_ZOOMING) {
          ZoomUtils.copyPointer(dragStart, event);
          // The copy moves by the pointer's shift since zooming began, starting from the source's
          // origin. With dragOffset (300, 400), a copied value of (350, 380) and origin (0, 200),
          // the copy goes to (50, 180).
          dragStart.x = dragStart.x - dragOffset.x;
          dragStart.y = dragStart.y - dragOffset.y;

          dragStart.x += originPoint.x;
          dragStart.y += originPoint.y;

          zoomCopy.setX(dragStart.x);
          zoomCopy.setY(dragStart.y);
        }
        break;

      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // While only dragging, any lift or cancel goes back to READY and is passed on; while
        // zooming, lifting even one finger starts the return animation.
        if (state == STATE_DRAGGING) {
          state = STATE_READY;
          return false;
        } else if (state == STATE_ZOOMING) {
          animateBack();
        }
        break;
    }

    return true;
  }

}
