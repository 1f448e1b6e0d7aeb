package app.profile.magicline

import app.profile.edit.ProfileErrorsAdapter
import android.os.Bundle
import android.view.View
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment
import app.inject.MagiclineSyncErrorsJob
import app.magicline.ProfileValidation

/**
 * Shows the profile validation errors from syncing with Magicline. On view creation it shows
 * progress, runs a sync-errors job whose callback hands the result to the errors adapter, and
 * hides progress when the job finishes. The options menu stays off, and delayEnabled is cleared
 * before the base onCreate runs.
 */
class SyncErrorsFragment : ProfileEditBaseFragment() {

    override fun getScreenTitle(): String = "Sync with Magicline errors"

    override fun initAdapter() {
        dataSource = ProfileErrorsAdapter(activity, settings, profile, userSession)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        delayEnabled = false
        super.onCreate(savedInstanceState)
    }

    /**
     * Ignores the argument and always passes false, so the menu cannot be enabled.
     */
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        super.setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showProgress(true)
        MagiclineSyncErrorsJob(this)
            .withOnFinish { hideProgressAfterSync() }
            .runWithCallback { updateErrors(it) }
    }

    private fun hideProgressAfterSync() {
        showProgress(false)
    }

    /**
     * Casts dataSource to the ProfileErrorsAdapter that initAdapter created.
     */
    private fun updateErrors(it: ProfileValidation) {
        (dataSource as ProfileErrorsAdapter).showErrors(it)
    }
}
