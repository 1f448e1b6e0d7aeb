/*
 * The window layer where zoom overlays are added and removed and system bars are toggled.
 */
package app.imagezoom;

import android.view.View;

interface ZoomHost {
  void addView(View zoomingView);

  void removeView(View view);

  void showSystemUi();

  void hideSystemUi();
}
