/*
 * Shows a video from a wrapped Player on a SurfaceView. A thumbnail ImageView is stacked above it
 * and an optional PlayerControlView sits on top, all as children of one FrameLayout. The aspect
 * ratio comes from a thumb drawable, from width and height hints, or from the player's video size
 * once a first frame is drawn. onMeasure turns that aspectRatio and the numbered resizeMode into
 * surfaceWidth and surfaceHeight, which measureChildViews then applies. Player callbacks hide the
 * thumb once a frame is rendered, playWhenReady is true and the state is READY, and they
 * re-evaluate the controller through updateControllerVisibility. The play and prepare methods
 * clear renderedFirstFrame before starting, and the thumb-loading variants wait for the image
 * loader before they start or prepare.
 */
package com.alsavio.ui

import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.Player.STATE_ENDED
import com.google.android.exoplayer2.Player.STATE_IDLE
import com.google.android.exoplayer2.Player.STATE_READY
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.callback.ImageLoader
import app.player.Player
import de.aiFitness.R
import app.util.isVisible
import app.util.setInvisible
import app.util.setVisible
import audiofocus.MediaUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * Acts as the click listener of its own surface and as a listener of the inner player; setPlayer
 * registers it, and release, detach and destroy unregister it.
 */
open class ExoPlayerView : FrameLayout, View.OnClickListener, com.google.android.exoplayer2.Player.Listener {
    /**
     * App-level wrapper that receives the start, pause, prepare and stop calls; exoPlayer below
     * caches its inner player for state queries and for the controller.
     */
    private var player: Player? = null
    private var cacheEnabled = true
    /**
     * Copied from player.player in setPlayer and nulled in detach; every playback-state check in
     * this class reads this field, not the wrapper.
     */
    private var exoPlayer: com.google.android.exoplayer2.Player? = null
    private var surfaceView: SurfaceView? = null
    private var thumbView: ImageView? = null
    private var controlView: PlayerControlView? = null
    /**
     * Set together with controlsAdded, and only in initController; controlsEnabled gates
     * shouldShowController, while controlsAdded gates the showFor call in togglePlayback.
     */
    private var controlsEnabled = false
    private var controlsAdded = false
    private var autoStart = true
    /**
     * False from each play, prepare or start until onRenderedFirstFrame; while it is false,
     * onVideoSizeChanged drops sizes and maybeHideThumb keeps the thumb.
     */
    private var renderedFirstFrame = false
    /**
     * Timeout handed to the controller whenever it is shown without being pinned; it is read from
     * show_timeout only when use_controller is set.
     */
    private var controlTimeoutMs = 5000L
    /**
     * Selects the sizing rule in onMeasure and calculateSurfaceSize; the labels in those methods
     * name 1 to 5, and any other value makes the surface match the view.
     */
    private var resizeMode = 2
    private var videoWidth = 0
    private var videoHeight = 0
    private var debugUrl: String? = null
    /**
     * Size the SurfaceView is measured to; zero means not computed yet, and measureChildViews then
     * measures no child at all.
     */
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    /**
     * Width over height of the thumb, a hint or the video; 0 means unknown, and every sizing rule
     * then falls back to the view's own size.
     */
    private var aspectRatio = 0f
    private var cornerRadius = 0f
    private var clipPath: Path? = null
    /**
     * Stays null until the first addThumbListener; copy-on-write lets a listener add or remove
     * listeners while the notify loop runs.
     */
    private var thumbListeners: CopyOnWriteArrayList<ThumbListener>? = null

