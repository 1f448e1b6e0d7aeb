/*
 * Binds a fixed list of media items into recycler rows. Each row shows a title, an optional
 * description, a thumbnail loaded through Glide at the size given by imageSize, and a play icon
 * for videos. The items are handed to the base adapter when it is constructed. Each view holder
 * registers its click listener through the base helper as it is created, and bindData fills every
 * view on each bind.
 */
package de.lorletec.ui.ai

import app.paging.RecyclerAdapterHelper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.base.ProfProgramMediaSimple
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import layout.Dimensions

class ProfProgramMediaAdapter(
    activity: FragmentActivity,
    val imageSize: Dimensions,
    images: List<ProfProgramMediaSimple>
) : RecyclerAdapterHelper.BaseQuickAdapter<ProfProgramMediaSimple, ProfProgramMediaAdapter.MediaViewHolder>(R.layout.view_media_professional_programs_item) {

    init {
        this.items = images
    }

    /**
     * Initialised after the init block, in declaration order. The override applies imageSize as
     * the target size to every load of this adapter; the activity's shared manager keeps its own
     * defaults.
     */
    private val requestManager: RequestManager = Glide.with(activity)
    /**
     * This is built once and reused for every bind, so all thumbnails load center-cropped at
     * imageSize.
     */
    private val requestOptions = RequestOptions().centerCrop()
        .override(imageSize.width, imageSize.height)

    inner class MediaViewHolder @Keep constructor(view: View) : RecyclerAdapterHelper.GenericViewHolder<ProfProgramMediaSimple>(view) {
        // The !! makes holder creation fail if the item layout lacks any of these views.
        private val playIcon = view.findViewById<ImageView>(R.id.play)!!
        private val image: ImageView = view.findViewById(R.id.image)!!
        private val title = view.findViewById<TextView>(R.id.title)!!
        private val subtitle = view.findViewById<TextView>(R.id.subtitle)!!

        init {
            bindClickListener(this)
        }

        override fun bindData(media: ProfProgramMediaSimple) {
            title.text = media.title

            // A null or empty description hides the subtitle. The visible branch must set
            // visibility again, because a recycled row may have been hidden by an earlier bind.
            if (media.desc.isNullOrEmpty()) subtitle.setGone()
            else {
                subtitle.setVisible()
                subtitle.text = media.desc
            }

            val thumb = media.getThumb(imageSize, 0)
            requestManager
                .load(thumb)
                .apply(requestOptions)
                .into(image)

            // This is set on every bind, so a recycled row never keeps the play icon from a
            // previous video item.
            playIcon.setVisibleOrGone(media.isVideo)
        }
    }
}
