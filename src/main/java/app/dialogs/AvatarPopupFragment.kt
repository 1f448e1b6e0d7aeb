/*
 * Runs a dialog that shows the profile avatar from activityData.style and talks to its host only
 * through StepEvent posts and the shared activityData.events stream. Tapping the image posts event
 * 4. Continue checks that a photo exists, posts event 21, and then reacts to events 6, 7 and 18 by
 * showing a loading icon, restoring the button, or restoring it and dismissing. Event 5 refreshes
 * the shown image. onViewReady sets the tints and colors, and onViewReady2 fills the image from a
 * bitmap or a URL.
 */
package app.dialogs

import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.view.View
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager
import de.aiFitness.R
import app.util.disableView
import app.util.setGone
import app.util.showShortToast
import app.util2.AppUtils
import app.util2.ButtonStyler
import app.util2.ColorUtils
import app.util2.ViewTints
import de.lannera.databinding.ActivityCompleteProfileStepAvatarPopupBinding

class AvatarPopupFragment : BaseDialogFragment<ActivityCompleteProfileStepAvatarPopupBinding>() {

    /**
     * Ensures the continue observer is registered once per fragment instance, however often
     * continue is tapped; each extra observer would handle events 6, 7 and 18 again.
     */
    private var continueObserverAdded = false

    private fun requestAvatarPick() {
        activityData.postEvent(StepEvent(4))
    }

    private fun onContinueClick(v: View) {
        // On failure the toast has already been shown and nothing is posted, so the button stays
        // enabled.
        if (!validateAvatar(false))
            return
        setModified(false)
        AppUtils.hideKeyboard(activity)
        // The button is disabled before event 21 goes out and is enabled again only when this
        // observer sees type 7 or 18.
        disableView(binding.actionButton)
        activityData.postEvent(StepEvent(21))
        if (continueObserverAdded)
            return
        continueObserverAdded = true
        // The observer is bound to this fragment's lifecycle, so it stops with the dialog.
        activityData.events.observe(this) { command ->
            when (command.type) {
                6 -> {
                    val continueButton = binding.actionButton
                    // The loading icon takes its color from the button's current default text
                    // color, so it matches the tinted label.
                    ButtonStyler.setLoading(continueButton, ButtonStyler.loadingColor(continueButton.getContext(), continueButton.getTextColors().getDefaultColor()))
                    continueButton.setEnabled(false)
                }
                7 -> {
                    val continueButton = binding.actionButton
                    // Any running icon animation is stopped before the icon is cleared.
                    if (continueButton.getIcon() is Animatable) {
                        (continueButton.getIcon() as Animatable).stop()
                    }
                    continueButton.setIcon(null)
                    continueButton.setEnabled(true)
                }
                18 -> {
                    val continueButton = binding.actionButton
                    if (continueButton.getIcon() is Animatable) {
                        (continueButton.getIcon() as Animatable).stop()
                    }
                    continueButton.setIcon(null)
                    continueButton.setEnabled(true)
                    // Type 18 does the same reset as 7 and also closes the dialog.
                    dismiss()
                }
            }
        }
    }

    private fun onAvatarClick(v: View) {
        requestAvatarPick()
    }

    /**
     * Only type 5 is handled. The guard checks style.image, but the picture shown is style.bitmap.
     */
    private fun handleImageCommand(activityCommand: StepEvent) {
        if (activityCommand.type == 5) {
            val style = activityData.style
            style.image?.let {
                ImageViewCompat.setImageTintList(binding.avatarImage, null)
                binding.avatarImage.setImageBitmap(style.bitmap)
                setGone(binding.iconImage)
            }
        }
    }

    /**
     * Returns false with a toast only when the style is visible and has no image. It returns true
     * whenever style.visible is false.
     */
    fun validateAvatar(showError: Boolean): Boolean {
        val style = activityData.style
        if (style.visible && style.image == null) {
            showShortToast(this, R.string.profile_photo_is_mandatory)
            return false
        }
        return true
    }

    override fun onViewReady() {
        ViewTints.setTintStates(
            0, primaryColorStateList, activityData.style.labelTint,
            binding.actionButton
        )

        binding.avatarImage.setBackgroundColor(activityData.style.checkedColor)

        // The icon tint contrasts with checkedColor, which is also the image background, so the
        // placeholder stays readable on it.
        val list = ColorStateList.valueOf(ColorUtils.getContrastingColor(activityData.style.checkedColor))
        ImageViewCompat.setImageTintList(binding.avatarImage, list)
    }

    override fun getRequestCode(): Int {
        return 22
    }

    /**
     * Registers a second observer on the same events stream, separate from the one added lazily on
     * continue.
     */
    override fun initViews() {
        binding.actionButton.setOnClickListener { v -> onContinueClick(v) }
        binding.avatarImage.setOnClickListener { v -> onAvatarClick(v) }
        activityData.events.observe(this) { stepEvent -> handleImageCommand(stepEvent) }
    }

    /**
     * A bitmap takes priority over a URL. With no bitmap and a null or empty URL, the placeholder
     * icon stays visible.
     */
    override fun onViewReady2() {
        val style = activityData.style
        if (style.bitmap != null) {
            ImageViewCompat.setImageTintList(binding.avatarImage, null)
            binding.avatarImage.setImageBitmap(style.bitmap)
            setGone(binding.iconImage)
        } else {
            val image = style.image
            val url = image?.url
            if (url != null && url.isNotEmpty()) {
                style.listener.loadImageInto(image.url, binding.avatarImage, null)
                setGone(binding.iconImage)
            }
        }
    }

    companion object {

        @JvmStatic
        fun showDialog(fm: FragmentManager) {
            // The simple class name is used as the fragment tag.
            AvatarPopupFragment().show(fm,
                AvatarPopupFragment::class.java.simpleName
            )
        }
    }
}
