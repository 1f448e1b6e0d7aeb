/*
 * Shop settings page of the profile editor. It turns its options menu off and fills the list from
 * a ShopSectionAdapter.
 */
package de.lorletec.ui.profile.edit

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.profile.edit.ShopSectionAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

class ShopSettingsFragment : ProfileEditBaseFragment() {

    private val viewModel: ProfileEditViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun getScreenName(): String {
        return "Shop settings"
    }


    override fun initAdapter() {
        // The adapter shares the activity-scoped ProfileEditViewModel with the sibling edit pages.
        dataSource = ShopSectionAdapter(this, viewModel, settings.themeStyle, userSession, profile)
    }

}
