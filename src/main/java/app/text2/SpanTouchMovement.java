/*
 * Movement method that gives TouchableSpan press feedback and click handling in a TextView. On
 * touch down it finds the span under the finger, marks it pressed and selects its text range.
 * Moving off that span, lifting the finger, or any other action releases the span and clears the
 * selection. Lifting on the span also fires its click. getInstance hands out one shared object
 * whose activeSpan field carries state between events.
 */
package app.text2;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanTouchMovement extends LinkMovementMethod {
    private static SpanTouchMovement instance;

    private TouchableSpan activeSpan;

    private TouchableSpan findTouchedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates into text-layout coordinates. For example, a touch at x = 50
        // with 16 px of start padding and no scroll gives x = 34.
        x -= widget.getTotalPaddingStart();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // Only the first span found at this offset is used. The bounds check includes the end
        // offset, so an offset equal to a span's end still counts as a hit.
        TouchableSpan[] spans = buffer.getSpans(off, off, TouchableSpan.class);
        if (spans.length > 0 && isOffsetInSpan(off, buffer, spans[0])) {
            return spans[0];
        }
        return null;
    }

    private boolean isOffsetInSpan(int off, Spannable buffer, Object span) {
        int spanStart = buffer.getSpanStart(span);
        int spanEnd = buffer.getSpanEnd(span);
        return off >= spanStart && off <= spanEnd;
    }


    public static MovementMethod getInstance() {
        // The instance is created on the first call and returned on every later call.
        if (instance == null) {
            instance = new SpanTouchMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activeSpan = findTouchedSpan(widget, buffer, event);
            if (activeSpan != null) {
                activeSpan.setPressed(true);
                Selection.setSelection(buffer,
                        buffer.getSpanStart(activeSpan),
                        buffer.getSpanEnd(activeSpan));
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            TouchableSpan touchedSpan = findTouchedSpan(widget, buffer, event);
            // Moving onto another span or onto plain text cancels the press. Moving within the
            // same span keeps it pressed and falls through to return false.
            if (activeSpan != null && touchedSpan != activeSpan) {
                activeSpan.setPressed(false);
                activeSpan = null;
                Selection.removeSelection(buffer);
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activeSpan != null) {
                activeSpan.onClick(widget);
                if (activeSpan != null) {
                    activeSpan.setPressed(false);
                }
                activeSpan = null;
                Selection.removeSelection(buffer);
                return true;
            }
        } else if (activeSpan != null) {
            activeSpan.setPressed(false);
            activeSpan = null;
            Selection.removeSelection(buffer);
            return true;
        }
        // Returns false without calling LinkMovementMethod's own handling, so a touch down outside
        // any span is not consumed.
        return false;
    }
}
