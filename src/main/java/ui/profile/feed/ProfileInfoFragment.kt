package ui.profile.feed

import de.lorletec.core.model.Hours
import de.lorletec.ui.home.model.StreamItem

/**
 * The info page of a profile: one row of the page's own mode (MODE_PROFILE: body stats and goals,
 * MODE_PRO_INFO: a professional's contacts and opening hours), which the profile adapter binds.
 */
class ProfileInfoFragment : BaseFeedFragment() {

    override val isStaticContent: Boolean
        get() = true

    override fun loadUrl(mode: Int) {
        paginatedFeed?.setItems(arrayListOf(StreamItem(this.mode)))
    }

    /** The opening hours have arrived; the pro info row shows them. */
    fun updateHours(hours: Hours) {
        paginatedFeed?.setSchedule(hours)
    }
}
