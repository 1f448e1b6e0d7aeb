package de.lorletec.ui.profile.edit

import android.view.Menu
import app.util.showLongToast
import de.aiFitness.R

abstract class ProfileChangeListener : ProfileEditBaseFragment() {

    /** overwrite - we don't have any data to load in this screen */
    override fun loadProfiles() {
    }

    @Deprecated("")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The done item is hidden on every menu preparation; subclasses show it again only through
        // setDoneVisible.
        doneItem.isVisible = false
    }

    fun setDoneVisible(visible: Boolean) {
        doneItem.isVisible = visible
    }

    protected fun showSavedAndFinish() {
        showLongToast(R.string.your_changes_saved)
        finishWithResult()
    }
}
