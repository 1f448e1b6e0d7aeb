/*
 * Offers a Magicline sync button in a profile list with no options menu. Clicking the sync row
 * turns its button into a disabled loading state and runs a sync job. When the job finishes, the
 * button's animated icon is stopped and removed and the button is enabled again. On success the
 * callback shows a long toast.
 */
package app.profile.magicline

import app.profile.edit.SyncAdapter
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import de.aiFitness.R
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment
import app.util.showLongToast
import app.health.ProfileField
import app.health.ProfileItem
import app.inject.MagiclineSyncJob
import app.util2.ButtonStyler

class SyncFragment : ProfileEditBaseFragment() {

    override fun getScreenTitle(): String = "Sync with Magicline"

    override fun initAdapter() {
        dataSource = SyncAdapter(activity, settings, profile, userSession)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        delayEnabled = false
        super.onCreate(savedInstanceState)
    }

    override fun setHasOptionsMenu(hasMenu: Boolean) {
        super.setHasOptionsMenu(false)
    }

    override fun onItemClick(item: ProfileItem<*>?, position: Int, view: View?, holder: RecyclerView.ViewHolder?) {
        // Identity comparison: only the item whose type is the same magicline_sync object starts a
        // sync, and other clicks do nothing.
        if (item?.type === ProfileField.magicline_sync) {
            // The clicked view must be a MaterialButton; a null or other view throws here.
            view as MaterialButton
            ButtonStyler.setLoading(view, ButtonStyler.loadingColor(view.context, view.textColors.defaultColor))
            // Disabling the button blocks a second sync until the finish callback re-enables it.
            view.isEnabled = false

            MagiclineSyncJob(this)
                .withOnFinish { resetSyncButton(view) }
                .runWithCallback { showSyncSuccess(it) }
        }
    }

    /**
     * Runs from withOnFinish, so the button is restored after the sync ends.
     */
    private fun resetSyncButton(view: View) {
        view as MaterialButton

        val icon = view.icon
        // The loading icon may be animated, so it is stopped before it is dropped.
        if (icon is Animatable) icon.stop()

        view.icon = null
        view.isEnabled = true
    }

    /**
     * The sync job delivers Unit, so only the fact that it completed is reported.
     */
    private fun showSyncSuccess(it: Unit) {
        showLongToast(R.string.sync_finished_successfully)
    }
}
