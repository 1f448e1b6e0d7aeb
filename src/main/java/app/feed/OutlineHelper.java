/*
 * Gives a view a rounded outline that follows its current size, grown outward by the given insets,
 * while views without a background get an invisible outline.
 */
package app.feed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Static utility class for applying a rounded outline to a view.
 */
public class OutlineHelper {

    public static void applyRoundOutline(View view, final int left, final int top,
                                         final int right, final int bottom,
                                         final float radius, final float alpha) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (view.getBackground() != null) {
                    // left and top are negated so positive values extend outward: width 100 with
                    // left 4 and right 4 spans -4 to 104.
                    outline.setRoundRect(-left, -top, view.getWidth() + right, view.getHeight() + bottom, radius);
                    outline.setAlpha(alpha);
                } else {
                    outline.setRect(0, 0, view.getWidth(), view.getHeight());
                    outline.setAlpha(0f);
                }
            }
        });
    }
}