    /*
        constructors
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // In the layout editor only a static preview image is added; no surface, thumb view,
        // controller or player is created, so those fields stay null.
        if (isInEditMode) {
            addDefaultThumb(context)
            return
        }
        // Defaults used when no attributes are given; create_player, stored here, is true by
        // default, and then initPlayer builds a Player at once.
        var playerStartPaused = true
        var useController = true
        var thumb: Drawable? = null
        var thumbScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ExoPlayerView, 0, 0)
            resizeMode = a.getInt(R.styleable.ExoPlayerView_resize_mode, 2)
            playerStartPaused = a.getBoolean(R.styleable.ExoPlayerView_create_player, true)
            autoStart = a.getBoolean(R.styleable.ExoPlayerView_auto_start, true)
            cornerRadius = a.getDimensionPixelSize(R.styleable.ExoPlayerView_corner_radius, 0).toFloat()
            useController = a.getBoolean(R.styleable.ExoPlayerView_use_controller, true)
            thumb = a.getDrawable(R.styleable.ExoPlayerView_thumb)
            // Index 0, 1 or 2 picks FIT_XY, FIT_CENTER or CENTER_INSIDE; -1 or any other value
            // keeps CENTER_CROP.
            val typeIdx = a.getInt(R.styleable.ExoPlayerView_thumb_scale_type, -1)
            if (typeIdx >= 0) {
                when (typeIdx) {
                    0 -> thumbScaleType = ImageView.ScaleType.FIT_XY
                    1 -> thumbScaleType = ImageView.ScaleType.FIT_CENTER
                    2 -> thumbScaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
            if (useController) {
                controlTimeoutMs = a.getInteger(R.styleable.ExoPlayerView_show_timeout, 5000).toLong()
            }
            a.recycle()
        }
        // Added at index 0, so the thumb and the controller, appended after it, draw above the
        // surface.
        surfaceView = SurfaceView(context)
        val surfaceId = View.generateViewId()
        surfaceView!!.id = surfaceId
        surfaceView!!.setOnClickListener(this)
        // setOnClickListener makes a view clickable, so this line must come after it; taps then
        // reach this FrameLayout, made clickable below, whose performClick toggles playback.
        surfaceView!!.isClickable = false
        addView(surfaceView, 0, getDefaultViewLp())
        thumbView = ImageView(context)
        thumbView!!.scaleType = thumbScaleType
        thumbView!!.isClickable = false
        if (thumb != null) {
            thumbView!!.setImageDrawable(thumb)
            // The drawable's intrinsic size sets aspectRatio, so the first measure pass already
            // has a ratio before any video size is known.
            setVideoSize(thumb.intrinsicWidth, thumb.intrinsicHeight)
        }
        addView(thumbView, getDefaultViewLp())
        // Children get focus first, which lets the controller receive D-pad focus; this view takes
        // focus only if no child does.
        this.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS)
        this.isClickable = true
        if (useController) {
            initController(context, attrs)
        }
        // Runs after initController so that setPlayer can bind the new player to the controller
        // and show it.
        initPlayer(context, playerStartPaused)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun addDefaultThumb(context: Context) {
        val thumb = ImageView(context)
        thumb.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.preview_thumb))
        thumb.setBackgroundColor(ContextCompat.getColor(context, R.color.preview_background))
        addView(thumb)
    }

    /**
     * Passes the same attrs through, so the controller reads its own attributes from the same XML
     * element.
     */
    private fun initController(context: Context, attrs: AttributeSet?) {
        controlView = PlayerControlView(context, null, 0, attrs)
        addView(controlView, getDefaultViewLp())
        controlsAdded = true
        controlsEnabled = true
    }

    /**
     * With create_player false no Player exists until setPlayer is called, and the controller is
     * only hidden.
     */
    private fun initPlayer(context: Context, playerStartPaused: Boolean) {
        if (playerStartPaused) {
            setPlayer(Player(context, autoStart, 0))
            return
        }
        hideController()
    }

    /**
     * The same instance returns early, so the view never registers twice. Otherwise the listener
     * moves from the old player to the new one, the surface is attached, and the controller gets
     * the inner player and is forced visible. Passing null unbinds everything, but still forces
     * the controller because shouldShowController returns true without a player.
     */
    fun setPlayer(player: Player?) {
        if (this.player == player) {
            return
        }
        this.player?.removeListener(this)
        this.player = player
        player?.addListener(this)
        this.player?.setVideoSurface(surfaceView)
        exoPlayer = this.player?.player
        controlView?.setPlayer(exoPlayer)
        updateControllerVisibility(true)
    }

    /**
     * Registered only on the surface, which the constructor leaves non-clickable; taps on the view
     * go through performClick instead.
     */
    override fun onClick(v: View?) {
        togglePlayback()
    }

    /**
     * A tap while the controller is hidden toggles play/pause and is consumed; otherwise
     * togglePlayback returns false and the normal click handling runs.
     */
    override fun performClick(): Boolean {
        if (togglePlayback()) {
            return true
        }
        return super.performClick()
    }

    fun showControllerNow() {
        controlView?.resetHideTimeout()
    }

    fun showControls() {
        controlView?.show()
    }

    fun setFullscreenState(stripped: Boolean) {
        controlView?.setFullscreenState(stripped)
    }

    /**
     * Logs only when the thumb was not already visible, so repeated calls stay quiet in debug
     * output.
     */
    fun showThumb() {
        if (DEBUG) {
            if (thumbView?.let { isVisible(it) } != true) {
                Log.d(TAG, "showThumb: $debugUrl $this")
            }
        }
        thumbView?.let { setVisible(it) }
    }

    fun setProgressOffset(i: Int) {
        controlView?.setProgressOffset(i)
    }

