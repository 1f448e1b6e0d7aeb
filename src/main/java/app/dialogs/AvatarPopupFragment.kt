package app.dialogs

import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.view.View
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager
import app.resources.StringResources
import app.util.disableView
import app.util.setGone
import app.util.showShortToast
import app.util2.AppUtils
import app.util2.ButtonStyler
import app.util2.ColorUtils
import app.util2.ViewTints
import de.lannera.databinding.ActivityCompleteProfileStepAvatarPopupBinding

class AvatarPopupFragment : BaseDialogFragment<ActivityCompleteProfileStepAvatarPopupBinding>() {

    private fun requestAvatarPick() {
        activityData.sendCommand(StepEvent(4))
    }

    private fun onContinueClick(v: View) {
        // A failed check returns before anything changes.
        if (!validateAvatar(false))
            return
        modified = false
        AppUtils.hideKeyboard(activity)
        // Disabled before sending 21 so a second tap cannot resend it.
        disableView(binding.continueButton)
        activityData.sendCommand(StepEvent(21))
        activityData.commands.observe(this) { command ->
            when (command.code) {
                // 6 shows a loading icon, 7 restores the button, 18 restores it and closes.
                6 -> {
                    val continueButton = binding.continueButton
                    ButtonStyler.setLoadingIcon(continueButton, ButtonStyler.createLoadingIcon(continueButton.getContext(), continueButton.getTextColors().getDefaultColor()))
                    continueButton.setEnabled(false)
                }
                7 -> {
                    val continueButton = binding.continueButton
                    // Stop the animation before dropping the icon so it is not left running.
                    if (continueButton.getIcon() is Animatable) {
                        (continueButton.getIcon() as Animatable).stop()
                    }
                    continueButton.setIcon(null)
                    continueButton.setEnabled(true)
                }
                18 -> {
                    val continueButton = binding.continueButton
                    if (continueButton.getIcon() is Animatable) {
                        (continueButton.getIcon() as Animatable).stop()
                    }
                    continueButton.setIcon(null)
                    continueButton.setEnabled(true)
                    dismiss()
                }
            }
        }
    }

    private fun onAvatarClick(v: View) {
        requestAvatarPick()
    }

    private fun handleImageCommand(activityCommand: StepEvent) {
        // Only 5 is handled. The bitmap is shown only if style.image is set.
        if (activityCommand.code == 5) {
            val style = activityData.style()
            style.image?.let {
                ImageViewCompat.setImageTintList(binding.avatarImage, null)
                binding.avatarImage.setImageBitmap(style.bitmap)
                setGone(binding.iconImage)
            }
        }
    }

    fun validateAvatar(showError: Boolean): Boolean {
        val style = activityData.style()
        // Fails only when the style is visible and has no image. The toast shows whatever
        // showError is.
        if (style.visible && style.image == null) {
            showShortToast(this, StringResources.avatarRequiredError)
            return false
        }
        return true
    }

    override fun onViewReady() {
        ViewTints.setTintStates(
            0, primaryColorStateList, activityData.style().labelTint,
            binding.continueButton
        )

        binding.avatarImage.setBackgroundColor(activityData.style().checkedColor)

        // Tint contrasts with the background colour set above so the icon stays visible.
        val list = ColorStateList.valueOf(ColorUtils.getContrastingColor(activityData.style().checkedColor))
        ImageViewCompat.setImageTintList(binding.avatarImage, list)
    }

    override fun requestCode(): Int {
        return 22
    }

    override fun handleData() {
        binding.continueButton.setOnClickListener { v -> onContinueClick(v) }
        binding.avatarImage.setOnClickListener { v -> onAvatarClick(v) }
        activityData.commands.observe(this) { stepEvent -> handleImageCommand(stepEvent) }
    }

    override fun onViewReady2() {
        val style = activityData.style()
        // A bitmap takes precedence over the URL. With neither, the placeholder icon stays.
        if (style.bitmap != null) {
            ImageViewCompat.setImageTintList(binding.avatarImage, null)
            binding.avatarImage.setImageBitmap(style.bitmap)
            setGone(binding.iconImage)
        } else {
            val image = style.image
            val url = image?.url
            if (url != null && url.isNotEmpty()) {
                style.listener.loadImage(image.url, binding.avatarImage, null)
                setGone(binding.iconImage)
            }
        }
    }

    companion object {

        @JvmStatic
        fun showDialog(fm: FragmentManager) {
            AvatarPopupFragment().show(fm,
                AvatarPopupFragment::class.java.simpleName
            )
        }
    }
}
