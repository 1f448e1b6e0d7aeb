/*
 * Keeps a toolbar clear of the status bar by turning the top system inset into its top margin, and
 * reports collapse changes of an app bar. applyToolbarInsets puts an inset listener on the app bar
 * when one is given, otherwise on the toolbar itself. AppBarStateListener turns the vertical
 * offsets from an AppBarLayout into three states and calls its abstract hook only when the state
 * changes.
 */
package app.util2;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unused")
public class ToolbarInsets {

    public static void applyToolbarInsets(Toolbar toolbar, AppBarLayout appBar) {
        if (toolbar == null) return;
        if (appBar != null) {
            ViewCompat.setOnApplyWindowInsetsListener(appBar, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // The margin is written into the toolbar's layout params, not the app bar's,
                    // even though the listener sits on the app bar.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
                    int top = insets.getSystemWindowInsetTop();
                    lp.topMargin = top;
                    // The returned insets have their system window part consumed, so that part is
                    // not offered again further down for the toolbar to apply a second time.
                    return insets.consumeSystemWindowInsets();
                }
            });
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(toolbar, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets systemInset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // Insets.NONE means the system bars take no space, so the margin is left as it
                    // was.
                    if (systemInset != Insets.NONE) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
                        int top = systemInset.top;
                        lp.topMargin = top;
                    }
                    // CONSUMED is returned whether or not the margin changed.
                    return WindowInsetsCompat.CONSUMED;
                }
            });
        }
    }

    public static abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * Starts at 2 (intermediate), so a first offset of 0 or the full range fires
         * onStateChanged, while a first intermediate offset fires nothing.
         */
        private int lastState = 2;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Offsets are 0 when fully expanded and negative while scrolled: with a total scroll
            // range of 200, -200 gives 1, -50 gives 2 and 0 gives 0. Each branch calls the hook
            // only on a change, then records the new state.
            if (verticalOffset == 0) {
                if (lastState != 0)
                    onStateChanged(appBarLayout, 0);
                lastState = 0;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (lastState != 1)
                    onStateChanged(appBarLayout, 1);
                lastState = 1;
            } else {
                if (lastState != 2)
                    onStateChanged(appBarLayout, 2);
                lastState = 2;
            }
        }

        /// <summary>
        /// Event for this listener
        /// </summary>
        /// <param name="state">0 if expanded, 1 if collapsed, 2 if intermediate</param>
        public abstract void onStateChanged(AppBarLayout appBarLayout, int state);
    }
}
