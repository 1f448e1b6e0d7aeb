/*
 * Stand-in for com.eightbitlab:blurview (BlurView), which Maven Central does not serve: a frame laid
 * over content. A blur renderer is not rebuilt: the frame dims what lies under it with a translucent
 * scrim whose strength follows the blur radius. Only the members the app calls.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        return new BlurViewFacade();
    }

    /** What setupWith hands back, to set the blur up further. */
    public class BlurViewFacade {
        public BlurViewFacade setBlurRadius(float radius) {
            int alpha = (int) Math.min(200f, 40f + radius * 10f);
            setBackgroundColor(alpha << 24 | 0xFFFFFF);
            return this;
        }
    }
}