    /**
     * Passes autoStart for both flags, so false neither starts nor prepares the player; only the
     * URL and the thumb are set.
     */
    fun playWithThumbAutoStart(
        url: String,
        thumbUrl: String?,
        width: Int,
        height: Int,
        imageLoader: ImageLoader?,
        autoStart: Boolean
    ) {
        playWithThumbFlags(url, thumbUrl, width, height, imageLoader, autoStart, autoStart)
    }

    fun playWithThumb(
        url: String,
        thumbUrl: String?,
        width: Int,
        height: Int,
        imageLoader: ImageLoader?
    ) {
        playWithThumbAutoStart(url, thumbUrl, width, height, imageLoader, true)
    }

    /**
     * One object is registered with both the player and the controller; if either one is missing,
     * that half is skipped without error.
     */
    fun addPlayerControlListener(playerControlListener: PlayerControlListener) {
        player?.addListener(playerControlListener)
        controlView?.addListener(playerControlListener)
    }

    /**
     * During an ad, keys take the default path. Otherwise a D-pad key that arrives while the
     * controller is hidden only reveals the controls and is consumed. For example, the first
     * DPAD_LEFT shows the controls, and only a second press reaches the controller.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (exoPlayer?.isPlayingAd == true) {
            super.dispatchKeyEvent(event)
        } else {
            val isMediaKeyEvent = isMediaKey(event.keyCode)
            if (isMediaKeyEvent) {
                if (controlView?.isControllerVisible == false) {
                    updateControllerVisibility(true)
                    return true
                }
            }
            // The controller gets the key first; if it or the normal dispatch handles the key, the
            // controller is shown again with a fresh timeout setting.
            if (dispatchToController(event) || super.dispatchKeyEvent(event)) {
                updateControllerVisibility(true)
                true
            } else {
                // An unhandled D-pad key still shows the controls but returns false, so the key
                // keeps travelling to the parents.
                if (isMediaKeyEvent && controlView != null) {
                    updateControllerVisibility(true)
                }
                false
            }
        }
    }

    /**
     * The event is consumed only when both a controller and a player exist, and its only effect is
     * to show the controls.
     */
    override fun onTrackballEvent(ev: MotionEvent?): Boolean {
        if (controlView == null || exoPlayer == null) {
            return false
        }
        updateControllerVisibility(true)
        return true
    }

    /**
     * Mirrors the container's visibility onto the surface view itself, so hiding this view also
     * hides the surface.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        surfaceView?.visibility = visibility
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (DEBUG) Log.d(
            TAG,
            "onMeasure: " + View.MeasureSpec.toString(widthMeasureSpec) + " " +
                    View.MeasureSpec.toString(heightMeasureSpec) + " " + debugUrl + " " +
                    ResizeMode.describe(resizeMode)
        )
        var childrenFillView = false
        // The specs are passed through unchanged; the calculateSurfaceSize call at the end then
        // gives the surface the full measured size.
        if (resizeMode == 1) {
            // FILL
            if (DEBUG) Log.d(TAG, "onMeasure: FILL $debugUrl")
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        } else if (resizeMode == 4 &&
            View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY &&
            View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY
        ) {
            // CENTER_CROP: the surface fits inside the view
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            val height = View.MeasureSpec.getSize(heightMeasureSpec)
            if (DEBUG) Log.d(
                TAG,
                "onMeasure: CENTER_CROP $debugUrl $width $height $aspectRatio"
            )
            // Example: a 1000x500 view with ratio 16/9 (about 1.78) gives 2.0 > 1.78, so the
            // surface becomes 888x500 and is letterboxed inside the view; a 500x500 view gives
            // 500x281.
            if (aspectRatio > 0f) {
                if (width.toFloat() / height > aspectRatio) {
                    surfaceHeight = height
                    surfaceWidth = (height * aspectRatio).toInt()
                } else {
                    surfaceWidth = width
                    surfaceHeight = (width / aspectRatio).toInt()
                }
            } else {
                surfaceWidth = width
                surfaceHeight = height
            }
            setMeasuredDimension(width, height)
            childrenFillView = true
        } else if (resizeMode != 5) {
            // Reached by mode 4 without two exact specs and by every mode except 1 and 5. The
            // surface is recomputed from the width alone only when the height is unconstrained or
            // no height is known yet; otherwise the surfaceHeight from an earlier pass is kept.
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED || surfaceHeight == 0) {
                if (DEBUG) Log.d(TAG, "onMeasure: 3 $debugUrl")
                calculateSurfaceSize(width, 0)
            }
            if (resizeMode == 2) {
                // the view takes the height of the surface
                if (DEBUG) Log.d(TAG, "onMeasure: FIT_WIDTH_VIEW $debugUrl $surfaceHeight")
                // Example: width 1080 with ratio 16/9 gives surfaceHeight 607 via
                // calculateSurfaceSize(1080, 0), so the view measures 1080x607 whatever height the
                // parent offered.
                setMeasuredDimension(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(surfaceHeight, View.MeasureSpec.EXACTLY)
                )
            } else {
                if (DEBUG) Log.d(TAG, "onMeasure: 5 $debugUrl")
                setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            // CENTER_CROP_NEW: the surface covers the whole view
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            val height = View.MeasureSpec.getSize(heightMeasureSpec)
            if (DEBUG) Log.d(
                TAG,
                "onMeasure: CENTER_CROP_NEW $debugUrl $width $height $aspectRatio"
            )
            // Example: a 500x500 view with ratio 16/9 gives 1.0 < 1.78, so the surface becomes
            // 888x500, wider than the view; centered by its gravity, it overhangs by 194 px on
            // each side and the FrameLayout's child clipping cuts that off.
            if (aspectRatio > 0f) {
                if (width.toFloat() / height < aspectRatio) {
                    surfaceHeight = height
                    surfaceWidth = (height * aspectRatio).toInt()
                } else {
                    surfaceWidth = width
                    surfaceHeight = (width / aspectRatio).toInt()
                }
            } else {
                surfaceWidth = width
                surfaceHeight = height
            }
            setMeasuredDimension(width, height)
            childrenFillView = true
        }
        // Runs for every branch with the final size. For modes 4 and 5 it repeats the same
        // formula; for FILL and unlisted modes it makes the surface match the view; for FIT_WIDTH
        // it may shrink the surface to fit the measured height.
        calculateSurfaceSize(measuredWidth, measuredHeight)
        measureChildViews(childrenFillView)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With radius 0 the old path is left as it is, because draw ignores it then; otherwise the
        // same Path object is reset and refilled, just as rebuildClipPath does.
        if (cornerRadius == 0f) {
            return
        }
        val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        val path = clipPath
        if (path == null) {
            clipPath = Path()
        } else {
            path.reset()
        }
        clipPath?.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    /**
     * MATCH_PARENT with CENTER gravity: FrameLayout places each child in the middle, so a surface
     * smaller or larger than the view stays centered.
     */
    private fun getDefaultViewLp(): FrameLayout.LayoutParams {
        val res = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        res.gravity = Gravity.CENTER
        return res
    }

