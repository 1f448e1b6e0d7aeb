/*
 * Builds a player control bar inside a ConstraintLayout and keeps it in step with an ExoPlayer
 * Player. Construction inflates the layout and reads styled attributes once. Those flags decide
 * which widgets appear and whether time text, progress polling and volume controls exist at all.
 * After setPlayer, one ComponentListener receives player events, scrub, click and seek bar
 * callbacks and routes them to the update methods, which refresh views only while the view is
 * visible, attached and has a player. Progress is polled by a self-rescheduling Runnable, hide
 * timing is delegated to ControlVisibilityController, and registered ControlViewListeners hear
 * about play, pause, progress, visibility and full screen changes.
 */
package com.alsavio.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import de.lorletec.view.VerticalSeekBar
import app.player.ControlViewStyleable
import app.player.DropdownOption
import app.player.PlayerIcons
import app.player.ProfileTab
import app.util.setInvisible
import app.util.setVisible
import app.util.setVisibleOrGone
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The fourth constructor argument, playerAttrs, is the only source of the styled flags; attrs and
 * defStyleAttr go only to the ConstraintLayout superclass.
 */
@Suppress("LargeClass")
class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    playerAttrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A single instance is registered with the player, time bar, buttons and volume bar, so
     * removing it from the player in setPlayer or releasePlayer detaches all player callbacks at
     * once.
     */
    private val componentListener = ComponentListener()

    private var playPauseContainer: View? = null
    private var durationView: TextView? = null
    private var positionView: TextView? = null
    private var fullScreenButton: ImageView? = null
    private var timeBar: ExoProgressBar? = null
    private var playPauseButton: ImageView? = null
    private var previousButton: View? = null
    private var nextButton: View? = null
    private var volumeButton: ImageView? = null
    private var volumeBar: VerticalSeekBar? = null

    private var fullScreenExitDrawable: Drawable? = null
    private var fullScreenEnterDrawable: Drawable? = null

    private var volumeOnDrawable: Drawable? = null
    private var volumeOffDrawable: Drawable? = null

    private var window: Timeline.Window? = null
    private var period: Timeline.Period? = null

    /**
     * Exists only when showProgress is set; removeCallbacks before postDelayed with this same
     * instance keeps at most one progress tick pending.
     */
    private var updateProgressAction: Runnable? = null
    /**
     * Created together with formatter only when showTimeText is true; each non-null assertion on
     * these two sits behind a showTimeText check or a null check.
     */
    private var formatBuilder: StringBuilder? = null
    private var formatter: Formatter? = null

    private var playDrawable: Drawable? = null
    private var pauseDrawable: Drawable? = null

    /**
     * A copy-on-write list lets listeners be added while a notification loop is iterating it.
     */
    private val listeners = CopyOnWriteArrayList<ControlViewListener>()
    private var player: Player? = null
    private var fullScreen = false
    private var attached = false
    private var scrubbing = false
    /**
     * Set by setVolumeControlsShown(false) and takes precedence over showVolume, which
     * onTracksChanged derives from the track list.
     */
    private var hideDisabled = false
    private var showVolume = true
    private var showControls = false
    private var showPlayPause = false
    private var showProgress = false
    private var timeBarOnly = false
    private var showVolumeButton = false
    private var showPrevNext: Boolean = false
    private var showTimeText: Boolean = false
    private var insetsListener: androidx.core.view.OnApplyWindowInsetsListener? = null
    /**
     * Compared in notifyVisibilityChanged so listeners hear only real changes; it is read again at
     * the end of init, after setVisibleOrGone has run.
     */
    private var lastVisibility = visibility

    init {
        descendantFocusability = FOCUS_AFTER_DESCENDANTS

        val textSize: Int
        val enableFullScreen: Boolean
        LayoutInflater.from(context).inflate(DropdownOption.controlView, this)
        if (playerAttrs != null) {
            // Each flag is read only when its parent flag is set: showControls gates everything,
            // showProgress gates timeBarOnly, and a false timeBarOnly gates showTimeText. Flags
            // that are not read keep their false defaults.
            val a = context.theme.obtainStyledAttributes(playerAttrs, ControlViewStyleable.controlAttrs, 0, 0)
            showControls = a.getBoolean(ControlViewStyleable.showControls, false)
            if (showControls) {
                showPlayPause = a.getBoolean(ControlViewStyleable.showPlayPause, false)
                showProgress = a.getBoolean(ControlViewStyleable.showProgress, false)
                if (showProgress) {
                    timeBarOnly = a.getBoolean(ControlViewStyleable.timeBarOnly, false)
                    if (!timeBarOnly) {
                        showTimeText = a.getBoolean(ControlViewStyleable.showTimeText, false)
                    }
                }
                // The size is read in pixels, and 14 serves both as the default and as the signal
                // to keep the layout's own size. For example, an attribute of 18 px resizes both
                // time views, while 14 px leaves them alone.
                textSize = if (showProgress && !timeBarOnly && showTimeText) {
                    val default = 14
                    a.getDimensionPixelSize(ControlViewStyleable.timeTextSize, default)
                } else {
                    14
                }
                showVolumeButton = a.getBoolean(ControlViewStyleable.showVolume, false)
                enableFullScreen = a.getBoolean(ControlViewStyleable.enableFullScreen, false)
                showPrevNext = a.getBoolean(ControlViewStyleable.showPrevNext, false)
            } else {
                textSize = 14
                enableFullScreen = false
            }
            // The TypedArray is recycled only after every read above has finished, since it must
            // not be used after recycling.
            a.recycle()
        } else {
            textSize = 14
            enableFullScreen = false
        }

        // With showControls false the whole bar is gone, though the children below are still
        // looked up and the icons still loaded.
        setVisibleOrGone(showControls)

        playPauseContainer = findViewById(ProfileTab.buffering)
        durationView = findViewById(ProfileTab.duration)
        positionView = findViewById(ProfileTab.position)
        fullScreenButton = findViewById(ProfileTab.fullScreen)
        timeBar = findViewById(ProfileTab.progress)
        playPauseButton = findViewById(ProfileTab.playPause)
        previousButton = findViewById(ProfileTab.previous)
        nextButton = findViewById(ProfileTab.next)
        volumeButton = findViewById(ProfileTab.volume)
        volumeBar = findViewById(ProfileTab.volumeBar)

        if (showPlayPause) playPauseContainer?.setVisible()

        // fullscreen
        if (enableFullScreen) {
            fullScreenExitDrawable = AppCompatResources.getDrawable(context, PlayerIcons.fullScreenExit)
            fullScreenEnterDrawable = AppCompatResources.getDrawable(context, PlayerIcons.fullScreenEnter)
            fullScreenButton?.setOnClickListener { onFullScreenClick(it) }
            fullScreenButton?.setVisible()
        }

        // volume
        if (showVolumeButton) {
            volumeOnDrawable = AppCompatResources.getDrawable(context, PlayerIcons.volumeOn)
            volumeOffDrawable = AppCompatResources.getDrawable(context, PlayerIcons.volumeOff)
            // The volume button and bar listeners are attached here as well, through
            // setVolumeControlsVisible.
            setVolumeControlsVisible(true)
        }

        if (showProgress) {
            timeBar?.setVisible()
            // Keeps showTimeText false for a bar-only configuration, so the time text block below
            // is skipped.
            if (timeBarOnly) showTimeText = false
            window = Timeline.Window()
            period = Timeline.Period()
            updateProgressAction = Runnable { updateProgress() }
            // A bar-only time bar is display-only: scrubbing is turned off, but the scrub listener
            // is still added.
            if (timeBarOnly) timeBar?.disableScrubbing()
            timeBar?.addListener(componentListener)
        }

        if (showTimeText) {
            formatBuilder = StringBuilder()
            formatter = Formatter(formatBuilder, Locale.getDefault())
            durationView.setVisible()
            positionView.setVisible()
            if (textSize != 14) {
                durationView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                positionView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
        }

        // The play and pause icons are loaded whatever the flags are, because
        // updatePlayPauseButton runs in every configuration.
        playDrawable = AppCompatResources.getDrawable(context, PlayerIcons.play)
        pauseDrawable = AppCompatResources.getDrawable(context, PlayerIcons.pause)

        lastVisibility = visibility
    }

    /**
     * Adds a [ControlViewListener] to listen for changes.
     */
    fun addListener(listener: ControlViewListener?) {
        // Null is ignored, but duplicates are not filtered, so adding the same listener twice
        // delivers each callback twice.
        if (listener == null) return
        listeners.add(listener)
    }

    /**
     * Returns whether the player is currently unable to show controls and respond to user input.
     */
    private val isPlayerUnavailable: Boolean
        get() = visibility != View.VISIBLE || !attached || player == null

    /**
     * Shows the controller for the given time in milliseconds.
     */
    fun showFor(showTimeoutMs: Long) {
        visibilityHandler.hideAfterDelay(showTimeoutMs)
    }

    /**
     * Shows the player controller.
     */
    fun show() {
        visibilityHandler.show()
    }

    /**
     * Hides the controller.
     */
    fun hide() {
        visibilityHandler.hideNow()
    }

    /**
     * Resets the delay before the controller is hidden automatically.
     */
    fun resetHideTimeout() {
        visibilityHandler.scheduleAutoHide()
    }

    /**
     * Refreshes every view group from the current player state; updateDuration also calls
     * updateProgress, which restarts the polling loop.
     */
    fun updateAll() {
        updatePlayPauseButton()
        updateNavigation()
        updateDuration()
        updateVolumeControls()
        updateBuffering()
    }

    /**
     * The controller show timeout in milliseconds. Setting it reschedules the auto hide.
     */
    @get:Suppress("unused")
    var showTimeoutMs: Long = 3000L
        set(value) {
            field = value
            // visibilityHandler is declared below this property, but the initializer assigns the
            // field directly, so the setter only runs after construction.
            visibilityHandler.scheduleAutoHide()
        }

    /**
     * show, hide, showFor, resetHideTimeout, isControllerVisible and the scrub and click callbacks
     * all route hide timing through this one controller.
     */
    private val visibilityHandler = ControlVisibilityController(this)

    private fun updateFullScreenButton() {
        fullScreenButton?.setImageDrawable(if (fullScreen) fullScreenExitDrawable else fullScreenEnterDrawable)
        if (fullScreen) {
            // The insets listener is created once and reused each time the view enters full screen
            // again.
            if (insetsListener == null) {
                insetsListener = androidx.core.view.OnApplyWindowInsetsListener { v, insets -> applyWindowInsets(v, insets) }
            }
            ViewCompat.setOnApplyWindowInsetsListener(this, insetsListener)
        } else {
            (fullScreenButton?.layoutParams as ConstraintLayout.LayoutParams).marginEnd = 0
            (volumeButton?.layoutParams as ConstraintLayout.LayoutParams).marginEnd = 0
            // Leaving full screen clears both end margins and removes the insets listener, so
            // system bar insets no longer push the buttons inward.
            ViewCompat.setOnApplyWindowInsetsListener(this, null)
        }
    }

    /**
     * Both buttons take systemInsets.right as end margin. Layout params are reassigned only when the
     * value changes, so repeated insets dispatches do not request layout.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (systemInsets != Insets.NONE) {
            val fullScreenParams = fullScreenButton?.layoutParams as ConstraintLayout.LayoutParams
            if (fullScreenParams.marginEnd != systemInsets.right) {
                fullScreenParams.marginEnd = systemInsets.right
                fullScreenButton!!.layoutParams = fullScreenParams
            }
            val volumeParams = volumeButton?.layoutParams as ConstraintLayout.LayoutParams
            if (volumeParams.marginEnd != systemInsets.right) {
                volumeParams.marginEnd = systemInsets.right
                volumeButton!!.layoutParams = volumeParams
            }
        }
        // The insets are passed on to the default handling, so the view still processes them as
        // usual after the margins are adjusted.
        return ViewCompat.onApplyWindowInsets(v, insets)
    }

    private fun updateNavigation() {
        // Every refresh except updateDuration starts with this check, so updates made while hidden
        // or detached are dropped until updateAll runs again from onAttachedToWindow or setPlayer.
        if (isPlayerUnavailable) return
        player?.let {
            if (showPrevNext) {
                previousButton?.setVisibleOrGone(it.isCommandAvailable(Player.COMMAND_SEEK_TO_PREVIOUS))
                nextButton?.setVisibleOrGone(it.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT))
            }
            // Seeking on the time bar follows the player's command availability, whether or not
            // the previous and next buttons are shown.
            timeBar?.setSeekEnabled(it.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM))
        }
    }

    private fun updatePlayPauseButton() {
        // isPlaying treats buffering with playWhenReady set as playing, so the pause icon shows
        // while buffering.
        if (!isPlayerUnavailable) playPauseButton?.setImageDrawable(if (isPlaying()) pauseDrawable else playDrawable)
    }

    private fun updateProgress() {
        // Both positions stay 0 if the player is missing, and the view is still updated with those
        // zeros.
        if (!showProgress || isPlayerUnavailable) return
        var position: Long = 0
        var bufferedPosition: Long = 0
        player?.also {
            position = it.currentPosition
            bufferedPosition = it.bufferedPosition
        }
        // While the user is scrubbing, the scrub callbacks drive the position text instead of the
        // player.
        if (showTimeText && !scrubbing) {
            positionView?.text = Util.getStringForTime(formatBuilder!!, formatter!!, position)
        }
        timeBar?.updatePositions(position, bufferedPosition)
        // Listeners get onProgress on every tick, not only when the position changes.
        for (listener in listeners) listener.onProgress(position, bufferedPosition)
        // remove scheduled updates
        removeCallbacks(updateProgressAction)
        // schedule next update; playback states: 1 idle, 4 ended
        val playbackState = player?.playbackState ?: 1
        // Example: a position of 12345 ms leaves 655 ms until the next full second. With a
        // preferred delay of 1000 the delay becomes 655 ms. At speed 2.0 that is 327 ms, which the
        // 500 ms floor then raises to 500.
        if (player?.isPlaying == true) {
            val mediaTimeDelayMs = timeBar?.preferredUpdateDelay ?: 1000
            val mediaTimeUntilNextFullSecondMs = 1000 - position % 1000
            // Limit delay to the start of the next full second to ensure position display is smooth.
            val delayMs = mediaTimeDelayMs.coerceAtMost(mediaTimeUntilNextFullSecondMs)

            val speed = player!!.playbackParameters.speed
            // A zero or negative speed falls back to a 1000 ms delay.
            val delaySinceStartOfNextFullSecondMs: Long = if (speed > 0) (delayMs / speed).toLong() else 1000
            postDelayed(updateProgressAction, Util.constrainValue(delaySinceStartOfNextFullSecondMs, 500, 1000))
        } else if (player?.playWhenReady == true && playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE) {
            postDelayed(updateProgressAction, 1000)
        }
    }

    private fun updateDuration() {
        // Unlike the other refreshes this checks only for a player, but the trailing
        // updateProgress still returns early when the view is unavailable.
        if (!showProgress || player == null) return
        val duration= player!!.duration
        if (showTimeText) durationView?.text = Util.getStringForTime(formatBuilder!!, formatter!!, duration)
        timeBar?.setDuration(duration)
        updateProgress()
    }

    /**
     * Seeks to a position specified in milliseconds.
     */
    private fun seekTo(positionMs: Long) {
        val player = player ?: return
        // Seeks within the current media item only, taking the item index from the player at call
        // time.
        seekToWindow(player, player.currentMediaItemIndex, positionMs)
        updateProgress()
    }

    private fun isPlaying(): Boolean {
        player?.let {
            val state = it.playbackState
            val playWhenReady = it.playWhenReady
            return state != Player.STATE_ENDED && state != Player.STATE_IDLE && playWhenReady
        }
        return false
    }

    private fun updateVolumeControls() {
        if (!showVolumeButton || isPlayerUnavailable) return
        // The controls show only if setVolumeControlsShown has not disabled them and the last
        // track check found audio.
        if (!hideDisabled && showVolume) {
            setVolumeControlsVisible(true)
            volumeButton?.setImageDrawable(if (player?.volume == 0.0f) volumeOffDrawable else volumeOnDrawable)
            // Player volume in 0.0..1.0 maps to a progress of 0..100, so 0.35 becomes 35; without
            // a player the progress is 0.
            val volume = player?.let { (it.volume * 100).toInt() } ?: 0
            volumeBar?.setProgressFromUser(volume, false)
        } else {
            setVolumeControlsVisible(false)
        }
    }

    private fun updateBuffering() {
        if (!showPlayPause || isPlayerUnavailable) return
        // The loading container is shown only while the player is buffering with playWhenReady
        // set.
        val showBuffering = player?.let { it.playbackState == Player.STATE_BUFFERING && it.playWhenReady } ?: false
        playPauseContainer?.setVisibleOrGone(showBuffering)
    }

    private fun seekToWindow(player: Player, windowIndex: Int, positionMs: Long) {
        player.seekTo(windowIndex, positionMs)
    }

    /**
     * Returns whether the specified `keyCode` is a media key handled by the controller.
     */
    @SuppressLint("InlinedApi")
    private fun isMediaKey(keyCode: Int): Boolean {
        // Rewind and fast forward are included so handleKeyEvent also consumes them.
        return (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS)
    }

    private fun pausePlayback(player: Player) {
        player.pause()
        // onPause fires after the pause call whether or not playback was actually running.
        for (listener in listeners) listener.onPause()
    }

    /**
     * When idle, prepare() runs before play(). When ended, playback first seeks within the current window
     * index. onPlay fires on every call, whatever state the player was in.
     */
    private fun startPlayback(player: Player) {
        val state = player.playbackState
        if (state == Player.STATE_IDLE) {
            player.prepare()
        } else if (state == Player.STATE_ENDED) {
            // restart from the beginning with an unset position
            seekToWindow(player, player.currentMediaItemIndex, C.TIME_UNSET)
        }
        player.play()
        for (listener in listeners) listener.onPlay()
    }

    private fun toggleMute(player: Player) {
        // Unmuting restores full volume rather than the earlier level: 0.4 goes to 0, then back to
        // 1.0.
        if (player.volume == 0.0f) player.volume = 1.0f
        else player.volume = 0f
    }

    /**
     * Idle and ended states always start playback, even when the player's playWhenReady is already true.
     */
    private fun togglePlayback(player: Player) {
        val state = player.playbackState
        // A ready player with playWhenReady false starts playing; one with playWhenReady true
        // pauses.
        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED || !player.playWhenReady) startPlayback(player)
        else pausePlayback(player)
    }

    private fun onFullScreenClick(view: View) {
        // Only this button path notifies listeners; setFullscreenState updates the icon and insets
        // without calling onFullScreenModeChanged.
        fullScreen = !fullScreen
        if (DEBUG) Log.d("DBG.ExoControlView", "onFullScreenButtonClicked: isFullScreen ->: $fullScreen")
        updateFullScreenButton()
        for (listener in listeners) listener.onFullScreenModeChanged(fullScreen)
    }

    fun setVolumeControlsShown(isShow: Boolean) {
        // hideDisabled persists, so later updateVolumeControls calls keep the controls hidden
        // after setVolumeControlsShown(false).
        hideDisabled = !isShow
        setVolumeControlsVisible(isShow)
    }

    private fun setVolumeControlsVisible(isVisible: Boolean) {
        if (showVolumeButton) {
            if (isVisible) {
                // Returning early when the button is already in the requested state keeps the
                // listeners from being attached again on every refresh.
                if (volumeButton?.visibility == View.VISIBLE) return

                volumeButton?.setVisible()
                volumeBar?.setVisible()
                volumeBar?.setOnSeekBarChangeListener(componentListener)
                volumeButton?.setOnClickListener(componentListener)
            } else {
                // Hiding is likewise skipped when the button is not visible; a null volume button
                // falls through to the null-safe calls.
                volumeButton?.let { if (it.visibility != View.VISIBLE) return }

                volumeButton?.setInvisible()
                volumeBar?.setInvisible()
                // Detaching the seek bar listener stops a hidden bar from writing to the player
                // volume.
                volumeBar?.setOnSeekBarChangeListener(null)
                volumeButton?.setOnClickListener(null)
            }
        }
    }

    /**
     * Sets the [Player] to control.
     */
    fun setPlayer(player: Player?) {
        // Must be called on the main thread; Assertions.checkState throws otherwise.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        // Setting the same instance again does nothing, and updateAll is not run.
        if (this.player === player) return
        this.player?.removeListener(componentListener)
        this.player = player
        player?.addListener(componentListener)
        if (showVolumeButton) {
            volumeButton?.isClickable = true
            val outValue = TypedValue()
            // The volume button gets the theme's borderless selectable background, resolved from
            // the attribute to its resource id.
            context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackgroundBorderless, outValue, true)
            volumeButton?.setBackgroundResource(outValue.resourceId)
            volumeButton?.setOnClickListener(componentListener)
        }
        playPauseButton?.setOnClickListener(componentListener)
        if (showPrevNext) {
            previousButton?.setOnClickListener(componentListener)
            nextButton?.setOnClickListener(componentListener)
        }
        // The refresh only does work once the view is also visible and attached; otherwise
        // onAttachedToWindow runs it again.
        updateAll()
    }

    /**
     * Sets the bottom margin of the progress bar.
     */
    fun setProgressOffset(bottomMargin: Int) {
        if (!showProgress) return
        val params: ConstraintLayout.LayoutParams? = timeBar?.layoutParams as? ConstraintLayout.LayoutParams
        // The layout params are reassigned only when the margin changes, so an unchanged margin
        // requests no layout.
        if (params != null && params.bottomMargin != bottomMargin) {
            params.bottomMargin = bottomMargin
            timeBar?.layoutParams = params
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // attached must be true before updateAll, or isPlayerUnavailable would skip every refresh.
        attached = true
        if (isControllerVisible) visibilityHandler.scheduleAutoHide()
        updateAll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // Removing the pending tick ends the polling loop while the view is detached; it resumes
        // when updateAll runs on reattach.
        updateProgressAction?.let { removeCallbacks(it) }
        visibilityHandler.cancelPendingHide()
    }

    fun notifyVisibilityChanged() {
        if (lastVisibility != visibility) {
            lastVisibility = visibility
            listeners.forEach { it.onVisibilityChanged(visibility) }
        }
    }

    /**
     * Detaches from the current player and clears it.
     */
    fun releasePlayer() {
        // The click and scrub listeners stay on the views, but onClick returns early and the
        // updates skip while the player is null.
        player?.removeListener(componentListener)
        player = null
    }

    /**
     * Requests focus for the play/pause button.
     */
    fun requestPlayFocus() {
        playPauseButton?.requestFocus()
    }

    fun setFullscreenState(isFullScreen: Boolean) {
        fullScreen = isFullScreen
        updateFullScreenButton()
    }

    /**
     * Returns whether the controller is currently visible.
     */
    val isControllerVisible: Boolean get() = visibilityHandler.isShowing

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Media keys are handled before child views see them; other keys go through normal
        // dispatch.
        return handleKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    fun handleKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        // Returns true for every media key once a player exists, so key-up events are consumed as
        // well.
        if (player == null || !isMediaKey(keyCode)) return false
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                if (player!!.playbackState != Player.STATE_ENDED) player!!.seekForward()
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                player!!.seekBack()
            } else if (event.repeatCount == 0) {
                when (keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK -> togglePlayback(
                        player!!
                    )
                    KeyEvent.KEYCODE_MEDIA_NEXT -> player!!.seekToNext()
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> player!!.seekToPrevious()
                    KeyEvent.KEYCODE_MEDIA_PLAY -> startPlayback(player!!)
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> pausePlayback(player!!)
                }
            }
        }
        return true
    }

    fun performPlayPause() {
        player?.let { togglePlayback(it) }
    }

    /**
     * One object handles player events, scrubbing, button clicks, popup dismissal and volume seek
     * bar changes, turning each into the matching refresh or player command.
     */
    private inner class ComponentListener : Player.Listener, ExoProgressBar.ScrubListener, View.OnClickListener, PopupWindow.OnDismissListener, SeekBar.OnSeekBarChangeListener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            updateBuffering()
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            updateBuffering()
        }

        /**
         * showVolume is recomputed only for non-empty tracks; otherwise the previous value
         * stays. break leaves only the inner loop, and one matching track in any group is enough.
         */
        override fun onTracksChanged(trackGroups: Tracks) {
            if (showVolumeButton && !trackGroups.isEmpty) {
                // show the volume controls only when an audio track is present
                showVolume = false
                for (group in trackGroups.groups) {
                    for (i_track in 0 until group.length) {
                        // A MIME type such as audio/mp4a-latm matches, and any track whose sample
                        // MIME type contains "audio" counts.
                        if (group.getTrackFormat(i_track).sampleMimeType?.contains("audio") == true) {
                            showVolume = true
                            break
                        }
                    }
                }
                updateVolumeControls()
            }
        }

        override fun onEvents(player: Player, events: Player.Events) {
            // Event flags are matched as raw integers, and one onEvents call can run several
            // refreshes in this order.
            if (events.containsAny(4, 5)) {
                updatePlayPauseButton()
            }
            if (events.containsAny(22, 30)) {
                updateVolumeControls()
            }
            if (events.containsAny(4, 5, 7)) {
                updateProgress()
            }
            if (events.containsAny(8, 9, 11, 0, 16, 17, 13)) {
                updateNavigation()
            }
            if (events.containsAny(11, 0, 0)) {
                updateDuration()
            }
        }

        override fun onScrubStart(timeBar: ExoProgressBar, position: Long) {
            // While scrubbing is set, updateProgress does not overwrite the position text.
            // Cancelling the pending hide keeps the bar up during the drag.
            scrubbing = true
            if (showTimeText) {
                positionView?.text = Util.getStringForTime(formatBuilder!!, formatter!!, position)
            }
            visibilityHandler.cancelPendingHide()
        }

        override fun onScrubMove(timeBar: ExoProgressBar, position: Long) {
            if (showTimeText && formatBuilder != null && formatter != null) positionView?.text = Util.getStringForTime(formatBuilder!!, formatter!!, position)
        }

        override fun onScrubStop(timeBar: ExoProgressBar, position: Long, canceled: Boolean) {
            scrubbing = false
            // A cancelled scrub leaves the position unchanged, but the hide timer restarts in both
            // cases.
            if (!canceled) seekTo(position)
            visibilityHandler.scheduleAutoHide()
        }

        override fun onClick(view: View) {
            val player = player ?: return
            // Any click made while a player is set restarts the hide timer before its action runs.
            visibilityHandler.scheduleAutoHide()
            // respond to click event
            if (nextButton === view) {
                // Next is ignored once playback has ended.
                if (player.playbackState != Player.STATE_ENDED) player.seekToNext()
            } else if (previousButton === view) {
                player.seekToPrevious()
            } else if (playPauseButton === view) {
                togglePlayback(player)
            } else if (volumeButton === view) {
                toggleMute(player)
            }
        }

        override fun onDismiss() {
            // Restart the hide timeout
            visibilityHandler.scheduleAutoHide()
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Progress maps back to 0..1, so 50 becomes 0.5. fromUser is not consulted, so any
            // progress change that reaches this callback sets the volume.
            player?.volume = progress.toFloat() / 100
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * Listener notified about playback, visibility, full screen and progress changes.
     */
    interface ControlViewListener {
        /**
         * Fires after play() in startPlayback, on both the click and the key paths.
         */
        fun onPlay()
        /**
         * Fires from notifyVisibilityChanged only when the visibility differs from the last
         * reported value.
         */
        fun onVisibilityChanged(visibility: Int)
        fun onPause()
        /**
         * Fires only from the full screen button click.
         */
        fun onFullScreenModeChanged(isFullScreen: Boolean)
        /**
         * Fires on every progress tick with both positions in milliseconds.
         */
        fun onProgress(current: Long, buffered: Long)
    }

    companion object {
        /**
         * Gates the debug log in onFullScreenClick.
         */
        private val DEBUG = false
    }
}
