/*
 * Lists pending bank-account changes and lets the user apply one by tapping a child view of its
 * row. Loading and applying each run a PendingChangesJob with progress shown until its finish
 * callback fires. Load errors are swallowed, while apply errors show their message in a long
 * toast. After a successful apply, the row with the same tag is removed from the adapter, so the
 * screen updates without a reload.
 */
package app.profile.magicline

import app.profile.edit.BankAccountAdapter
import android.os.Bundle
import android.widget.Toast
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment
import app.health.ProfileItem
import app.inject.PendingChangesJob
import app.magicline.BankAccount

class PendingChangesFragment : ProfileEditBaseFragment() {

    override fun getScreenTitle(): String = "Profile pending changes"

    override fun initAdapter() {
        dataSource = BankAccountAdapter(activity, settings, profile, userSession)
    }

    override fun setupRecycler() {
        super.setupRecycler()

        // Every child click applies the change for that row's item; the position, view and holder
        // are ignored.
        dataSource.setOnItemChildClickListener { item, position, view, holder ->
            applyPendingChange(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        delayEnabled = false
        super.onCreate(savedInstanceState)
    }

    /**
     * Forces false whatever the argument, so no caller, including the base class, can turn the
     * menu on.
     */
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        super.setHasOptionsMenu(false)
    }

    override fun loadProfiles() {
        showProgress(true)
        PendingChangesJob(this)
            .setListCallback { updateList(it) }
            .withOnFinish { hideProgressAfterLoad() }
            .withErrorListener { error, message -> ignoreError(error, message) }
            .run()
    }

    private fun updateList(list: List<BankAccount>) {
        (dataSource as BankAccountAdapter).setBankAccounts(list)
    }

    private fun hideProgressAfterLoad() {
        showProgress(false)
    }

    private fun applyPendingChange(item: ProfileItem<*>) {
        showProgress(true)
        // The tag must be a String, or this cast throws before the job starts; the same tag is
        // later used to remove the row.
        val tag = item.tag as String
        PendingChangesJob(this)
            .setDeleteTarget(tag) { notifyChangeApplied(item) }
            .withOnFinish { hideProgressAfterApply() }
            .withErrorListener { error, message -> showErrorToast(error, message) }
            .run()
    }

    /**
     * Load failures leave the list as it was, with no message shown.
     */
    private fun ignoreError(error: Throwable, message: String) {
        // ignoring errors here
    }

    private fun notifyChangeApplied(item: ProfileItem<*>) {
        (dataSource as BankAccountAdapter).removeItemById(item.tag as String)
    }

    private fun hideProgressAfterApply() {
        showProgress(false)
    }

    private fun showErrorToast(error: Throwable, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
