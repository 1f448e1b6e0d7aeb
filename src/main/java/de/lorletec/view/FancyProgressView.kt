/*
 * Draws a ring of up to 50 short radial bars that fills clockwise from the top and loops while the
 * view is visible, and can switch to a full red ring to show an error. onVisibilityChanged starts
 * or stops a repeating ValueAnimator. Its update callback turns elapsed time into the bar count
 * held in percentage, and onDraw renders that many bars using the geometry that onSizeChanged
 * derives from the width. The animator is cancelled on detach, when the view is hidden, and by
 * showError.
 */
package de.lorletec.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.cos
import kotlin.math.sin

class FancyProgressView(
	context: Context?,
	attrs: AttributeSet?
) : View(context, attrs) {

	companion object {

		private const val BAR_COUNT = 50
		/** total time per round */
		private const val DURATION_MS = 3900L

		/**
		 * Maps the animator fraction to a bar count and redraws only when that count changes.
		 * Example: at fraction 0.5, factor is 0.5 * 3900 / 3600 ≈ 0.542, which gives 27 bars; from
		 * 3600 ms until the round restarts, the count stays at 50.
		 */
		private fun ValueAnimator.updateProgress(view: FancyProgressView) {
			// all bars are visible after 3600 ms, the rest of the round keeps them full
			val factor = animatedFraction * DURATION_MS / 3600L
			val cropped = factor.coerceAtMost(1.0f)
			val percentage = (cropped.coerceIn(0f, 1f) * BAR_COUNT).toInt()

			if (percentage == view.percentage) {
				return
			}
			view.percentage = percentage
			view.postInvalidateOnAnimation()
		}
	}

	private val paint = Paint().apply {
		color = -1
		// The stroke is 4 density-independent pixels, or 10 pixels when there is no context.
		strokeWidth = (context?.resources?.displayMetrics?.let {
			4 * it.density
		} ?: 10f).toFloat()
		style = Paint.Style.STROKE
		strokeCap = Paint.Cap.ROUND
	}
	private var arcLength = 0f
	private var radius = 0f
	private var centerX = 0f
	private var centerY = 0f
	/**
	 * Each step is 7.2 degrees. With startAngle at minus 90 degrees, bar 0 points straight up, and
	 * increasing angles run clockwise because screen y grows downward.
	 */
	private val angleStep = 2 * Math.PI / BAR_COUNT
	private val startAngle = -Math.PI / 2

	private var animator: ValueAnimator? = null
	private var percentage = 0

	private fun startAnimation() {
		// Keeps repeated visibility events from starting a second animator.
		if (animator?.isRunning == true) {
			return
		}
		ValueAnimator.ofFloat(0f, 1f).apply {
			duration = DURATION_MS
			repeatCount = ValueAnimator.INFINITE
			repeatMode = ValueAnimator.RESTART
			interpolator = LinearInterpolator()
			addUpdateListener { it.updateProgress(this@FancyProgressView) }
			start()
		}.also { animator = it }
	}

	private fun stopAnimation() {
		animator?.cancel()
		animator = null
	}

	val isAnimating: Boolean
		get() = animator?.isRunning == true

	fun showError() {
		paint.color = Color.RED
		// Shows the full ring with the animation stopped, so the red state stays until the
		// animator is started again.
		percentage = BAR_COUNT
		stopAnimation()
		postInvalidate()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		stopAnimation()
	}

	override fun onDraw(canvas: Canvas) {
		// The size is not known yet, so the geometry is still zero.
		if (centerX == 0f || centerY == 0f) {
			// not ready yet
			return
		}
		if (percentage == 0) {
			// no part is visible
			return
		}
		for (i in 0 until percentage) {
			val angle = startAngle + angleStep * i
			val cos = cos(angle).toFloat()
			val sin = sin(angle).toFloat()
			val x1 = centerX + radius * cos
			val y1 = centerY + radius * sin
			val x2 = centerX + (radius + arcLength) * cos
			val y2 = centerY + (radius + arcLength) * sin
			canvas.drawLine(x1, y1, x2, y2, paint)
		}
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		centerX = w / 2f
		centerY = h / 2f
		// Bars run outward from 80 % of half the width and are shortened by the stroke width, so
		// the outer round cap ends half a stroke inside the edge. Example: width 200 with a 10 px
		// stroke gives radius 80 and bars 10 px long.
		radius = 0.8f * centerX
		arcLength = 0.2f * centerX - paint.strokeWidth
		// While animating, resizing clears the bars until the next animator update sets them again.
		if (isAnimating) {
			percentage = 0
		}
	}

	override fun onVisibilityChanged(changedView: View, visibility: Int) {
		super.onVisibilityChanged(changedView, visibility)
		if (visibility == VISIBLE) {
			startAnimation()
		} else {
			stopAnimation()
		}
	}
}