    // Measures the surface with the computed surface size; the thumb either fills the view or matches the surface.
    private fun measureChildViews(childrenFillView: Boolean) {
        // Until a surface size exists no child is measured, not even the controller.
        if (surfaceWidth == 0 || surfaceHeight == 0) {
            return
        }
        if (DEBUG) Log.d(TAG, "ch.meas-> $surfaceWidth $surfaceHeight")
        val surfaceWidthSpec = View.MeasureSpec.makeMeasureSpec(surfaceWidth, View.MeasureSpec.EXACTLY)
        val surfaceHeightSpec = View.MeasureSpec.makeMeasureSpec(surfaceHeight, View.MeasureSpec.EXACTLY)
        val viewWidthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
        val viewHeightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == surfaceView) {
                child.measure(surfaceWidthSpec, surfaceHeightSpec)
            } else if (child == thumbView) {
                if (childrenFillView) {
                    child.measure(viewWidthSpec, viewHeightSpec)
                } else {
                    child.measure(surfaceWidthSpec, surfaceHeightSpec)
                }
            } else {
                // Any other child, such as the controller, always fills the whole view.
                child.measure(viewWidthSpec, viewHeightSpec)
            }
        }
    }

    /**
     * controlVisible holds only when the controller is showing with a timeout of 0 or less, that
     * is, pinned. Example: while paused the controller is pinned with timeout 0; on resume,
     * onPlayWhenReadyChanged calls this with false, controlVisible is true, so it is re-shown with
     * controlTimeoutMs. A controller that is showing with a positive timeout is left alone unless
     * forced.
     */
    private fun updateControllerVisibility(isForce: Boolean) {
        if (controlView == null) {
            return
        }
        var controlVisible = controlView?.isControllerVisible == true && (controlView?.showTimeoutMs
            ?: 0L) <= 0L
        val showAlways = shouldShowController()
        if (isForce || controlVisible || showAlways) {
            showControllerWithTimeout(showAlways)
        }
    }

    private fun showControllerWithTimeout(isAlwaysShowController: Boolean) {
        controlView?.showTimeoutMs = if (isAlwaysShowController) 0L else controlTimeoutMs
        controlView?.show()
    }

    /**
     * Without an inner player the controller always counts as needed. Otherwise it is pinned only
     * when controls exist, a timeline is loaded, and the player is idle, ended or not set to play;
     * a paused, loaded clip returns true, a playing one false.
     */
    private fun shouldShowController(): Boolean {
        if (exoPlayer == null) {
            return true
        }
        val playbackState = exoPlayer!!.playbackState
        return controlsEnabled && !exoPlayer!!.currentTimeline.isEmpty && (playbackState == STATE_IDLE || playbackState == STATE_ENDED || exoPlayer?.playWhenReady == false)
    }

    /**
     * Hidden controller: play/pause is toggled and true is returned. Visible controller:
     * showFor(-1) is sent when controls were added, and false lets performClick fall through to
     * the default handling.
     */
    private fun togglePlayback(): Boolean {
        if (controlView == null || exoPlayer == null) {
            return false
        }
        if (controlView?.isControllerVisible == false) {
            controlView?.performPlayPause()
            return true
        }
        if (controlsAdded) {
            controlView?.showFor(-1)
        }
        return false
    }

    /**
     * Modes 4 and 5 keep the previous surface size when the ratio or either dimension is not
     * positive, which is why onMeasure's call with height 0 changes nothing for them.
     */
    private fun calculateSurfaceSize(width: Int, height: Int) {
        when (resizeMode) {
            // CENTER_CROP_NEW
            5 -> {
                if (aspectRatio > 0 && width > 0 && height > 0) {
                    if (width / height.toFloat() < aspectRatio) {
                        surfaceHeight = height
                        surfaceWidth = (height * aspectRatio).toInt()
                    } else {
                        surfaceWidth = width
                        surfaceHeight = (width / aspectRatio).toInt()
                    }
                }
                if (DEBUG) Log.d(
                    TAG, "calculateSurfaceSize CENTER_CROP_NEW: " + debugUrl + " "
                            + surfaceWidth + " " + surfaceHeight
                )
                return
            }
            // CENTER_CROP
            4 -> {
                if (aspectRatio > 0 && width > 0 && height > 0) {
                    if (width / height.toFloat() > aspectRatio) {
                        surfaceHeight = height
                        surfaceWidth = (height * aspectRatio).toInt()
                    } else {
                        surfaceWidth = width
                        surfaceHeight = (width / aspectRatio).toInt()
                    }
                }
                if (DEBUG) Log.d(
                    TAG,
                    "calculateSurfaceSize CENTER_CROP: $debugUrl $surfaceWidth $surfaceHeight"
                )
                return
            }
            // FIT_WIDTH
            2, 3 -> {
                if (DEBUG) Log.d(
                    TAG, "calculateSurfaceSize FIT_WIDTH start: " + debugUrl + " "
                            + width + " " + height + " " + aspectRatio
                )
                // Example: width 1080, height 500, ratio 16/9 gives surfaceHeight 607, which
                // exceeds 500, so it is capped to 500 and the width becomes 888. Height 0 skips
                // the cap, and with ratio 0 the given height is used as is.
                surfaceWidth = width
                surfaceHeight = if (aspectRatio > 0) (width / aspectRatio).toInt() else height
                if (height in 1 until surfaceHeight) {
                    surfaceHeight = height
                    surfaceWidth = (height * aspectRatio).toInt()
                }
                if (DEBUG) Log.d(
                    TAG, "calculateSurfaceSize FIT_WIDTH end: " + debugUrl + " "
                            + surfaceWidth + " " + surfaceHeight
                )
                return
            }

            else -> {}
        }
        // Mode 1 and unlisted modes: the surface takes exactly the size passed in.
        surfaceWidth = width
        surfaceHeight = height
        if (DEBUG) Log.d(
            TAG,
            "calculateSurfaceSize4: " + debugUrl + " " + width + " " + height
        )
    }

    // D-pad keys, diagonals included
    @SuppressLint("InlinedApi")
    private fun isMediaKey(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_UP_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_UP_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
    }

    private fun dispatchToController(event: KeyEvent): Boolean {
        return controlView != null && controlView?.handleKeyEvent(event) == true
    }

    private fun hideController() {
        controlView?.showFor(-1)
    }

    // Hides the thumb once the first frame is rendered and playback is ready.
    private fun maybeHideThumb(playWhenReady: Boolean?, playbackState: Int?) {
        // Each of the three conditions can be the last to become true: a frame, playWhenReady, or
        // the state. So this check runs from onRenderedFirstFrame, onPlayWhenReadyChanged and
        // onPlaybackStateChanged, and whichever comes last hides the
        // thumb.
        if (renderedFirstFrame && playWhenReady == true && playbackState == STATE_READY) {
            hideThumb()
        }
    }

    /**
     * Only the state arrives with this callback, so playWhenReady is read from the player; the
     * controller is re-evaluated without forcing it.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (DEBUG) Log.d(
            TAG,
            "onPlaybackStateChanged: $debugUrl " + MediaUtils.stateName(playbackState) + " " + this
        )
        maybeHideThumb(exoPlayer?.playWhenReady, playbackState)
        updateControllerVisibility(false)
    }

    override fun onRenderedFirstFrame() {
        if (DEBUG) Log.d(
            TAG, "onRenderedFirstFrame " + debugUrl + " " + exoPlayer?.playWhenReady + " " + this
        )
        // This must be set before onVideoSizeChanged() is called below, because it drops every size that arrives
        // before the first frame.
        renderedFirstFrame = true
        val videoSize = exoPlayer?.videoSize
        if (videoSize != null) {
            onVideoSizeChanged(videoSize)
        }
        maybeHideThumb(exoPlayer?.playWhenReady, exoPlayer?.playbackState)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (VideoSize.UNKNOWN == videoSize) {
            return
        }
        // Until the first frame, the ratio from the thumb or the size hints stays in effect. onRenderedFirstFrame
        // replays the current size once a frame is drawn.
        if (!renderedFirstFrame) {
            return
        }
        // Compared with the last stored size, which may come from the thumb or a hint; a matching
        // video size returns before any ratio work.
        if (videoWidth == videoSize.width && videoHeight == videoSize.height) {
            return
        }
        if (DEBUG) Log.d(
            TAG, "onVideoSizeChanged " + debugUrl + " " + videoSize.width
                    + " x " + videoSize.height
        )
        videoWidth = videoSize.width
        videoHeight = videoSize.height
        val oldAspectRatio = aspectRatio
        aspectRatio = videoWidth.toFloat() / videoHeight
        if (oldAspectRatio == aspectRatio) {
            return
        }
        // Example: old ratio 1.7778 and new 1.7800 give |0.9988 - 1| ≈ 0.0012, under 0.01, so no
        // layout is requested, although aspectRatio already holds the new value for the next pass.
        // From an unknown ratio of 0 the deformation is 1, so layout is requested.
        val aspectDeformation = abs(oldAspectRatio / aspectRatio - 1)
        val aspectChanged = aspectDeformation > 0.01
        if (aspectChanged) {
            requestLayout()
        }
    }

    /**
     * playWhenReady comes from the callback and the state from the player, the mirror image of
     * onPlaybackStateChanged.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        maybeHideThumb(playWhenReady, exoPlayer?.playbackState)
        updateControllerVisibility(false)
    }

    companion object {
        private const val TAG = "DBG.ExoPlayerView"
        /**
         * With DEBUG false, none of the Log blocks in this class run.
         */
        private const val DEBUG = false
    }

    /**
     * Label used only in debug logs; the play and prepare methods overwrite it.
     */
    var mDebugUrl: String?
        get() = debugUrl
        set(value) {
            debugUrl = value
        }

    /**
     * Stores the size and its ratio without requesting layout, so the new ratio applies on the
     * next measure pass. Because videoWidth and videoHeight are overwritten, a later
     * onVideoSizeChanged with the same numbers returns early.
     */
    private fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        aspectRatio = videoWidth.toFloat() / videoHeight
    }

    fun suspendPlayer() {
        player?.resume()
    }

    fun resumePlayer() {
        player?.start()
    }

    fun pausePlayer() {
        player?.pause()
    }

    fun stopPlayer() {
        stopPlayerInternal()
        restartPlayback()
    }

    fun isPlayerIdle(): Boolean {
        // No player counts as idle, while isPlayerPlaying below counts it as not playing.
        return (player?.isPaused) ?: true
    }

    fun isPlayerPlaying(): Boolean {
        return (player?.player?.isPlaying) ?: false
    }

    /**
     * Both flags default to false and are forwarded unchanged to the wrapper's stop.
     */
    fun stopPlayerInternal(resetState: Boolean = false, releaseRenderers: Boolean = false) {
        player?.stop(resetState, releaseRenderers)
    }

    @Deprecated("Deprecated")
    fun recreatePlayer() {
        // Acts only while autoStart is false: it turns autoStart on, releases any current player
        // and binds a fresh one, which setPlayer accepts because release has already nulled the
        // old reference.
        if (autoStart) {
            return
        }
        autoStart = true
        if (player != null) {
            release()
        }
        setPlayer(Player(context, autoStart, 0))
    }

    fun release() {
        // Releases the player and drops the thumb listeners by nulling the list; exoPlayer and the
        // controller's binding are left as they are, unlike in detach and destroy.
        player?.removeListener(this)
        player?.release()
        player = null
        thumbListeners?.clear()
        thumbListeners = null
    }

    /**
     * Hands the shared player back without releasing it, so another view can take it over.
     */
    fun detach() {
        // Clears both player references and the controller's player, so the playback calls on this
        // view do nothing until setPlayer binds a player again.
        player?.removeListener(this)
        player = null
        exoPlayer = null
        controlView?.setPlayer(null)
    }

    fun destroy() {
        // Like release, but it also lets the controller release its player, and it keeps the
        // emptied listener list, which addThumbListener then reuses.
        player?.removeListener(this)
        player?.release()
        player = null
        controlView?.releasePlayer()
        thumbListeners?.clear()
    }

    fun setRepeatMode(rpMode: Int) {
        player?.setRepeatMode(rpMode)
    }

    fun setResizeMode(resize_mode: Int) {
        // The same value returns early, so no layout pass is requested.
        if (resizeMode == resize_mode) {
            return
        }
        resizeMode = resize_mode
        requestLayout()
    }

    fun setAutoStart(autoStart: Boolean) {
        this.autoStart = autoStart
        // The same flag is also passed to the player's setAudioEnabled and the controller's
        // setVolumeControlsShown, so all three change together.
        player?.setAudioEnabled(autoStart)
        controlView?.setVolumeControlsShown(autoStart)
    }

    /** false: this view's videos are read from the network, past the player cache. */
    fun setCacheEnabled(enabled: Boolean) {
        // Only stored here; it reaches the player in playWithThumbFlags and prepareUrl, so it must
        // be set before those calls to apply.
        cacheEnabled = enabled
    }

    fun setPlayInLoop(loop: Boolean) {
        player?.setRepeatEnabled(loop)
    }

    fun setCorners(corners: Float) {
        cornerRadius = corners
        // Rebuilds the path for the current size; before the first layout that size is 0x0, and
        // onSizeChanged rebuilds the path once a real size arrives.
        if (cornerRadius != 0f) rebuildClipPath(width, height)
        invalidate()
    }

    private fun rebuildClipPath(w: Int, h: Int) {
        val path = clipPath ?: Path().also { clipPath = it }
        path.reset()
        path.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        if (cornerRadius == 0f || clipPath == null) {
            super.draw(canvas)
            return
        }

        // Clipping in draw, not onDraw, also clips the children drawn through this canvas; save
        // and restore keep the clip from leaking into whatever the parent draws next.
        canvas.save()

        val rect = clipPath as Path
        canvas.clipPath(rect)

        super.draw(canvas)

        canvas.restore()
    }

    fun seekTo(percent: Long) {
        // 0 resets the controller's hide timeout; any other value is passed to showFor unchanged.
        if (percent == 0L) {
            controlView?.resetHideTimeout()
        } else {
            controlView?.showFor(percent)
        }
    }

    fun playUrl(url: String?) {
        if (url == null) return
        playUri(Uri.parse(url))
    }

    fun playUri(uri: Uri) {
        // Clearing renderedFirstFrame keeps the thumb up until the new source draws a frame;
        // unlike the URL methods, this one does not push cacheEnabled to the player.
        debugUrl = MediaUtils.stripUri(uri)
        if (DEBUG) Log.d(
            TAG, "play: $debugUrl $this"
        )
        renderedFirstFrame = false
        player?.play(uri)
    }

    fun playWithThumbFlags(
        url: String,
        thumbUrl: String?,
        width: Int,
        height: Int,
        imageLoader: ImageLoader?,
        autoStart: Boolean,
        autoPrepare: Boolean,
    ) {

        debugUrl = MediaUtils.stripUrlPrefixes(url)
        if (DEBUG) Log.d(
            TAG,
            "play: $debugUrl autostart $autoStart autoPrepare $autoPrepare"
        )
        // The cache flag is set before the URL; starting or preparing is left to loadThumbAndPlay,
        // which may wait for the thumb.
        player?.cacheEnabled = cacheEnabled
        player?.setUrl(url)

        loadThumbAndPlay(thumbUrl, width, height, imageLoader, autoStart, autoPrepare)
    }

    fun loadThumbAndPlay(
        thumbUrl: String?, width: Int, height: Int, imageLoader: ImageLoader?, autoStart: Boolean,
        autoPrepare: Boolean,
    ) {
        // Size hints set the ratio right away, before any thumb has loaded.
        if (width > 0 && height > 0) {
            setVideoSize(width, height)
        }
        // With no thumb URL, thumb view or loader, no thumb is loaded and the start or prepare
        // step runs here at once.
        if (thumbUrl == null || thumbUrl.isEmpty() || thumbView == null || imageLoader == null) {
            if (autoStart) {
                restartPlayback()
            } else if (autoPrepare) {
                renderedFirstFrame = false
                player?.prepare(true)
            }
            return
        }
        if (debugUrl == null) {
            debugUrl = MediaUtils.stripUrlPrefixes(thumbUrl)
        }
        // The start or prepare step waits for this callback, so the thumb's ratio is in place
        // before playback begins. A failed load reports 0x0 to the listeners and still starts or
        // prepares.
        imageLoader.loadDrawable(thumbUrl) { drawable ->
            if (drawable != null) {
                setVideoSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
                if (DEBUG) Log.d(
                    TAG,
                    "loadThumb.  end: " + MediaUtils.stripUrlPrefixes(thumbUrl) + " w:" + videoWidth + " h:" + videoHeight + " a:" + aspectRatio + " " + this + " autostart: " + autoStart + " autoPrepare: " + autoPrepare
                )
                thumbView?.setImageDrawable(drawable)
                thumbListeners?.let { list ->
                    for (thumbListener in list) {
                        thumbListener.onThumbSizeChanged(videoWidth, videoHeight)
                    }
                }
            } else {
                thumbListeners?.let { list ->
                    for (thumbListener in list) {
                        thumbListener.onThumbSizeChanged(0, 0)
                    }
                }
            }
            // autoStart wins over autoPrepare; with both false, only the thumb is updated.
            if (autoStart) {
                restartPlayback()
            } else if (autoPrepare) {
                renderedFirstFrame = false
                player?.prepare(true)
            }
        }
    }

    fun prepareUrl(url: String, autoStart: Boolean = false) {
        debugUrl = MediaUtils.stripUrlPrefixes(url)
        if (DEBUG) Log.d(
            TAG, "prepare: $debugUrl autostart $autoStart "
        )
        player?.cacheEnabled = cacheEnabled
        player?.setUrl(url)
        // Unlike playWithThumbFlags, no thumb is involved, so the start or prepare step happens at
        // once.
        if (autoStart) {
            restartPlayback()
        } else {
            renderedFirstFrame = false
            player?.prepare(true)
        }
    }

    private fun restartPlayback() {
        // Cleared so the thumb is hidden again only after the restarted source renders a frame.
        renderedFirstFrame = false
        player?.start()
    }

    /**
     * The list is created on first use; adding the same listener twice makes it fire twice.
     */
    fun addThumbListener(thumbListener: ThumbListener) {
        if (thumbListeners == null) {
            thumbListeners = CopyOnWriteArrayList()
        }
        thumbListeners?.add(thumbListener)
    }

    /**
     * Same thumb handling as loadThumbAndPlay, but it never starts or prepares playback and
     * applies no size hints.
     */
    fun loadThumbnail(thumbUrl: String?, imageLoader: ImageLoader?) {
        if (thumbUrl == null || thumbUrl.isEmpty() || thumbView == null ||
            imageLoader == null
        ) {
            return
        }
        if (debugUrl == null) {
            debugUrl = MediaUtils.stripUrlPrefixes(thumbUrl)
        }
        if (DEBUG) Log.d(TAG, "loadThumb. start: $debugUrl")
        imageLoader.loadDrawable(thumbUrl) { drawable ->
            if (drawable != null) {
                setVideoSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
                if (DEBUG) Log.d(
                    TAG,
                    "loadThumb.  end: " + debugUrl + " w:" + videoWidth + " h:" + videoHeight + " a:" + aspectRatio + " " + this
                )
                thumbView?.setImageDrawable(drawable)
                thumbListeners?.let { list ->
                    for (thumbListener in list) {
                        thumbListener.onThumbSizeChanged(videoWidth, videoHeight)
                    }
                }
            } else {
                thumbListeners?.let { list ->
                    for (thumbListener in list) {
                        thumbListener.onThumbSizeChanged(0, 0)
                    }
                }
            }
        }
    }

    fun setThumb(value: Drawable?, andRecalcSize: Boolean = true) {
        thumbView?.setImageDrawable(value)
        if (andRecalcSize) {
            // A null drawable falls back to 1x1, giving a ratio of 1; andRecalcSize false keeps
            // the current ratio.
            setVideoSize(value?.intrinsicWidth ?: 1, value?.intrinsicHeight ?: 1)
        }
    }

    /**
     * Called by maybeHideThumb once all three conditions hold; showThumb brings the thumb back.
     */
    fun hideThumb() {
        if (DEBUG) {
            if (thumbView != null && thumbView!!.visibility != INVISIBLE) {
                Log.d(TAG, "hideThumb: $debugUrl $this")
            }
        }
        thumbView?.let { setInvisible(it) }
    }

    /**
     * Lets one object go to addPlayerControlListener and be registered with both the player and
     * the controller.
     */
    interface PlayerControlListener : com.google.android.exoplayer2.Player.Listener, PlayerControlView.ControlViewListener
    interface ThumbListener {
        /**
         * Receives the thumb's intrinsic size after each load, or 0, 0 when the loader returns no
         * drawable.
         */
        fun onThumbSizeChanged(thumbWidth: Int, thumbHeight: Int)
    }
}
