/*
 * Draws a translucent black mask over the view with a rounded square hole, white rounded brackets
 * on the hole's corners, and a fading ring at a touch point. The frame geometry comes from
 * layoutFrame on each size change, or from setFramingRect; both rebuild maskPath, which drawFrame
 * reads. showPulseAt fades the ring in and posts hidePulse one second later, and hidePulse fades
 * it out and clears touchPoint when the fade ends. Attributes read once in init decide whether the
 * frame or the pulse is drawn at all.
 */
package de.lorletec.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import app.util.dpToPxFloatView
import kotlin.math.min
import de.aiFitness.R

/**
 * View that draws a viewfinder frame and a pulse at a touch point.
 */
class ViewfinderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val pulsePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint = Paint()
    private val maskColor = Color.parseColor("#60000000")

    /** True if a pulse / ripple to a touch is to be drawn. */
    private var pulseEnabled = true
    /** True if the corners around are to be drawn. */
    private var cornersEnabled = true
    /** The width of the corners around. */
    private var cornerWidth = 3f
    /** The size of the corners around. */
    private var cornerLength = 0f
    /** The radius of the corners around. */
    private var cornerRadius = 0f
    /** The radius of a touch pulse. */
    private var pulseRadius = 0f

    private var frameSize = 0
    private var frameLeft = 0f
    private var frameTop = 0f
    private var frameRight = 0f
    private var frameBottom = 0f
    private var maskPath: Path? = null
    private var innerRect: RectF? = null
    /**
     * While null, drawPulse draws nothing; hidePulse resets it to null only after its fade ends.
     */
    private var touchPoint: PointF? = null
    /**
     * Only layoutFrame assigns this, so containsRect keeps testing the layout-time rect after
     * setFramingRect moves the drawn frame.
     */
    private var framingRect: Rect? = null

    /** Animator for fade in/out. */
    private var pulseAnimator: ValueAnimator? = null
    /** Posted runnable that hides the pulse. */
    private var hideRunnable: Runnable? = null
    /** Current pulse-specific alpha, in the range `[0, 1]`. */
    private var pulseAlpha = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView, 0, 0)
        // The attribute default is false, which overrides the field initializer, so pulses run
        // only when the layout enables them.
        pulseEnabled = a.getBoolean(R.styleable.ViewfinderView_pulseEnabled, false)
        cornersEnabled = a.getBoolean(R.styleable.ViewfinderView_cornersEnabled, true)
        if (cornersEnabled) {
            cornerWidth = a.getDimension(R.styleable.ViewfinderView_cornerWidth, 3f)
            maskPaint.color = maskColor
            maskPaint.style = Paint.Style.FILL
        }
        a.recycle()
        if (cornersEnabled) {
            cornerPaint.color = Color.WHITE
            cornerPaint.style = Paint.Style.STROKE
            // The stroke is centred on the path, so twice cornerWidth puts cornerWidth on each
            // side: with the corner centre inset by cornerRadius + cornerWidth in drawFrame, the
            // arc's outer edge lands on the frame edge and its inner edge covers the hole's edge
            // at cornerWidth.
            cornerPaint.strokeWidth = cornerWidth * 2
            cornerLength = dpToPxFloatView(32)
            cornerRadius = dpToPxFloatView(16)
        }
        if (pulseEnabled) {
            pulsePaint.color = Color.WHITE
            pulsePaint.style = Paint.Style.STROKE
            val pulseStrokeWidth = dpToPxFloatView(2)
            pulsePaint.strokeWidth = pulseStrokeWidth
            // Adding half the stroke width keeps the ring's inner edge 32dp from the touch point.
            pulseRadius = dpToPxFloatView(32) + pulseStrokeWidth / 2
            pulseAlpha = 0f
        }
    }

    /**
     * Listeners are removed before cancel because cancel still calls onAnimationEnd; otherwise an
     * interrupted fade-out would run its onEnd and clear a touchPoint that a new showPulseAt just
     * set.
     */
    private fun animatePulseAlpha(from: Float, to: Float, onEnd : (()->Unit)?  = null) {
        pulseAnimator?.removeAllListeners()
        pulseAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(from, to).apply {
            duration = 250L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                pulseAlpha = it.animatedValue as Float
                invalidate()
            }
            if(onEnd!=null) addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
        }
        this@ViewfinderView.pulseAnimator = animator
        animator.start()
    }

    /**
     * Draws one viewfinder corner: a quarter arc around (x, y) and two straight lines
     * from its ends. [xDir] and [yDir] select which corner of the frame is drawn.
     */
    private fun drawCorner(canvas: Canvas, x: Float, y: Float, xDir: Float, yDir: Float) {
        // Any xDir and yDir pair that matches none of the first three cases draws the bottom-right
        // corner.
        val frameSize = frameSize.toFloat()
        val corner = Path()
        val oval = RectF(x - cornerRadius, y - cornerRadius, x + cornerRadius, y + cornerRadius)

        var angle = 0f
        val xOther: Float
        val yOther: Float
        val xArc: Float
        val yArc: Float
        val xStart: Float
        val yStart: Float
        val xOtherArc: Float
        val yOtherArc: Float
        // top left corner
        if (xDir == 0f && yDir == 0f) {
            xOther = x
            yOther = y - cornerRadius
            xArc = x + cornerLength
            yArc = yOther
            xStart = x - cornerRadius
            yStart = y
            xOtherArc = xStart
            yOtherArc = y + cornerLength
            angle = 180f
        }
        // top right corner
        else if (xDir == frameSize && yDir == 0f) {
            xOther = x + cornerRadius
            yOther = y
            xArc = xOther
            yArc = y + cornerLength
            xStart = x
            yStart = y - cornerRadius
            xOtherArc = x - cornerLength
            yOtherArc = yStart
            angle = 270f
        }
        // bottom left corner
        else if (xDir == 0f && yDir == frameSize) {
            xOther = x - cornerRadius
            yOther = y
            xArc = xOther
            yArc = y - cornerLength
            xStart = x
            yStart = y + cornerRadius
            xOtherArc = x + cornerLength
            yOtherArc = yStart
            angle = 90f
        } else {
            // bottom right corner
            xOther = x
            // angle stays 0 here, so the arc sweeps from (x + r, y) to (x, y + r).
            yOther = y + cornerRadius
            xArc = x - cornerLength
            yArc = yOther
            xStart = x + cornerRadius
            yStart = y
            xOtherArc = xStart
            yOtherArc = y - cornerLength
        }
        corner.arcTo(oval, angle, 90f)
        canvas.drawPath(corner, cornerPaint)
        canvas.drawLine(xOther, yOther, xArc, yArc, cornerPaint)
        canvas.drawLine(xStart, yStart, xOtherArc, yOtherArc, cornerPaint)
    }

    private fun drawFrame(canvas: Canvas) {
        // draw the viewfinder mask
        canvas.drawPath(maskPath!!, maskPaint)
        val frameSize = this.frameSize

        // draw the viewfinder corners
        drawCorner(canvas, frameLeft + cornerRadius + cornerWidth, frameTop + cornerRadius + cornerWidth, 0f, 0f)
        drawCorner(canvas, frameLeft + frameSize - cornerRadius - cornerWidth, frameTop + cornerRadius + cornerWidth, frameSize.toFloat(), 0f)
        drawCorner(canvas, frameLeft + cornerRadius + cornerWidth, frameTop + frameSize - cornerRadius - cornerWidth, 0f, frameSize.toFloat())
        drawCorner(canvas, frameLeft + frameSize - cornerRadius - cornerWidth, frameTop + frameSize - cornerRadius - cornerWidth,
                (frameSize - cornerLength), frameSize.toFloat())
    }

    private fun drawPulse(canvas: Canvas) {
        touchPoint?.let {
            // e.g. pulseAlpha 0.5 gives paint alpha 127 after truncation.
            pulsePaint.alpha = (pulseAlpha * 255).toInt()
            canvas.drawCircle(it.x, it.y, pulseRadius, pulsePaint)
        }
    }

    /** Schedule a pulse hide. */
    private fun scheduleHide() {
        if (touchPoint != null && pulseEnabled) {
            // The runnable is kept so showPulseAt, hidePulse and onDetachedFromWindow can remove
            // it before it fires.
            hideRunnable = Runnable { hidePulse() }.apply { postDelayed(this, 1000) }
        }
    }

    /** Compute the framing rect and set up the mask (so it can be cut out). */
    private fun layoutFrame(w: Int, h: Int) {
        // With corners disabled, no frame, mask or framingRect is computed, so containsRect then
        // returns false.
        if (!cornersEnabled)
            return
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        val display = wm.defaultDisplay
        display.getSize(size)

        // the frame is 2/3 the size of the smaller screen dimension, or 1/2 when rotated by 90 or 270 degrees
        val maxSize: Int

        // The frame size comes from the display size while centring uses the view's w and h; e.g.
        // a 1080x1920 display gives 1080 * 0.66 = 712.8, truncated to 712, at rotation 0, and 540
        // at 90 degrees.
        if (display.rotation == Surface.ROTATION_0 || display.rotation == Surface.ROTATION_180) {
            maxSize = min(size.x.toDouble(), size.y.toDouble()).toInt()
            frameSize = (maxSize * FRAME_SIZE_FACTOR).toInt()
        } else {
            maxSize = min(size.x.toDouble(), size.y.toDouble()).toInt()
            frameSize = (maxSize * 0.5f).toInt()
        }
        // top and left of the rect
        val x = (w / 2f - frameSize / 2f)
        val y = (h / 2f - frameSize / 2f)
        frameLeft = x
        frameTop = y
        frameRight = frameSize / 2f + w / 2f
        frameBottom = frameSize / 2f + h / 2f

        maskPath = Path()
        // The outer rect runs clockwise and the hole counter-clockwise, so under the default
        // winding fill rule the hole sums to zero and stays unfilled.
        maskPath!!.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
        innerRect = RectF(frameLeft + cornerWidth, frameTop + cornerWidth, frameRight - cornerWidth, frameBottom - cornerWidth)
        maskPath!!.addRoundRect(innerRect!!, cornerRadius, cornerRadius, Path.Direction.CCW)

        val innerWidth = innerRect!!.width()
        val innerHeight = innerRect!!.height()
        // The scanning rect is 10% larger than the hole's shorter side and centred on the view;
        // e.g. frameSize 712 and cornerWidth 3 give a 706 hole and innerDim 776.6.
        val innerDim = min(innerWidth, innerHeight) * SCANNING_RECT_FACTOR
        val innerX = (w / 2f - innerDim / 2f)
        val innerY = (h / 2f - innerDim / 2f)
        framingRect = Rect(innerX.toInt(), innerY.toInt(), (w / 2f + innerDim / 2f).toInt(), (h / 2f + innerDim / 2f).toInt())
    }

    fun hidePulse() {
        if (pulseEnabled) {
            removeCallbacks(hideRunnable)
            if (touchPoint != null) {
                // Fading from the current alpha avoids a jump when a fade-in is interrupted;
                // touchPoint stays set until the end so the ring is drawn while it fades.
                animatePulseAlpha(pulseAlpha, 0f) {
                    // cleanup at ending of animation
                    touchPoint = null
                    invalidate()
                }
            }
        }
    }

    fun showPulseAt(center: PointF?) {
        if (!pulseEnabled) {
            return
        }
        // Removing the pending hide first stops an earlier touch's timer from cutting this pulse
        // short; a null center draws nothing and schedules no hide.
        removeCallbacks(hideRunnable)
        touchPoint = center
        animatePulseAlpha(0f, 1f)
        scheduleHide()
    }

    fun setFramingRect(framingRect: Rect?) {
        framingRect ?: return
        val centerX = framingRect.centerX()
        val centerY = framingRect.centerY()
        // The frame becomes a square 1.25 times the smaller side of the given rect, centred on it;
        // e.g. a 400x300 rect centred at (540, 960) gives size 375, frameLeft 352.5 and frameTop
        // 772.5.
        val size = min(framingRect.width(), framingRect.height()) * 1.25f
        frameLeft = centerX - size / 2f
        frameTop = centerY - size / 2f
        frameRight = centerX + size / 2f
        frameBottom = centerY + size / 2f
        frameSize = size.toInt()

        val inner = RectF(frameLeft + cornerWidth, frameTop + cornerWidth, frameRight - cornerWidth, frameBottom - cornerWidth)
        maskPath = Path()
        // The mask uses the current view size, and the next onSizeChanged replaces this frame and
        // mask through layoutFrame.
        maskPath!!.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        maskPath!!.addRoundRect(inner, cornerRadius, cornerRadius, Path.Direction.CCW)
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pulseAnimator?.let {
            // Removing listeners first keeps a fade-out's onEnd from running during detach.
            it.removeAllListeners()
            it.cancel()
        }
        pulseAnimator = null
        removeCallbacks(hideRunnable)
        hideRunnable = null
    }

    override fun onDraw(canvas: Canvas) {
        if (cornersEnabled)
            drawFrame(canvas)
        drawPulse(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutFrame(w, h)
    }

    fun containsRect(rect: Rect?): Boolean {
        rect ?: return false
        // Rect.contains is true only when rect lies fully inside framingRect.
        return framingRect?.contains(rect) ?: false
    }

    companion object {

        private const val FRAME_SIZE_FACTOR = 0.66f
        private const val SCANNING_RECT_FACTOR = 1.1f
    }
}
