/*
 * Shows three white dots on a black rounded rectangle whose radii pulse in turn while the view is
 * visible. A repeating ValueAnimator lowers the phase from 1 to 0 each second, and its listener
 * stores the phase and redraws. onDraw turns the phase into a radius for each dot through
 * computeDotRadius, using sizes from onSizeChanged that all scale with the width.
 */
package de.lorletec.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A floating dots/wave/"is-typing"-indicator
 */
class TypingIndicatorView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	companion object {
		private fun updatePhase(view: TypingIndicatorView, animation: ValueAnimator) {
			view.phase = animation.animatedValue as Float
			view.postInvalidate()
		}
	}

	private var animator: ValueAnimator? = null
	private var phase = 0f

	private var minDotRadius = 0f
	private var maxDotRadius = 0f
	private var cornerRadius = 0f
	private var dotSpacing = 0f
	private var firstDotX = 0f
	private var centerY = 0f

	private val dotPaint = Paint().apply {
		color = Color.WHITE
	}

	private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		color = Color.BLACK
	}

	private val bounds = RectF(0f, 0f, 0f, 0f)

	/**
	 * Computes a triangle wave between the minimum and maximum radius, with each dot shifted by a
	 * third of the cycle. Example: width 100 gives radii 4 to 6; at phase 0.25, dot 1 has dotPhase
	 * ≈ 0.583, ratio ≈ 0.167 and radius ≈ 5.67.
	 */
	private fun computeDotRadius(index: Int, phase: Float): Float {
		val dotPhase = (phase + (index * (1f / 3f))) % 1f

		return if (dotPhase < 0.5f) {
			val ratio = 2 * dotPhase
			minDotRadius + (maxDotRadius - minDotRadius) * ratio
		} else {
			val ratio = 2 * (dotPhase - 0.5f)
			maxDotRadius - (maxDotRadius - minDotRadius) * ratio
		}
	}

	private fun startAnimation() {
		// Cancels any running animator first, so repeated visibility events never leave two
		// running.
		animator?.cancel()
		animator = ValueAnimator.ofFloat(1f, 0f).apply {
			duration = 1000
			interpolator = LinearInterpolator()
			repeatCount = ValueAnimator.INFINITE
			addUpdateListener { updatePhase(this@TypingIndicatorView, it) }

			start()
		}
	}

	private fun stopAnimation() {
		animator?.cancel()
		animator = null
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		stopAnimation()
	}

	override fun onDraw(canvas: Canvas) {
		// A zero minimum radius means onSizeChanged has not yet run with a nonzero width.
		if (width == 0 || height == 0 || minDotRadius == 0f) {
			// not ready yet
			return
		}

		// draw the background
		canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)

		// draw the dots
		for (i in 0 until 3) {
			val radius = computeDotRadius(i, phase)
			val cx = firstDotX + i * dotSpacing

			canvas.drawCircle(cx, centerY, radius, dotPaint)
		}
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)

		minDotRadius = w * 0.04f
		maxDotRadius = w * 0.06f
		cornerRadius = w * 0.18f

		val fWidth = w.toFloat()
		val fHeight = h.toFloat()

		bounds.set(0f, 0f, fWidth, fHeight)
		// The dots sit at a third, a half and two thirds of the width.
		dotSpacing = fWidth / 6
		firstDotX = fWidth / 3
		centerY = fHeight / 2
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
