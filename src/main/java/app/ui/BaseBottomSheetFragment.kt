package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.Window
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import de.aiFitness.R

/**
 * Base dialog fragment that presents content as a bottom sheet.
 * Handles positioning at the bottom of the screen with a slide-out animation.
 *
 * Features:
 * - Smooth slide-out dismiss animation
 * - Swipe-to-dismiss gesture
 */
open class BaseBottomSheetFragment<B : ViewBinding> : LegacyBindingFragment<B>() {

    /** Callback triggered when sheet is dismissed */
    private var dismissCallback: (() -> Unit)? = null

    /** Interpolator for smooth animations */
    private val interpolator by lazy { DecelerateInterpolator() }

    /** Reference to the sheet's decor view for position calculations */
    private var sheetView: View? = null

    /** Y position where touch started (for drag tracking) */
    private var touchStartY = 0f

    /** Velocity tracker for fling detection */
    private var velocityTracker: VelocityTracker? = null

    /** Velocity at fling end (px/s) */
    private var flingVelocity = 0f

    /** Whether drag gesture is active */
    private var isDragging = false

    override fun getTheme(): Int = R.style.BottomSheetTheme

    /** Closes the sheet at once; the dismiss callback is not called. */
    fun dismissDialog() {
        dismiss()
    }

    /** Sets callback to be called when sheet is dismissed */
    protected fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once here, before any view exists; readArguments is not called when
        // the fragment has no arguments.
        arguments?.let { readArguments(it) }
    }

    /** Override to read fragment arguments */
    open fun readArguments(args: Bundle) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window is configured on the dialog built by the superclass; a null window leaves it
        // unconfigured.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            configureWindow(dialog.window)
        }
    }

    /** Configures window for bottom placement */
    protected open fun configureWindow(window: Window?) {
        window ?: return
        with(window) {
            setGravity(Gravity.BOTTOM)
            WindowCompat.setDecorFitsSystemWindows(this, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window's decor view is the view that is dragged and animated; if any link here is
        // null, no touch listener is installed and swiping does nothing.
        sheetView = dialog?.window?.decorView
        setupTouchListener()
    }

    private fun setupTouchListener() {
        sheetView?.setOnTouchListener { v, event -> handleTouch(v, event) }
    }

    private fun handleTouch(v: View, event: MotionEvent): Boolean {
        val targetView = sheetView ?: return false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Both rawY and the location are screen coordinates, so the comparison works
                // wherever the window sits.
                val windowLocation = getLocationOnScreenY()
                // Ignore touches above the view (outside bounds)
                if (event.rawY < windowLocation) {
                    isDragging = false
                    return false
                }
                isDragging = true
                touchStartY = event.rawY

                // A fresh tracker per gesture; it is recycled and cleared on UP or CANCEL.
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(event)

                // A touch during a running reset or dismiss animation stops it and snaps back to
                // 0, so the next deltas are measured from the resting position.
                if (targetView.translationY != 0f) {
                    targetView.animate().cancel()
                    targetView.translationY = 0f
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) return false
                velocityTracker?.addMovement(event)
                val deltaY = event.rawY - touchStartY
                // Allow dragging only downward
                targetView.translationY = if (deltaY > 0) deltaY else 0f
                return true
            }

            // CANCEL is handled like UP, so an interrupted drag still settles: it either dismisses
            // or springs back.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isDragging) return false
                velocityTracker?.apply {
                    addMovement(event)
                    // Units of 1000 give pixels per second, matching
                    // DISMISS_FLING_VELOCITY_THRESHOLD. Downward motion is positive, so an upward
                    // fling never dismisses.
                    computeCurrentVelocity(1000)
                    flingVelocity = yVelocity
                    recycle()
                }
                velocityTracker = null

                // E.g. an 800 px tall sheet dismisses once dragged 200 px or more, or when
                // released moving down faster than 1600 px/s.
                val shouldDismiss = targetView.translationY >= targetView.height * DISMISS_THRESHOLD_RATIO ||
                    flingVelocity > DISMISS_FLING_VELOCITY_THRESHOLD

                if (shouldDismiss) {
                    animateOutAndDismiss()
                } else {
                    resetPosition()
                }
                return true
            }
        }
        return false
    }

    private fun resetPosition() {
        val targetView = sheetView ?: return
        targetView.animate()
            .translationY(0f)
            .setDuration(ANIMATION_DURATION)
            .setInterpolator(interpolator)
            .start()
    }

    private fun animateOutAndDismiss() {
        // With no view to animate, the callback and dismiss() run at once.
        val targetView = sheetView ?: run {
            dismissCallback?.invoke()
            dismiss()
            return
        }

        // Calculate target Y to hide beyond window bottom
        val windowInsets = ViewCompat.getRootWindowInsets(targetView)
        val navBarInsets = windowInsets?.getInsets(
            WindowInsetsCompat.Type.navigationBars()
        )
        val navBarHeight = navBarInsets?.bottom ?: 0
        // Moving by the full height plus the bottom inset puts the sheet entirely past the window
        // bottom; missing insets add 0.
        val targetY = targetView.height + navBarHeight

        targetView.animate()
            .translationY(targetY.toFloat())
            .setDuration(ANIMATION_DURATION)
            .setInterpolator(interpolator)
            .withEndAction {
                // The callback runs before dismiss(). The translation is reset afterwards so the view
                // is not left offscreen if it is shown again.
                dismissCallback?.invoke()
                dismiss()
                targetView.translationY = 0f
            }
            .start()
    }

    private fun getLocationOnScreenY(): Int {
        val targetView = sheetView ?: return 0
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        // Index 1 holds the y coordinate.
        return location[1]
    }

    companion object {
        /** Progress threshold (25%) for dismiss on drop */
        private const val DISMISS_THRESHOLD_RATIO = 0.25f

        /** Velocity threshold (px/s) for fling dismiss */
        private const val DISMISS_FLING_VELOCITY_THRESHOLD = 1600f

        /** Animation duration for reset and dismiss (ms) */
        private const val ANIMATION_DURATION = 180L
    }
}
