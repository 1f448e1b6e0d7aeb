/*
 * Keeps a group of SizeAwareTextViews at one auto-sized text size, or turns auto-sizing off and
 * fixes their line count. enableSizeSync gives each view uniform auto-sizing from 6 to 18 sp and
 * registers a shared listener. When one view reports a new size, each other view whose size
 * differs gets that size as its only preset. applyMaxLines drops the listener, sets maxLines and
 * disables auto-sizing.
 */
package de.lorletec.common.text;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public class TextSizeSyncer {

    private final SizeAwareTextView[] views;
    private SizeAwareTextView.OnTextSizeChangedListener autoSizeListener;

    public TextSizeSyncer(TextView... views) {
        // Keeps the caller's positions; views that are not SizeAwareTextView leave a null slot,
        // which later loops skip.
        this.views = new SizeAwareTextView[views.length];

        for (int i = 0; i < views.length; i++) {
            TextView v = views[i];
            if (v instanceof SizeAwareTextView) {
                this.views[i] = (SizeAwareTextView) v;
            }
        }
    }

    private void syncTextSize(SizeAwareTextView widget, float newSize) {
        for (TextView child : views) {
            if (child != null && !child.equals(widget) && child.getTextSize() != widget.getTextSize()) {
                // newSize is truncated to whole pixels, so 14.7 px becomes a 14 px preset.
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(child, new int[]{(int) newSize}, TypedValue.COMPLEX_UNIT_PX);
            }
        }
    }

    public void applyMaxLines(int lines) {
        // Clearing the field lets a later enableSizeSync run again, since that method returns
        // early while a listener is held.
        autoSizeListener = null;

        for (SizeAwareTextView child : views) {
            if (child != null) {
                if (child.getMaxLines() != lines) {
                    child.setMaxLines(lines);
                }

                TextViewCompat.setAutoSizeTextTypeWithDefaults(child, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                child.setOnTextSizeChangedListener(null);
            }
        }

    }

    /**
     * Enables different textviews to always have the same text size
     */
    public void enableSizeSync(int maxLines) {
        // Repeated calls do nothing while sync is active; applyMaxLines clears this state.
        if (autoSizeListener != null) {
            return;
        }

        // One listener instance is shared by all views, so any view's size change drives
        // syncTextSize.
        autoSizeListener = this::syncTextSize;

        for (SizeAwareTextView child : views) {
            if (child != null) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(child, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(child, 6, 18, 1, TypedValue.COMPLEX_UNIT_SP);
                child.setOnTextSizeChangedListener(autoSizeListener);
            }
        }
    }


}
