/*
 * Shows one full-screen image from a URL. First it shows the URL stored in preferences, then it
 * runs MagiclineLoadJob, whose callback loads whatever URL the job returns. loadImage skips a URL
 * equal to the one already shown, hides the progress view and shows an error toast when loading
 * fails or no URL is given.
 */
package de.lorletec.ui.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.LoggedBindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import de.aiFitness.R
import de.lorletec.databinding.FragmentMagiclineYourYearBinding
import app.util2.ImageLoadListener
import app.inject.MagiclineLoadJob
import app.nav.PreferenceStore
import app.util.setGone
import app.util.showShortToast as showToast

class YearInReviewFragment : LoggedBindingFragment<FragmentMagiclineYourYearBinding>() {

    /**
     * Must be set before onViewCreated; if not, the first read throws.
     */
    lateinit var prefs: PreferenceStore

    private var lastImageUrl: String? = null

    private fun loadImage(url: String?) {
        // lastImageUrl is set only in onViewCreated, so this mainly skips a job result equal to
        // the stored preference URL; a null url always goes on.
        if (url != null && lastImageUrl == url) {
            return
        }
        if (!url.isNullOrEmpty()) {
            // black placeholder while the image loads or when it fails
            val drawable = ColorDrawable(Color.BLACK)
            // Skipping the disk cache means every load comes from memory or the network.
            Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions().placeholder(drawable).error(drawable))
                .listener(object : ImageLoadListener<Drawable>() {
                    override fun handleResult(resource: Drawable?, model: Any?): Boolean {
                        binding.progress.setGone()
                        // A null resource means loading failed; the error drawable is shown, and a
                        // toast is added.
                        if (resource == null) {
                            showToast(R.string.error_loading_image)
                        }
                        return super.handleResult(resource, model)
                    }
                }).into(binding.image)
            return
        }
        // Reached for a null or empty URL: no request is made, the error toast shows, and the
        // progress view is hidden.
        showToast(R.string.error_loading_image)
        binding.progress.setGone()
    }

    override fun getScreenName(): String = "Magicline Your Year 2024"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val imageUrl = prefs.magiclineYear
        // An empty stored value skips the first load, so only the job's callback can show an
        // image.
        if (!imageUrl.isNullOrEmpty()) {
            loadImage(imageUrl)
            lastImageUrl = imageUrl
        }
        MagiclineLoadJob(this).setChallengeCallback { loadImage(it) }.run()
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?) {
        // attachToRoot is false because the fragment returns the view and its container attaches
        // it.
        binding = FragmentMagiclineYourYearBinding.inflate(inflater, group, false)
    }

    companion object
}
