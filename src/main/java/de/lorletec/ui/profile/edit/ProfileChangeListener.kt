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

    /** The changed flag under the names the editors and field updaters set: the done item's visibility. */
    var dirty: Boolean
        get() = doneItem?.isVisible == true
        set(value) = setDoneVisible(value)

    var hasChanges: Boolean
        get() = dirty
        set(value) { dirty = value }

    var changed: Boolean
        get() = dirty
        set(value) { dirty = value }

    protected fun showSavedAndFinish() {
        showLongToast(R.string.your_changes_saved)
        finishWithResult()
    }
}
