/*
 * Fills the view with a radial gradient that runs from startColor at the center to the same color
 * with zero alpha at the radius. updateShader rebuilds the shader whenever onSizeChanged sets the
 * geometry or startColor changes, and onDraw paints the whole rectangle with it.
 */
package de.lorletec.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import de.aiFitness.R

/**
 * View that displays a radial gradient background
 */
class RadialGradientView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	private var centerX = 0f
	private var centerY = 0f
	private var radius = 0f
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

	/** The background of the view */
	@ColorInt
	var startColor: Int = Color.BLACK
		set(@ColorInt newValue) {
			if (field != newValue) {
				field = newValue
				updateShader()
				invalidate()
			}
		}

	init {
		if (attrs != null) {
			// Only one attribute is requested, so its value sits at index 0. Setting startColor
			// here runs updateShader early, which returns because radius is still 0.
			context.obtainStyledAttributes(attrs, intArrayOf(R.attr.backgroundColor), defStyleAttr, 0).run {
				startColor = getColor(0, startColor)
				recycle()
			}
		}
	}

	private fun updateShader() {
		// the gradient needs a positive radius
		if (radius <= 0) {
			return
		}

		// when start-color is changed, we need to update end-color too
		val endColor = androidx.core.graphics.ColorUtils.setAlphaComponent(startColor, 0)

		// CLAMP repeats the transparent edge color beyond the radius, so the corners stay clear.
		val gradient = RadialGradient(
			centerX, centerY,
			radius,
			intArrayOf(startColor, endColor),
			floatArrayOf(0f, 1.0f),
			Shader.TileMode.CLAMP
		)
		paint.shader = gradient
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		if (width == 0 || height == 0) {
			return
		}

		canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)

		centerX = w / 2f
		centerY = h / 2f
		// Half the shorter side, e.g. a 300 by 200 view gives radius 100.
		radius = kotlin.math.min(centerX, centerY)

		updateShader()
	}
}
