/*
 * Shows details of one group membership, chosen by the int argument "EXTRA_MEMBERSHIP" and looked
 * up in the user data of settings. readArguments stores the result in membership, which
 * initAdapter then hands to MembershipInfoSection.
 */
package de.lorletec.ui.profile.edit.membership

import android.os.Bundle
import app.country.CountrySettings
import app.model4.GroupMembership
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment
import javax.inject.Inject
import membership.MembershipInfoSection

class MembershipProFragment: ProfileEditBaseFragment() {

    companion object

    @Inject lateinit var language: CountrySettings

    private var membership: GroupMembership? = null

    override fun getScreenName(): String = "Membership Pro"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        // If the lookup returns null, membership stays null; a value of any other type makes the
        // cast throw.
        membership = settings.getUserDataValue(args.getInt("EXTRA_MEMBERSHIP")) as GroupMembership?
    }

    override fun initAdapter() {
        dataSource = MembershipInfoSection(this, settings, language, userSession, profile, membership)
    }
}
