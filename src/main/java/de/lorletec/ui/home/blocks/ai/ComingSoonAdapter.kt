/*
 * Binds a RecyclerView list of professional profiles, each row showing a name, a description and
 * either an avatar image or a video. All rows share one lazily created Player, and videoPlayer
 * records which row's ExoPlayerView currently holds it. Binding a video row hands the player over
 * by stopping and detaching the previous view. selectedPosition decides which video row prepares
 * its stream, while the others only load a thumbnail. The owner calls pausePlayer() and release()
 * to stop playback and free the player and view.
 */
package de.lorletec.ui.home.blocks.ai

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.annotation.Keep
import app.callback.UserSettings2
import com.alsavio.ui.ExoPlayerView
import de.aiFitness.R
import app.image.GlideImageLoader
import app.model3.ProfessionalProfile
import app.paging.RecyclerAdapterHelper
import app.player.Player
import app.util.dpToPxIntContext
import app.util.setGone
import app.util.setPaddings
import app.util.setVisible
import app.util2.ViewTints
import java.util.Locale

class ComingSoonAdapter(
        val context: Context,
        val settings: UserSettings2,
        val trainingMode: Boolean
) : RecyclerAdapterHelper.BaseQuickAdapter<ProfessionalProfile, ComingSoonAdapter.ComingSoonViewHolder>(R.layout.frame_ai_coming_soon_list_item) {

    /**
     * Read once at construction and used to pick the localized video and thumbnail URLs, so a
     * later locale change is not picked up by this adapter.
     */
    private val language: String = Locale.getDefault().language
    private var tintColors: ColorStateList? = ContextCompat.getColorStateList(context, R.color.design_new)
    private var imageLoader: GlideImageLoader? = GlideImageLoader(context)
    private var player: Player? = null
    private var videoPlayer: ExoPlayerView? = null
    /**
     * -1 means no row is selected; the first video row bound while it is -1 claims the selection.
     */
    private var selectedPosition = -1

    // let's create player on demand
    private fun getOrCreatePlayer() =
            player ?: Player(context, true, 0).also {
                this.player = it
            }

    fun release() {
        player?.release()
        player = null
        videoPlayer?.release()
        videoPlayer = null
    }

    /**
     * Only the given row is rebound through notifyItemChanged(); its bind() sees the new value and
     * prepares that row's video URL.
     */
    fun setSelected(position: Int) {
        selectedPosition = position
        notifyItemChanged(position)
    }

    /**
     * Does nothing when no video row has been bound yet, since the player is then still null.
     */
    fun pausePlayer() = player?.pause()

    inner class ComingSoonViewHolder @Keep constructor(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<ProfessionalProfile>(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.name)!!
        private val descriptionView: TextView = itemView.findViewById(R.id.subtitle)!!
        private val avatarView: ImageView = itemView.findViewById(R.id.avatar)!!
        private val videoView: ExoPlayerView = itemView.findViewById(R.id.video)!!
        private val chatView: ImageView = itemView.findViewById(R.id.chat)!!
        private val trainingView: ImageView = itemView.findViewById(R.id.training)!!
        private val nutritionView: ImageView = itemView.findViewById(R.id.nutrition)!!
        private val favView: ImageView = itemView.findViewById(R.id.fav)!!
        private val bookNowButton: Button = itemView.findViewById(R.id.book_now)!!

        // Runs once per holder, so these tints and the click listener stay in place across
        // rebinds; bind() never resets them.
        init {
            if (settings.themeStyle.isEnabled) {
                settings.themeStyle.tintIcons(chatView, trainingView, nutritionView, favView)
            }

            if (trainingMode) {
                ViewTints.setViewTintList(tintColors, descriptionView)
            }

            bookNowButton.setOnClickListener(createClickListener(this))
        }

        override fun bind(item: ProfessionalProfile, position: Int) {
            nameView.text = item.name
            if (!item.description.isNullOrEmpty()) {
                descriptionView.text = item.description
            } else {
                descriptionView.text = context.getString(R.string.training_ai_promo)
            }

            // Example: a 150-character description gets 14sp text and 8dp side padding, while a
            // 40-character one gets 18sp and 16dp. The posted requestLayout() asks for another
            // layout pass 10 ms later, so the row is measured again with the smaller text and
            // padding.
            if (descriptionView.text.length > 100) {
                descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val padding = context.dpToPxIntContext(8)
                descriptionView.setPaddings(start = padding, end = padding)
                itemView.postDelayed({
                    itemView.requestLayout()
                }, 10)
            } else {
                descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                val padding = context.dpToPxIntContext(16)
                descriptionView.setPaddings(start = padding, end = padding)
            }


            if (item.hasVideoUrls()) {
                // Another holder's view owns the player, so it is stopped, returned to its
                // thumbnail and detached before this view takes over, which keeps the shared
                // player from being left attached to two views.
                if (videoPlayer != videoView) {
                    videoPlayer?.let {
                        if (DEBUG) Log.d(TAG, "stop: ${it.mDebugUrl}")
                        it.stopPlayerInternal(true, true)
                        it.showThumb()
                        it.detach()
                    }
                    videoPlayer = videoView
                }

                if (videoPlayer != null) {
                    videoView.setPlayer(getOrCreatePlayer())

                    // Example: with nothing selected, binding position 3 sets selectedPosition to
                    // 3 and prepares its URL, while a later bind of position 4 only loads the
                    // thumbnail.
                    if (selectedPosition == -1) {
                        selectedPosition = position
                    }

                    val prepare: Boolean
                    if (selectedPosition == position) {
                        prepare = true
                    } else {
                        prepare = false
                    }

                    if (DEBUG) Log.d(TAG, "bind: $position (selected $selectedPosition) prepare $prepare")

                    videoView.loadThumbnail(item.getVideoThumbUrl(language), imageLoader)
                    if (prepare) {
                        videoView.prepareUrl(item.getVideoUrl(language))
                    }
                    videoView.showControllerNow()
                    videoView.setVisible()
                }

                avatarView.setGone()
            } else {
                imageLoader?.display(item.avatar_url, avatarView)
                avatarView.setVisible()

                // This row has no video, so its own video view is hidden. If this holder owns the
                // player, it is also paused and detached.
                videoView.setGone()
                if (videoPlayer == videoView) {
                    videoPlayer?.let {
                        it.setGone()
                        it.pausePlayer()
                        it.showThumb()
                        it.detach()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Set to true to log player handovers and the prepare decision of each bind under TAG.
         */
        private val DEBUG = false
        private const val TAG = "DBG.ComingSoonAdapter"
    }
}
