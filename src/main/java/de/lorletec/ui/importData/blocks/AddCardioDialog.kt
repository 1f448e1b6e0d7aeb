/*
 * Bottom sheet for entering a cardio session by hand, handing its result to an activity-scoped
 * SingleEventViewModel of SocialStats. Save packs the duration, calories, distance and watt fields
 * into a SocialStats(0) and publishes it, while the save button shows a progress indicator and is
 * disabled. The connect button publishes SocialStats(1) instead. The dialog closes itself only
 * when an observed value has isStateTwo set.
 */
package de.lorletec.ui.importData.blocks

import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.callback.UserSettings2
import de.lorletec.databinding.FragmentAddCardioBinding
import app.util2.AppUtils
import app.util2.ButtonStyler
import app.history.SocialStats
import javax.inject.Inject
import app.livedata.ChangeObserver
import app.livedata.SingleEventViewModel
import app.ui.InjectedBottomSheetFragment

class AddCardioDialog : InjectedBottomSheetFragment<FragmentAddCardioBinding>() {

    /**
     * activityViewModels scopes the model to the host activity, so the screen that opened the
     * dialog shares this instance and receives what it publishes.
     */
    private val viewModel: SingleEventViewModel<SocialStats> by activityViewModels()

    @Inject
    lateinit var settings: UserSettings2

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentAddCardioBinding.inflate(inflater, container, false)
        binding?.save?.setOnClickListener {
            saveCardio()
        }

        binding?.connectToDevice?.setOnClickListener {
            cancel2()
        }

        viewModel.observe(this, object : ChangeObserver<SocialStats> {
            override fun onChanged(stats: SocialStats): Boolean {
                if (stats?.isStateTwo == true) {
                    // close the dialog
                    dismissDialog()
                    return true
                }
                return false
            }
        })
    }

    override fun onViewReady() {
        settings.theme.applyTo(binding?.title, binding?.save, binding?.connectToDevice)
    }

    override fun getScreenName(): String {
        return "Ai Cardio Exercise Dialog"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and removes the progress icon set in saveCardio and re-enables the button.
        binding?.save?.also { v ->
            (v.icon as? Animatable)?.stop()
            v.icon = null
            v.isEnabled = true
        }
    }

    private fun saveCardio() {
        val stats = SocialStats(0).apply {
            // Each field falls back to zero when it is empty or unparsable; for example, a
            // duration of "12a" gives 0 and "45" gives 45. Duration, calories and watt must be
            // whole numbers, while distance may be decimal.
            shareCount = binding?.duration?.text?.toString()?.takeIf { it.isNotEmpty() }?.toLongOrNull() ?: 0L
            commentCount = binding?.calories?.text?.toString()?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
            rating = binding?.distance?.text?.toString()?.takeIf { it.isNotEmpty() }?.toFloatOrNull() ?: 0f
            timestamp = binding?.watt?.text?.toString()?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
        }

        binding?.save?.also { v ->
            val progress = ButtonStyler.createProgress(v.context, v.textColors.defaultColor)
            ButtonStyler.applyProgress(v, progress)
            // Disabling the button stops repeated taps from publishing more events while the save
            // is pending.
            v.isEnabled = false
        }

        viewModel.publish(stats)
    }

    private fun cancel2() {
        AppUtils.hideSoftInput(requireContext(), binding?.connectToDevice)

        viewModel.publish(SocialStats(1))
    }

    companion object {

        fun show(fragmentManager: FragmentManager) {
            AddCardioDialog()
                    .show(fragmentManager, AddCardioDialog::class.java.simpleName)
        }
    }
}
