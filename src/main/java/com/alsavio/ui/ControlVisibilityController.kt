/*
 * Drives the fade-in and fade-out of a PlayerControlView and its auto-hide timer, and tracks which
 * of four states it is in through visibilityState. show() leads to advanceState. From HIDDEN, that
 * starts the fade-in. During a fade-out, it sets restartPending so that the end of the hide
 * animator posts advanceState again. Auto-hide posts hideRunnable after showTimeoutMs, and timed
 * hides then reach the fade-out through startHiding. setState sets view visibility from the
 * animator listeners and fires notifyVisibilityChanged, while showImmediately and hideNow skip the
 * animations.
 */
package com.alsavio.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import de.aiFitness.R
import app.util.setGone
import app.util.setVisible

@Suppress("WeakerAccess")
internal class ControlVisibilityController(private val controlView: PlayerControlView) {

  companion object {
    /**
     * HIDING and SHOWING are set only by the animator start listeners, and the end listeners
     * replace them with HIDDEN or SHOWN.
     */
    private const val STATE_SHOWN = 0
    private const val STATE_HIDDEN = 2
    private const val STATE_HIDING = 3
    private const val STATE_SHOWING = 4

    /**
     * Times in milliseconds, set on the AnimatorSets and passed on to the scrubber fades so both
     * run for the same time.
     */
    private const val DURATION_FADE_IN = 250L
    private const val DURATION_FADE_OUT = 350L
  }

  /**
   * Starts HIDDEN, so the first show() runs the fade-in.
   */
  private var visibilityState = STATE_HIDDEN
  /**
   * Passing -1 makes startHiding start the fade-out at once instead of posting itself again.
   */
  private val hideRunnable = Runnable { startHiding(-1L) }
  private val resetRunnable = Runnable { hideImmediately() }
  /**
   * Posted by the hide animator's end listener to restart showing after a fade-out that show()
   * interrupted.
   */
  private val advanceRunnable = Runnable { advanceState() }
  /**
   * Set by advanceState when show() arrives during HIDING, and cleared once the restart is posted.
   */
  private var restartPending: Boolean = false

  private val hideAnimator: AnimatorSet
  private val showAnimator: AnimatorSet

  private val progressBar: ExoProgressBar? = controlView.findViewById(R.id.progress)
  private val secondaryView: View? = controlView.findViewById(R.id.secondProgressSeekBar)

