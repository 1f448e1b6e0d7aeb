/*
 * Builds the magicline sync section from two rows: an explanation row and the sync row itself. The
 * rows are created in onContextReady, so the explanation's formatter keeps the context passed
 * there and renders the field's title as HTML each time its text is requested.
 */
package app.profile.edit

import android.content.Context
import android.text.Html
import android.text.Spanned
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.EditProfileAdapter
import de.lorletec.ui.profile.edit.ProfileValueProvider
import app.health.ProfileField
import app.health.ProfileField.magicline_sync
import app.health.ProfileField.magicline_sync_explaination
import app.nav.PreferenceStore
import app.callback.UserSettings2

/**
 * Sync
 */
class SyncAdapter(
    context: Context?,
    private val settings: UserSettings2,
    profile: UserProfile?,
    prefs: PreferenceStore?
) : EditProfileAdapter(context, profile, settings.getStyle(), prefs) {

    override fun onContextReady(context: Context?) {
        items = ArrayList()
        addFieldWithListener(magicline_sync_explaination, SyncExplanationFormatter(context))
        addField(magicline_sync)
    }

    /**
     * The title is parsed with Html.fromHtml, so any markup in the string becomes styled spans
     * instead of literal tags.
     */
    private class SyncExplanationFormatter(private val context: Context?) : ProfileValueProvider {

        override fun asCharSequence(type: ProfileField): CharSequence {
            val s: Spanned = Html.fromHtml(type.getTitle(context))
            return s
        }

    }


}
