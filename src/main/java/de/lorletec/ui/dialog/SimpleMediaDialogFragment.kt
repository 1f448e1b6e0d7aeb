/*
 * Shows one media item in a bottom sheet, either as a video in an ExoPlayerView or as an image
 * loaded with Glide. The MediaSimple comes from the fragment arguments, where show stores it
 * wrapped with Parceler. When the item carries a nonzero width and height, the visible view is
 * sized to that aspect ratio up front. A video without a known size is resized once the player
 * reports its thumbnail size. The player is released when the view is destroyed.
 */
package de.lorletec.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.alsavio.ui.ExoPlayerView
import de.lorletec.api.modelnoproguard.base.MediaSimple
import de.lorletec.databinding.FragmentSimpleMediaBinding
import app.image.GlideImageLoader
import org.parceler.Parcels
import layout.Dimensions
import app.ui.BaseBottomSheetFragment
import app.util.ParcelableExtras
import app.util.setVisibleOrGone
import app.util.withArguments

class SimpleMediaDialogFragment : BaseBottomSheetFragment<FragmentSimpleMediaBinding>() {
    override fun getScreenName(): String = "Media Dialog"

    private lateinit var media: MediaSimple

    override fun readArguments(args: Bundle) {
        // A missing or unwrappable argument yields an empty MediaSimple instead of a crash.
        media = Parcels.unwrap<MediaSimple>(ParcelableExtras.getParcelableArgument(args, SimpleMediaDialogFragment.EXTRA_MEDIA)) ?: MediaSimple()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.video.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For width 1920 and height 1080 this gives Dimensions(1920, 1080); if either is 0, d is
        // null and sizing is deferred for video or skipped for images.
        val d = if (media.width != 0f && media.height != 0f) Dimensions(media.width.toInt(), media.height.toInt()) else null
        val video = media.isVideo()

        setVisibleOrGone(binding.video, video)
        setVisibleOrGone(binding.image, !video)

        if (video) {
            // Light grey placeholder shown until the real thumbnail loads.
            binding.video.setThumb(ColorDrawable(Color.LTGRAY), false)
            if (d != null) {
                applyLayoutSize(binding.video, d.width, d.height)
            } else {
                // resize the view once the player reports a size
                binding.video.addThumbListener(object : ExoPlayerView.ThumbListener {
                    override fun onThumbSizeChanged(width: Int, height: Int) {
                        applyLayoutSize(binding.video, width, height)
                    }
                })
            }
            // The raw width and height are passed even when they are 0 and d is null.
            binding.video.playWithThumbFlags(media.getUrl(), media.getThumb(d), media.width.toInt(), media.height.toInt(),
                GlideImageLoader(requireContext()), true, true)
        } else {
            if (d != null) {
                applyLayoutSize(binding.image, d.width, d.height)
            }
            // The thumbnail URL also depends on d, so an image without known size keeps its layout
            // height.
            Glide.with(this).load(media.getThumb(d)).into(binding.image)
        }
    }

    private fun applyLayoutSize(view: View, width: Int, height: Int) {
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        // For 1920 and 1080 the ratio is "1920:1080". Height 0 means match constraints, so
        // ConstraintLayout derives the height from the width and this ratio.
        lp.dimensionRatio = "$width:$height"
        lp.height = 0
        view.layoutParams = lp
    }

    companion object {
        private const val EXTRA_MEDIA = "EXTRA_MEDIA"

        fun show(activity: FragmentActivity, media: MediaSimple) {
            // The media is wrapped with Parcels so readArguments can unwrap it under the same
            // EXTRA_MEDIA key.
            SimpleMediaDialogFragment().withArguments(EXTRA_MEDIA to Parcels.wrap(media))
                .show(activity.supportFragmentManager, "DBG.SimpleMediaDialogFragment")
        }
    }
}
