/*
 * Drives an ExoPlayerView, playing either a given video or one item of a list chosen by index.
 * Each play passes the video's url, thumbnail url and size with a shared image loader. The
 * callback passed to load runs whenever the player reports a thumbnail size change.
 */
package ui.fitness

import android.content.Context

import com.alsavio.ui.ExoPlayerView

import de.lorletec.core.model.VideoSimple

import app.util.ContextDimensions

import app.util2.AvatarLoader

import app.callback.SuccessCallback

import com.bumptech.glide.request.RequestOptions

import kotlin.jvm.JvmOverloads

internal class VideoPlayerController(context: Context, mPlayer: ExoPlayerView) {

    private val player: ExoPlayerView = mPlayer

    private var videos: ArrayList<VideoSimple>? = null

    private val mediaLoader: AvatarLoader
    private var currentVideo: VideoSimple? = null

    /**
     * With index 2 in a list of 3, the result is 0, and a null or empty list also gives 0.
     */
    fun getNextIndex(): Int = videos?.takeIf { it.isNotEmpty() }?.let {
        val index = currentIndex + 1
        if (index >= it.size) 0 else index
    } ?: 0

    // A video counts as new when its url differs from the current one
    fun isNewVideo(newVideo: VideoSimple): Boolean {
        // Nothing has been loaded yet, so any video counts as new.
        if (currentVideo == null) {
            return true
        }
        return !currentVideo?.url.equals(newVideo.url)
    }

    fun isPlaying(): Boolean = player.isPlayerIdle()
    fun isPaused(): Boolean = player.isPlayerPlaying()

    fun release() {
        player.pausePlayer()
    }


    /**
     * Stays -1 until an item is played or set, so getNextIndex gives 0 at first.
     */
    private var currentIndex: Int = -1

    private var listener: SuccessCallback? = null

    init {
        player.addThumbListener(object : ExoPlayerView.ThumbListener {
            override fun onThumbSizeChanged(width: Int, height: Int) {
                listener?.onSuccess()
            }
        })
        // The loader fits thumbnails to the screen width.
        val width = ContextDimensions.screenWidthContext(context)
        val options128x66 = RequestOptions().fitCenter().override(width, Int.MIN_VALUE)
        mediaLoader = AvatarLoader(context, options128x66)

    }

    /**
     * video must not be null. The listener replaces any earlier one, and playItem keeps it.
     */
    fun load(video: VideoSimple?, autoStart: Boolean, listener: SuccessCallback?) {
        currentVideo = video
        this.listener = listener
        player.playWithThumbFlags(video!!.url, currentVideo!!.thumbUrl, currentVideo!!.width, currentVideo!!.height, mediaLoader, autoStart, true)
    }

    fun selectItem(index: Int) {
        playItem(index)
    }

    fun play() {
        player.suspendPlayer()
    }

    fun reset() {
        player.hideThumb()
        player.suspendPlayer()
    }

    fun stop() {
        player.recreatePlayer()
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    fun setVideos(videos: ArrayList<VideoSimple>?) {
        this.videos = videos
    }

    fun setRepeatMode(repeatModeAll: Int) {
        player.setRepeatMode(repeatModeAll)
    }

    fun setVisibility(visibility: Int) {
        player.setVisibility(visibility)
    }

    @JvmOverloads
    fun playItem(index: Int, autoStart: Boolean = false) {
        // Does nothing for a null or empty list. For an item whose url is null or empty, nothing
        // plays, but the index and the current video are still updated. index must lie within the
        // list.
        videos?.takeIf { it.isNotEmpty() }?.let {
            currentIndex = index

            currentVideo = it[index]

            currentVideo?.url?.takeIf { it.isNotEmpty() }?.let {
                with(currentVideo) {
                    player.playWithThumbFlags(this!!.url, this.thumbUrl, this.width, this.height, mediaLoader, autoStart, true)
                }
            }
        }
    }

    fun showControls() {
        player.showControls()
    }

}
