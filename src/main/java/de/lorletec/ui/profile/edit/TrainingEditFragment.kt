/*
 * Training section of profile editing: the base fragment's list is filled by a
 * TrainingSectionAdapter built from the activity-scoped ProfileEditViewModel.
 */
package de.lorletec.ui.profile.edit

import androidx.fragment.app.activityViewModels
import app.profile.edit.TrainingSectionAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

class TrainingEditFragment : ProfileEditBaseFragment() {

    private val viewModel: ProfileEditViewModel by activityViewModels()

    override fun getScreenName() = "Training"

    /**
     * Any requested value is replaced by false, so this screen shows no options menu.
     */
    override fun setHasOptionsMenu(ignored: Boolean) {
        super.setHasOptionsMenu(false)
    }

    override fun initAdapter() {
        dataSource = TrainingSectionAdapter(context, viewModel, profile, settings, userSession)
    }
}
