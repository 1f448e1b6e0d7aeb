/*
 * Draws a playback bar from a duration, a play position and a buffered position, mapping each time
 * to an x inside the padding. The player pushes times in through setDuration and updatePositions.
 * Touches map x back to a time, move the scrubber and notify the listeners. During a drag,
 * updatePositions leaves the position alone. One ValueAnimator grows or shrinks the scrubber.
 * Touch is refused until a positive duration is set.
 */
package com.alsavio.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The time bar of the player controls: the played and buffered parts of the media, and a
 * scrubber that the user drags to seek. Listeners hear the start, each move and the end of a drag.
 */
class ExoProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Positions are in the same unit as the value passed to setDuration.
     */
    interface ScrubListener {
        fun onScrubStart(timeBar: ExoProgressBar, position: Long)
        fun onScrubMove(timeBar: ExoProgressBar, position: Long)
        fun onScrubStop(timeBar: ExoProgressBar, position: Long, canceled: Boolean)
    }

    /**
     * A copy-on-write list lets a listener add listeners while forEach is running without a
     * concurrent modification error.
     */
    private val listeners = CopyOnWriteArrayList<ScrubListener>()
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    /**
     * 0xCCFFFFFF exceeds Int.MAX_VALUE, so Kotlin types it as Long, and toInt() wraps it to the
     * Int that the color needs.
     */
    private val bufferedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xCCFFFFFF.toInt() }
    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val scrubberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    /**
     * Sizes are given in dp and multiplied by density to get pixels.
     */
    private val barHeight = 4 * resources.displayMetrics.density
    private val scrubberRadius = 6 * resources.displayMetrics.density

    private var duration = 0L
    private var position = 0L
    private var bufferedPosition = 0L
    private var scrubbingEnabled = true
    private var seekEnabled = true
    private var scrubbing = false
    /**
     * Multiplies the scrubber radius; 0 hides the scrubber entirely.
     */
    private var scrubberScale = 1f
    private var scrubberAnimator: ValueAnimator? = null

    /** Media time in ms that one pixel of the bar stands for; how often the position is worth redrawing. */
    val preferredUpdateDelay: Long
        get() {
            val width = width - paddingLeft - paddingRight
            // For example, a duration of 60000 ms over a 600 px bar gives 100. Long.MAX_VALUE
            // means there is nothing worth redrawing yet.
            return if (width <= 0 || duration <= 0) Long.MAX_VALUE else duration / width
        }

    fun addListener(listener: ScrubListener) {
        listeners.add(listener)
    }

    /**
     * Nothing sets this back to true.
     */
    fun disableScrubbing() {
        scrubbingEnabled = false
    }

    fun setSeekEnabled(enabled: Boolean) {
        seekEnabled = enabled
    }

    fun setDuration(duration: Long) {
        this.duration = duration
        invalidate()
    }

    fun updatePositions(position: Long, bufferedPosition: Long) {
        // While the user drags, the scrubber follows the finger, not the player.
        if (!scrubbing) this.position = position
        // The buffered part keeps following the player even during a drag.
        this.bufferedPosition = bufferedPosition
        invalidate()
    }

    fun hideScrubberAnimated(durationMs: Long) = animateScrubber(0f, durationMs)

    fun showScrubberAnimated(durationMs: Long) = animateScrubber(1f, durationMs)

    private fun animateScrubber(target: Float, durationMs: Long) {
        // The previous animation is cancelled and the new one starts from the current scale, so
        // reversing halfway does not jump.
        scrubberAnimator?.cancel()
        scrubberAnimator = ValueAnimator.ofFloat(scrubberScale, target).apply {
            duration = durationMs
            addUpdateListener {
                scrubberScale = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun xOf(time: Long): Float {
        val width = width - paddingLeft - paddingRight
        // Clamping keeps out-of-range times on the bar, and a duration of 0 gives fraction 0
        // instead of dividing by zero. For example, duration 1000, time 250, width 400 and
        // paddingLeft 10 give 10 + 0.25 × 400 = 110.
        val fraction = if (duration <= 0) 0f else (time.coerceIn(0, duration).toFloat() / duration)
        return paddingLeft + fraction * width
    }

    private fun timeAt(x: Float): Long {
        val width = width - paddingLeft - paddingRight
        if (width <= 0 || duration <= 0) return 0
        // This is the inverse of xOf: x = 110 gives 0.25 × 1000 = 250. A finger outside the bar
        // clamps to 0 or to the duration.
        return (((x - paddingLeft) / width).coerceIn(0f, 1f) * duration).toLong()
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        val top = centerY - barHeight / 2
        val bottom = centerY + barHeight / 2
        // Each layer is drawn over the one before it: track, buffered part, played part, then
        // scrubber.
        canvas.drawRect(paddingLeft.toFloat(), top, (width - paddingRight).toFloat(), bottom, barPaint)
        canvas.drawRect(paddingLeft.toFloat(), top, xOf(bufferedPosition), bottom, bufferedPaint)
        canvas.drawRect(paddingLeft.toFloat(), top, xOf(position), bottom, playedPaint)
        if (scrubberScale > 0f) {
            canvas.drawCircle(xOf(position), centerY, scrubberRadius * scrubberScale, scrubberPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on ACTION_DOWN means the rest of that gesture is not delivered to this
        // view.
        if (!scrubbingEnabled || !seekEnabled || duration <= 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scrubbing = true
                // This stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                position = timeAt(event.x)
                listeners.forEach { it.onScrubStart(this, position) }
            }
            // Moves count only if the drag began with an accepted ACTION_DOWN.
            MotionEvent.ACTION_MOVE -> if (scrubbing) {
                position = timeAt(event.x)
                listeners.forEach { it.onScrubMove(this, position) }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scrubbing) {
                scrubbing = false
                parent?.requestDisallowInterceptTouchEvent(false)
                val canceled = event.actionMasked == MotionEvent.ACTION_CANCEL
                listeners.forEach { it.onScrubStop(this, position, canceled) }
            }
        }
        // Redraws after every accepted event, including moves outside a drag.
        invalidate()
        return true
    }
}