  init {
    // Fades alpha from 1 to 0 and hides the scrubber over the same 350 ms.
    val hideAnimation = ValueAnimator.ofFloat(1f, 0f).apply {
      interpolator = LinearInterpolator()
      addUpdateListener(::onHideUpdate)
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          progressBar?.hideScrubberAnimated(DURATION_FADE_OUT)
        }

        override fun onAnimationEnd(animation: Animator) {
          controlView.visibility = View.GONE
        }
      })
    }

    // The start listener makes the view visible before the first frame with alpha 0, so the fade
    // can be seen.
    val showAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
      interpolator = LinearInterpolator()
      addUpdateListener(::onShowUpdate)
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          controlView.setVisible()
          progressBar?.showScrubberAnimated(DURATION_FADE_IN)
        }
      })
    }

    hideAnimator = AnimatorSet().apply {
      duration = DURATION_FADE_OUT
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          setState(STATE_HIDING)
        }

        // Animator.cancel() also runs this end listener, so cancelling the fade-out sets HIDDEN
        // and GONE.
        override fun onAnimationEnd(animation: Animator) {
          setState(STATE_HIDDEN)

          if (restartPending) {
            // The restart is posted, not called, so it runs after this listener returns, when
            // advanceState sees HIDDEN and starts the fade-in.
            controlView.post(advanceRunnable)
            restartPending = false
          }
        }
      })
      play(hideAnimation)
    }

    showAnimator = AnimatorSet().apply {
      duration = DURATION_FADE_IN
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          setState(STATE_SHOWING)
        }

        override fun onAnimationEnd(animation: Animator) {
          setState(STATE_SHOWN)
        }
      })
      play(showAnimation)
    }
  }

  private fun onHideUpdate(animation: ValueAnimator) {
    controlView.alpha = animation.animatedValue as Float
  }

  private fun onShowUpdate(animation: ValueAnimator) {
    controlView.alpha = animation.animatedValue as Float
  }

  /**
   * A positive delay, for example 3000, posts hideRunnable, which calls back with -1 after 3 s. A
   * zero or negative delay fades out now.
   */
  private fun startHiding(delay: Long) {
    if (delay > 0L) {
      scheduleRunnable(hideRunnable, delay)
      return
    }
    hideAnimator.start()
  }

  private fun hideImmediately() {
    setState(STATE_HIDDEN)
  }

  /**
   * Negative delays post nothing.
   */
  private fun scheduleRunnable(runnable: Runnable, delay: Long) {
    if (delay >= 0L) {
      controlView.postDelayed(runnable, delay)
    }
  }

  /**
   * HIDDEN always makes the view gone. Other states make it visible only when leaving HIDDEN. The
   * listener is notified only when the state actually changes.
   */
  private fun setState(state: Int) {
    val oldState = visibilityState
    visibilityState = state

    when (state) {
      STATE_HIDDEN -> {
        controlView.setGone()
      }
      else -> {
        if (oldState == STATE_HIDDEN) {
          controlView.setVisible()
        }
      }
    }

    if (oldState != state) {
      controlView.notifyVisibilityChanged()
    }
  }

  /**
   * Display the control view immediately.
   *
   * @see cancelPendingHide
   * @see scheduleAutoHide
   */
  fun showImmediately() {
    // When already showing or fading in, this does nothing and leaves any running fade-in alone.
    when (visibilityState) {
      STATE_SHOWING -> Unit
      STATE_SHOWN -> Unit
      else -> {
        cancelPendingHide()
        // The cancel runs the end listeners, which set HIDDEN and GONE, so the state, alpha and
        // visibility are written after it.
        hideAnimator.cancel()

        visibilityState = STATE_SHOWN
        controlView.alpha = 1f
        controlView.setVisible()
      }
    }
  }

  /**
   * Hide the control view after the specified [delay] of time.
   *
   * @see cancelPendingHide
   * @see scheduleAutoHide
   */
  fun hideAfterDelay(delay: Long) {
    // Cancelling first leaves at most one pending hide timer.
    when (visibilityState) {
      STATE_HIDING -> Unit
      STATE_HIDDEN -> Unit
      else -> {
        cancelPendingHide()
        startHiding(delay)
      }
    }
  }

  /**
   * Hide the control view immediately.
   *
   * @see cancelPendingHide
   * @see scheduleAutoHide
   */
  fun hideNow() {
    when (visibilityState) {
      STATE_HIDING -> Unit
      STATE_HIDDEN -> Unit
      else -> {
        cancelPendingHide()
        // The cancel's end listener sets SHOWN, so hideImmediately must run after it to end in
        // HIDDEN.
        showAnimator.cancel()
        hideImmediately()
      }
    }
  }

  /**
   * Whether the control view is fully shown.
   *
   * @see cancelPendingHide
   * @see scheduleAutoHide
   */
  val isShowing: Boolean
    get() = visibilityState == STATE_SHOWN && controlView.visibility == View.VISIBLE

  /**
   * Cancel any pending hide operation that has been scheduled.
   */
  fun cancelPendingHide() {
    // Both runnables are removed from the view's queue, whether or not they were posted.
    controlView.removeCallbacks(resetRunnable)
    controlView.removeCallbacks(hideRunnable)
  }

  /**
   * Cancel any pending hide operation and, unless a hide animation is running, schedule a new one after the show timeout.
   */
  fun scheduleAutoHide() {
    when {
      // During a fade-out, no timer is armed, and a timeout of zero or less disables auto-hide.
      visibilityState == STATE_HIDING -> return
    }

    cancelPendingHide()

    val timeout = controlView.showTimeoutMs
    if (timeout > 0L) {
      scheduleRunnable(hideRunnable, timeout)
    }
  }

  /**
   * Show the control view, then schedule any pending hide. If we're animating a hiding process, the view will be shown
   * after the animation completes.
   */
  fun show() {
    // A view that is not visible is first made visible, refreshed and given play focus.
    if (controlView.visibility != View.VISIBLE) {
      controlView.setVisible()
      controlView.updateAll()
      controlView.requestPlayFocus()
    }

    advanceState()
  }

  private fun advanceState() {
    // HIDDEN starts the fade-in and SHOWING returns early. SHOWN only re-arms the timer, which
    // scheduleAutoHide skips during HIDING.
    when (visibilityState) {
      STATE_HIDDEN -> {
        showAnimator.start()
      }
      STATE_HIDING -> {
        restartPending = true
      }
      STATE_SHOWING -> {
        return
      }
    }
    scheduleAutoHide()
  }
}
