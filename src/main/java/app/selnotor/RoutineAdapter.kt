/*
 * Shows RoutineDay items as pages one screen wide, each holding either a video player or an image.
 * Media are sized from the screen width and the height passed in by the dialog. The dialog calls
 * attachRecyclerView after creating the list, so playItemAt and pauseCurrentItem can find the
 * holder at a position, and it calls detach when its view goes away. Every view holder adds its
 * player to a shared set, and detach releases them all.
 */
package app.selnotor

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.GlideImageLoader
import app.paging.RecyclerAdapterHelper
import app.routine.RoutineDay
import androidx.annotation.Keep
import app.util.ContextDimensions
import app.util.setGone
import app.util.setVisible
import app.util2.AvatarLoader
import app.util2.DrawableUtils
import com.bumptech.glide.request.RequestOptions
import com.alsavio.ui.ExoPlayerView
import de.aiFitness.R
import layout.Dimensions

class RoutineAdapter(private val fragment: Fragment, routines: List<RoutineDay>,
                              itemHeight: Int) :
            RecyclerAdapterHelper.BaseQuickAdapter<RoutineDay, RoutineAdapter.RoutineViewHolder>(
                    R.layout.view_item_current_day_routine) {
    private val imageLoader: GlideImageLoader = GlideImageLoader(fragment.requireContext(), true, false)
    private val itemWidth: Int
    private val mediaSizer: Dimensions
    /**
     * Being a set, it stores each player only once no matter how often it is added, and it keeps
     * insertion order.
     */
    private val players: MutableSet<ExoPlayerView> = LinkedHashSet()
    private val requestManager: AvatarLoader
    private var recyclerView: RecyclerView? = null

    private var layoutManager: LinearLayoutManager? = null
    private var autoPlayed = false

    init {
        setItemsInternal(routines, false)
        itemWidth = ContextDimensions.screenWidthContext(fragment.context)
        mediaSizer = Dimensions(itemWidth, itemHeight)
        // Int.MIN_VALUE is Glide's original-size marker, so loaded thumbnails are limited to the
        // page width and keep their own height.
        requestManager = AvatarLoader(fragment.requireContext(), RequestOptions().clone().override(itemWidth, Int.MIN_VALUE))
    }

    private fun releasePlayers() {
        for (p in players) {
            p.release()
        }
    }

    override fun createViewHolderWithView(view: View, viewType: Int): RoutineViewHolder {
        // Each page is exactly one screen wide and as tall as the list.
        view.layoutParams = RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.MATCH_PARENT)
        return RoutineViewHolder(view)
    }

    fun detach() {
        releasePlayers()
        recyclerView = null
        layoutManager = null
    }

    fun playItemAt(i: Int) {
        val v = recyclerView?.findViewHolderForAdapterPosition(i)

        // Nothing happens when no RecyclerView is attached or no holder is bound at that position.
        if (v !is RoutineViewHolder) {
            return
        }

        v.play(getItem3(v))
    }

    fun attachRecyclerView(rv: RecyclerView, lm: RecyclerView.LayoutManager) {
        this.recyclerView = rv
        this.layoutManager = lm as LinearLayoutManager
    }

    fun pauseCurrentItem() {
        // This uses the first position that is even partly visible, falling back to 0 when no
        // layout manager is attached.
        val i = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val v = recyclerView?.findViewHolderForAdapterPosition(i)

        if (v !is RoutineViewHolder) {
            return
        }

        v.pause(getItem3(v))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The first item is read without a size check, so the adapter must hold at least one
        // routine. The dialog dismisses itself before building an adapter for an empty list. The
        // flag set here is consumed by the next video bind.
        if (items!![0].hasVideo && !autoPlayed) {
            autoPlayed = true
        }
    }

    inner class RoutineViewHolder @Keep constructor(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<RoutineDay>(itemView) {
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.image)!!
        private val videoView: ExoPlayerView = itemView.findViewById(R.id.video)!!

        init {
            bindClickListener(this)
            players.add(videoView)
        }

        override fun bindData(item: RoutineDay) {
            if (item.hasVideo) {
                videoView.setVisible()
                imageView.setGone()

                // Consuming the one-shot flag means only the first video bound after attachment
                // starts automatically.
                var autoPlay = false
                if (autoPlayed) {
                    autoPlayed = false
                    autoPlay = true
                }

                val videoUrl = item.videoUrl
                // Asset URLs get a bundled first-frame drawable as thumbnail and are only
                // prepared. Other URLs go through playWithThumbFlags with the item's image as
                // thumbnail, its video size and the autoplay choice.
                if (videoUrl.startsWith("asset:")) {
                    // video bundled with the app assets
                    videoView.setThumb(
                            AppCompatResources.getDrawable(itemView.context,
                                    DrawableUtils.getDrawableId(itemView.context, "assets_ailean_demo_first_frame")))
                    videoView.prepareUrl(item.videoUrl)

                } else {
                    videoView.playWithThumbFlags(item.videoUrl, item.getImageUrl(mediaSizer),
                            item.videoWidth, item.videoHeight, requestManager, autoPlay, true)
                }
                // Returning here keeps the image branch from overriding the visibility just set
                // for video.
                return
            }

            imageView.setVisible()
            videoView.setGone()
            imageLoader.display(item.getImageUrl(mediaSizer), imageView)
        }

        fun pause(item: RoutineDay?) {
            if (item != null && item.hasVideo) {
                videoView.pausePlayer()
            }
        }

        fun play(item: RoutineDay?) {
            // Null items, image-only items and players that are already playing are left alone.
            if (item != null && item.hasVideo) {
                if (videoView.isPlayerPlaying()) {
                    return
                }
                videoView.suspendPlayer()
            }
        }
    }

    companion object
}
