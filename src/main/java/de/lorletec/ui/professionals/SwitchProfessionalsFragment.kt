/*
 * Bottom sheet that lists the stored professionals and lets the user switch the active one.
 * inflateBinding reads the stored list, flags the entry whose professional id equals the stored
 * device id so the adapter shows its check icon, and starts a fetch for entries without names,
 * whose result is merged through the adapter. Tapping a different row asks for confirmation, then
 * shows progress and runs ChangeProfessionalProjectJob with that row's project id. On success the
 * activity-scoped AiCaloriesData is reset to its default and the sheet closes.
 */
package de.lorletec.ui.professionals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import aicoach.AiCaloriesData
import app.callback.UserSettings2
import app.model3.ProfessionalProfile
import app.paging.RecyclerAdapterHelper
import app.profile.ProfileStore
import app.ui.InjectedBottomSheetFragment
import app.ui.widget.DialogBuilder
import app.util.setGone
import app.util.setVisible
import app.util.showShortToast
import app.util2.TextHelper
import de.aiFitness.R
import de.lorletec.core.jobs.poi.ProfessionalPoiJob
import de.lorletec.core.jobs.profile.ChangeProfessionalProjectJob
import de.lorletec.databinding.FragmentSwitchProfessionalsBinding
import javax.inject.Inject

class SwitchProfessionalsFragment : InjectedBottomSheetFragment<FragmentSwitchProfessionalsBinding>() {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The class's simple name is used as the fragment tag.
            SwitchProfessionalsFragment().show(fragmentManager, SwitchProfessionalsFragment::class.java.simpleName)
        }
    }

    @Inject
    lateinit var prefsDb: ProfileStore

    @Inject
    lateinit var settings: UserSettings2

    private var adapter: RecyclerAdapterHelper<ProfessionalProfile, ProfessionalsAdapter.ProfessionalViewHolder>? = null
    private var professionalsAdapter: ProfessionalsAdapter? = null
    /**
     * Holds the stored device id; a row whose professional field equals it ignores clicks.
     */
    private var currentProfessionalId: String? = null
    @ColorInt
    private var accentColor = 0
    private val viewModel: AiCaloriesData by activityViewModels()

    override fun getScreenName(): String = "Switch Professional Dialog"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Read before the adapter is built because it is passed in as the check icon's tint, and
        // reused for the title in onViewReady.
        accentColor = settings.getStyler().getAccentColor()
        binding = FragmentSwitchProfessionalsBinding.inflate(inflater, container, false)

        val items = prefsDb.getProfessionals()
        // The fetch reports back through a callback, and its result reaches the list through
        // professionalsAdapter, which is null-checked when the result is applied.
        loadMissingNames(items)
        currentProfessionalId = prefsDb.getDeviceId()

        // Mark the active professional so the list shows its check icon.
        val currentProfessional = items.firstOrNull { it.professional == currentProfessionalId }
        // Sets the flag on the stored profile object itself; only the first matching entry is
        // flagged.
        currentProfessional?.apply {
            modified = true
        }

        professionalsAdapter = ProfessionalsAdapter(requireContext(), items, accentColor)
        adapter = RecyclerAdapterHelper(binding.professionalsList, professionalsAdapter!!).apply {
            setOnItemChildClickListener { item, position, view, holder ->
                onProfessionalClicked(item, position, view, holder)
            }
        }
    }

    override fun onViewReady() {
        binding?.title?.setTextColor(accentColor)

        // The progress style is applied only when enabled; otherwise the progress view keeps its
        // layout styling.
        if (settings.getProgressStyle().isEnabled()) {
            settings.getProgressStyle().applyTo(binding.progress)
        }
    }

    private fun onProfessionalClicked(
        item: ProfessionalProfile,
        position: Int,
        view: View,
        holder: RecyclerView.ViewHolder
    ) {
        // Tapping the already active professional opens no dialog.
        if (item.professional == currentProfessionalId) {
            return
        }

        // The switch starts only from the positive button; the cancel button has no action
        // attached here.
        DialogBuilder(requireContext())
            .setTitle(R.string.switch_professional)
            .setMessage(
                TextHelper.formatResourceString(
                    resources,
                    R.string.switch_professional_are_you_sure,
                    item.name
                )
            )
            .setPositiveButton(R.string.yes) { switchProfessional(item) }
            .setNegativeButton(R.string.cancel)
            .show()
    }

    private fun switchProfessional(item: ProfessionalProfile) {
        // Shown before the job starts so the user sees progress while it runs; onSwitchFailed
        // hides it again.
        binding.progress.setVisible()
        ChangeProfessionalProjectJob(this)
            .setProjectId(item.professional_project)
            .withOnFinish { onSwitchFailed() }
            .runWithCallback { onSwitchSucceeded(it) }
    }

    /**
     * Only hides the progress indicator; the sheet stays open, so the user can pick another row.
     */
    private fun onSwitchFailed() {
        binding.progress.setGone()
    }

    private fun onSwitchSucceeded(unit: kotlin.Unit?) {
        showShortToast(this, R.string.success)
        // The view model is scoped to the activity, so this reset still holds after the sheet is
        // dismissed.
        viewModel.update(AiCaloriesData.defaultValue())

        dismissDialog()
    }

    /**
     * Collects the ids of profiles with null or empty names: for three profiles where only the
     * second lacks a name, the list holds one id.
     */
    private fun loadMissingNames(items: List<ProfessionalProfile>) {
        val professionalIds = arrayListOf<String>()
        items.forEach { professional ->
            if (professional.name.isNullOrEmpty()) {
                professionalIds.add(professional.professional)
            }
        }
        // No job runs when every profile already has a name.
        if (professionalIds.isEmpty()) return

        // A null result is ignored, so the list keeps its current entries.
        ProfessionalPoiJob(professionalIds, this).runWithCallback { if (it != null) applyLoadedNames(it) }
    }

    private fun applyLoadedNames(result: List<ProfessionalProfile>) {
        professionalsAdapter?.updateProfessionals(result)
    }
}
