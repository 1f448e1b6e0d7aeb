/*
 * Shares one Player instance among ExoPlayerView items of a recycled list, so that only the view
 * in playerView holds it at a time. updateStreamState and updateVideoState each resolve a URL for
 * a view, then take one of three paths: if the image prefetch failed, show the thumbnail and
 * controls and stop the view; if asked to play, hand the player to the view and play; otherwise
 * pause or stop that view. Before a different view gets the player, the previous one is paused or
 * stopped, shown as a thumbnail and detached.
 */
package app.player3

import android.content.Context
import android.util.Log
import app.player.Player
import audiofocus.MediaUtils
import com.alsavio.ui.ExoPlayerView
import de.lorletec.api.modelnoproguard.activity.BaseModel
import de.lorletec.core.model.courses.Livestream
import de.lorletec.model.common.Image
import de.lorletec.ui.home.model.StreamItem
import app.feed.ServiceUrls

class RecyclerExoPlayer(context: Context, @JvmField var autoPlay: Boolean) {

    private var currentUrl: String? = null
    private var playerView: ExoPlayerView? = null
    private val player = Player(context, true, 0)

    init {
        // Each time playback turns ready while playWhenReady is true, the attached view is sought
        // to 1000, so this also fires after later rebuffering.
        player.addListener(object : com.google.android.exoplayer2.Player.Listener {

            override fun onPlayerStateChanged(b: Boolean, i: Int) {
                if (b && i == com.google.android.exoplayer2.Player.STATE_READY) {
                    playerView?.seekTo(1000)
                }
            }

        })
    }

    val isPlaying: Boolean
        get() = if (playerView != null) {
            playerView!!.isPlayerPlaying()
        } else false

    fun pause() {
        if (playerView != null) {
            playerView!!.pausePlayer()
        }
    }

    /**
     * With a view attached, release goes only through the view and clears playerView, and the
     * shared player is released directly only when no view holds it.
     */
    fun release() {
        if (playerView != null) {
            playerView!!.release()
            playerView = null
        } else {
            player.release()
        }
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun updateStreamState(play: Boolean, newView: ExoPlayerView, streamItem: StreamItem, video: Image, serviceUrls: ServiceUrls?) {
        // check if the stream is a livestream without a video URL (and if so, take the livestream URL)
        val hasLivestream = streamItem.isSourceLivestream && video.url == null && streamItem.mTarget != null && (streamItem.mTarget as BaseModel).source_object != null

        if (hasLivestream) {
            val livestream = (streamItem.mTarget as BaseModel).source_object as Livestream
            // currentUrl stays null when serviceUrls is null, and that null is still handed to
            // playUrl.
            currentUrl = serviceUrls?.getLivestreamUrl(livestream.refId, livestream.project)
        } else {
            currentUrl = video.url
        }

        if (video.imagePrefetchFailed) {
            if (DEBUG) Log.d("DBG.RecyclerExoPlayer", "updateState:" + MediaUtils.stripUrlPrefixes(currentUrl) + " -> imagePrefetchFailed")
            newView.showThumb()
            newView.showControls()
            newView.stopPlayerInternal(true)
        } else if (play) {
            if(DEBUG) Log.d("DBG.RecyclerExoPlayer", "updateState:" + MediaUtils.stripUrlPrefixes(currentUrl) + " -> play")
            // Comparing by reference, asking the same view to play again skips the handoff and
            // only re-sets the player, auto-start flag and URL.
            if (playerView != newView) {
                if (playerView != null) {
                    playerView!!.pausePlayer()
                    playerView!!.showThumb()
                    playerView!!.detach()
                }
                playerView = newView
            }
            if (playerView != null) {
                playerView!!.setPlayer(player)
                // Note: livestreams start automatically regardless of the setting
                playerView!!.setAutoStart(if (!autoPlay || hasLivestream) true else false)
                playerView!!.playUrl(currentUrl)
            }
        } else {
            if(DEBUG) Log.d("DBG.RecyclerExoPlayer", "updateState:" + MediaUtils.stripUrlPrefixes(currentUrl) + " -> pause")
            // Only newView is paused; playerView keeps its reference, so isPlaying and pause still
            // act on it.
            newView.pausePlayer()
        }
    }

    /**
     * Unlike updateStreamState, the URL is always video.url, the outgoing view is stopped rather
     * than paused, and auto-start is always false.
     */
    fun updateVideoState(play: Boolean, newView: ExoPlayerView, video: Image) {
        currentUrl = video.url
        if (video.imagePrefetchFailed) {
            if (DEBUG) Log.d("DBG.RecyclerExoPlayer", "updateState:" + MediaUtils.stripUrlPrefixes(currentUrl) + " -> imagePrefetchFailed")
            newView.showThumb()
            newView.showControls()
            newView.stopPlayerInternal(true, true)
        } else if (play) {
            if (DEBUG) Log.d("DBG.RecyclerExoPlayer", "updateState:" + MediaUtils.stripUrlPrefixes(currentUrl) + " -> play")
            if (playerView != newView) {
                if (playerView != null) {
                    playerView!!.stopPlayerInternal(true, true)
                    playerView!!.showThumb()
                    playerView!!.detach()
                }
                playerView = newView
            }
            if (playerView != null) {
                playerView!!.setPlayer(player)
                // Note: videos never start automatically
                playerView!!.setAutoStart(false)
                playerView!!.playUrl(currentUrl)
            }
        } else {
            if (DEBUG) Log.d("DBG.RecyclerExoPlayer", "updateState:" + MediaUtils.stripUrlPrefixes(currentUrl) + " -> stop")
            // Stopping here leaves playerView unchanged, so a later release still goes through
            // this view.
            newView.stopPlayerInternal(true, true)
        }
    }

    companion object {
        private const val DEBUG = false
    }
}
