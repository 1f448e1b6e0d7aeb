package de.lorletec.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class NestedScrollableWebView : WebView {

    // if there is a view disallowing nested scrolls (like a viewpager)...
    private var nestedScrollEnabled = true

    // ... enabled it for an area of the webview (e.g. 20%)
    private var nonScrollableArea: Float = -1f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // clampedY means the page hit its vertical edge, so the parent may take over the gesture.
        if (nestedScrollEnabled && clampedY) { // this webview cant scroll
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // deactivates nested scrolling using a top part of the webview
        if (nestedScrollEnabled && event.action == MotionEvent.ACTION_DOWN) {
            when {
                // With setNonScrollableArea(20) on a 1000px view, touches above y=200 let the
                // parent intercept and touches below stay in the webview.
                nonScrollableArea >= .0f -> {
                    if (event.y < height * nonScrollableArea) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                else -> parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onTouchEvent(event)
    }

    fun setNonScrollableArea(percent: Int) {
        // Stored as a fraction, e.g. 20 becomes 0.2; a negative value keeps the whole area
        // scrollable.
        this.nonScrollableArea = percent / 100f
    }
}
