/*
 * Builds the shop section of the profile edit screen as five fixed rows. Every row tap is
 * forwarded to the view model as a command keyed by the row's field type.
 */
package app.profile.edit

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.callback.ThemeStyle
import app.health.ProfileField
import app.health.ProfileItem
import app.nav.PreferenceStore
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.EditProfileAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

class ShopSectionAdapter(
    lifecycleOwner: LifecycleOwner,
    private val activityCommands: ProfileEditViewModel,
    themeStyle: ThemeStyle?,
    prefs: PreferenceStore?,
    profile: UserProfile?,
) : EditProfileAdapter(lifecycleOwner, themeStyle, prefs, profile) {

    /**
     * Position, view and holder are ignored; only item.type reaches the view model.
     */
    override fun onItemClicked(item: ProfileItem<Any>, position: Int, v: View, holder: EditProfileAdapter.BaseViewHolder) {
        activityCommands.sendCommand(item.type)
    }

    /**
     * Replaces any previous items, so calling it again does not duplicate rows.
     */
    override fun onContextReady(context: Context) {
        items = mutableListOf()
        addField(ProfileField.shop_my_orders)
        addField(ProfileField.shop_addresses)
        addField(ProfileField.shop_cards)
        addField(ProfileField.shop_wish_list)
        addField(ProfileField.shop_bonus)
    }
}
