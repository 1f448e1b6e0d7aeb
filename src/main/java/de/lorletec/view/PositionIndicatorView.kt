/*
 * Draws a horizontal row of circles, one per list position, outlining each circle and filling the
 * selected one. Values are first read from XML attributes in init and written straight into the
 * backing fields; after that, the public properties validate input, refresh the paints, and
 * request a layout or a redraw as needed. onMeasure derives circleSize and contentWidth,
 * positionCircles uses them on size change and layout to center the row, and onDraw reads the
 * resulting positions, so measuring must come before positioning and drawing. Instance state keeps
 * only the selection and the number of positions.
 */
package de.lorletec.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import de.aiFitness.R

/**
 * View that shows the number of positions in a list. With an optional indication of the currently
 * selected position.
 */
class PositionIndicatorView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	/**
	 * Outline style for the unselected circles; updatePaints sets their color and width.
	 */
	private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.STROKE
	}

	/**
	 * Fill plus stroke gives the selected circle the same outer size as the stroked ones.
	 */
	private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL_AND_STROKE
	}

	private var circleSize = 0f
	private var contentWidth = 0f
	private var firstCircleX = 0f
	private var centerY = 0f
	private var itemStep = 0f

	// backing values, written directly when loading attributes or restoring state
	private var positionCount = 5
	private var selectedIndex = RecyclerView.NO_POSITION
	private var radius = 16f
	private var spacing = 8f
	@ColorInt
	private var selectedCircleColor = Color.BLACK
	@ColorInt
	private var unselectedCircleColor = Color.GRAY
	private var circleStrokeWidth = 2f


	/** The amount of positions in the list. Must be greater than 0 */
	var numberOfPositions: Int
		get() = positionCount
		set(value) {
			if (value <= 0) {
				throw IllegalArgumentException("Number of positions must be greater than 0")
			}
			if (positionCount != value) {
				positionCount = value

				// Drops a selection that no longer fits, e.g. index 4 after shrinking to 4
				// positions.
				if (selectedIndex >= value) {
					//Invalid_Position
					selectedIndex = RecyclerView.NO_POSITION
				}

				// The count changes the measured width, so a layout is needed before the new
				// positions are used.
				requestLayout()
				invalidate()
			}
		}

	/**
	 * The selected position, if any. RecyclerView.NO_POSITION if no selected position should
	 * be shown.
	 *
	 * Set to RecyclerView.NO_POSITION for no selected position.
	 *
	 * Must be a value in the range 0-(numberOfPositions-1)
	 */
	var selectedPosition: Int
		get() = selectedIndex
		set(value) {
			// Values at or above numberOfPositions are refused unless they equal NO_POSITION. A
			// new selection needs only a redraw, not a new layout.
			if(value >= positionCount &&
				value != RecyclerView.NO_POSITION) {
				throw IllegalArgumentException("Position must be less than numberOfPositions or NO_POSITION")
			}

			if (selectedIndex != value) {
				selectedIndex = value
				invalidate()
			}
		}

	/** The radius of each circle */
	var circleRadius: Float
		get() = radius
		set(value) {
			if (value <= 0) {
				throw IllegalArgumentException("Circle radius must be greater than 0")
			}

			if (radius == value) return

			radius = value
			requestLayout()
			invalidate()
		}

	/** The space between the circles. */
	var circleSpacing: Float
		get() = spacing
		set(value) {
			if (value < 0) {
				throw IllegalArgumentException("Circle spacing must be 0 or greater")
			}

			if (spacing == value) return

			spacing = value
			requestLayout()
			invalidate()
		}

	/** The color of the selected circle */
	@get:ColorInt
	var selectedColor: Int
		get() = selectedCircleColor
		set(value) {
			// Colors don't affect the size, so only the paints and a redraw are updated.
			if (selectedCircleColor != value) {
				selectedCircleColor = value
				updatePaints()
				invalidate()
			}
		}

	/** The color of the unselected circles */
	@get:ColorInt
	var unselectedColor: Int
		get() = unselectedCircleColor
		set(value) {
			if (unselectedCircleColor != value) {
				unselectedCircleColor = value
				updatePaints()
				invalidate()
			}
		}

	/** The width of the circles stroke */
	var strokeWidth: Float
		get() = circleStrokeWidth
		set(value) {
			// Stroke width enters circleSize, so unlike the colors it also needs a new layout.
			if (value <= 0) {
				throw IllegalArgumentException("Stroke width must be greater than 0")
			}

			if (circleStrokeWidth == value) return

			circleStrokeWidth = value
			updatePaints()
			requestLayout()
			invalidate()
		}

	/**
	 * The paints hold their own copies of these values, so every color or stroke setter must call
	 * this before invalidating.
	 */
	private fun updatePaints() {
		unselectedPaint.color = unselectedCircleColor
		unselectedPaint.strokeWidth = circleStrokeWidth

		selectedPaint.color = selectedCircleColor
		selectedPaint.strokeWidth = circleStrokeWidth
	}

	init {
		// Styled values go into the backing fields without the setter checks. Dimensions come back
		// in pixels, and the defaults 16, 8 and 2 are used as raw pixels.
		context.obtainStyledAttributes(attrs, R.styleable.PositionIndicatorView, 0, 0).run {
			positionCount = getInteger(R.styleable.PositionIndicatorView_numberOfPositions, 5)
			selectedIndex = getInteger(R.styleable.PositionIndicatorView_selectedPosition, RecyclerView.NO_POSITION)
			radius = getDimension(R.styleable.PositionIndicatorView_circleRadius, 16f)
			spacing = getDimension(R.styleable.PositionIndicatorView_circleSpacing, 8f)
			selectedCircleColor = getColor(R.styleable.PositionIndicatorView_selectedColor, Color.BLACK)
			unselectedCircleColor = getColor(R.styleable.PositionIndicatorView_unselectedColor, Color.GRAY)
			circleStrokeWidth = getDimension(R.styleable.PositionIndicatorView_strokeWidth, 2f)

			// recycle hands the TypedArray back for reuse, so it must not be read afterwards.
			recycle()
		}

		// Needed once here because the attribute values above bypassed the setters.
		updatePaints()
	}

	override fun onDraw(canvas: Canvas) {
		for (i in 0 until numberOfPositions) {
			val cx = firstCircleX + i * itemStep
			// NO_POSITION never equals a loop index, so with no selection every circle is
			// outlined.
			if (i == selectedPosition) {
				canvas.drawCircle(cx, centerY, circleRadius, selectedPaint)
			}
			else {
				canvas.drawCircle(cx, centerY, circleRadius, unselectedPaint)
			}
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Each circle takes its diameter plus the stroke, since half the stroke lies outside the
		// radius on each side. Example: radius 16 and stroke 2 give 34; with 5 positions and
		// spacing 8, contentWidth is 5 * 34 + 4 * 8 = 202.
		circleSize = 2 * circleRadius + strokeWidth

		//There are n circles with n-1 spaces between them
		contentWidth = numberOfPositions * circleSize + (numberOfPositions - 1) * circleSpacing

		val desiredWidth = contentWidth.toInt() + paddingStart + paddingEnd
		val desiredHeight = circleSize.toInt() + paddingTop + paddingBottom

		// resolveSize keeps the desired size unless the parent's spec limits or fixes it.
		val width = resolveSize(desiredWidth, widthMeasureSpec)
		val height = resolveSize(desiredHeight, heightMeasureSpec)

		setMeasuredDimension(width, height)
	}

	//---- Saving/Restoring view state

	private class SavedState : BaseSavedState {
		constructor(superState: Parcelable?) : super(superState)

		/**
		 * Reads in the same order that writeToParcel writes: selection first, then count.
		 */
		private constructor(parcel: Parcel) : super(parcel) {
			selectedPosition = parcel.readInt()
			numberOfPositions = parcel.readInt()
		}

		var selectedPosition: Int = RecyclerView.NO_POSITION
		var numberOfPositions: Int = 5

		override fun writeToParcel(out: Parcel, flags: Int) {
			super.writeToParcel(out, flags)
			out.writeInt(selectedPosition)
			out.writeInt(numberOfPositions)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
				override fun createFromParcel(parcel: Parcel) = SavedState(parcel)

				override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
			}
		}
	}

	override fun onSaveInstanceState(): Parcelable? {
		val superState = super.onSaveInstanceState()

		return SavedState(superState).apply {
			selectedPosition = this@PositionIndicatorView.selectedPosition
			numberOfPositions = this@PositionIndicatorView.numberOfPositions
		}
	}

	override fun onRestoreInstanceState(state: Parcelable?) {
		if (state !is SavedState) {
			super.onRestoreInstanceState(state)
			return
		}

		super.onRestoreInstanceState(state.superState)

		// Writes the backing fields directly, so the restored values skip validation and no layout
		// or redraw is requested here.
		selectedIndex = state.selectedPosition
		positionCount = state.numberOfPositions
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		positionCircles(w, h)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		// Runs after every layout pass too, so padding changes that leave the size unchanged still
		// move the circles.
		positionCircles(width, height)
	}

	private fun positionCircles(w: Int, h: Int) {
		// Centers the content horizontally. With w = 300, no padding and contentWidth 202, the
		// first center is 49 + 17 = 66.
		firstCircleX = (w - paddingLeft - paddingRight - contentWidth) / 2 + circleSize / 2 + paddingLeft
		// Vertical center of the area inside the padding.
		centerY = paddingTop + (h - paddingTop - paddingBottom) / 2f
		// Distance between neighbouring centers, e.g. 34 + 8 = 42.
		itemStep = circleSize + circleSpacing
	}
}
