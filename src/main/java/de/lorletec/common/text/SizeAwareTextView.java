package de.lorletec.common.text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that reports each change of its text size (auto-size included) to a listener, so that
 * TextSizeSyncer can keep a group of views at one size.
 */
public class SizeAwareTextView extends AppCompatTextView {

    public interface OnTextSizeChangedListener {
        void onTextSizeChanged(SizeAwareTextView view, float textSize);
    }

    private OnTextSizeChangedListener listener;
    private float lastTextSize;

    public SizeAwareTextView(Context context) {
        this(context, null);
    }

    public SizeAwareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lastTextSize = getTextSize();
    }

    public void setOnTextSizeChangedListener(OnTextSizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Auto-size sets the size during layout, so the new size is known by the time the view draws.
        if (lastTextSize != getTextSize()) {
            lastTextSize = getTextSize();
            if (listener != null) {
                listener.onTextSizeChanged(this, lastTextSize);
            }
        }
    }
}
