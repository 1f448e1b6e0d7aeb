/*
 * A WebView that keeps its parent from intercepting touches from each touch-down onward, and lets
 * the parent intercept again once vertical scrolling is clamped at an edge.
 */
package de.lorletec.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class CustomScrollableWebView(context: Context, attributeSet: AttributeSet?) :
    WebView(context, attributeSet) {

    // Once vertical scrolling hits an edge, the parent may take over the touch stream again.
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        if (clampedY) {
            this.parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the down event locks the parent out, so later moves keep whatever onOverScrolled
        // last set.
        if (event.action == MotionEvent.ACTION_DOWN) {
            this.parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
