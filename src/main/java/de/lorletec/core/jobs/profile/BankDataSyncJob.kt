/*
 * Syncs two profile-related values from the server and reports whether either changed. It first
 * checks the bank-data-mandatory flag from the membership settings, then the stored bank accounts.
 * The result is true when the persisted flag was overwritten, or when the bank account in
 * authDataStore differs after freshly fetched private data is stored.
 */
package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.api.interfaces.ProjectApi
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.api.service.PoiService
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import app.callback.UserSettings2
import app.nav.AuthDataStore
import app.util2.Equality

class BankDataSyncJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Boolean>(lifecycleOwner) {

    @Inject lateinit var profileApi : ProfileApi
    @Inject lateinit var projectApi : ProjectApi
    @Inject lateinit var settings : UserSettings2
    @Inject lateinit var authDataStore : AuthDataStore
    @Inject lateinit var authService : AuthService

    override suspend fun execute(scope: CoroutineScope): Boolean {
        // Either check below can set this, and neither resets it, so one change is enough for a
        // true result.
        var something = false
        // This local shadows the injected field. The field is still what gets passed here, because
        // the local is not yet in scope. Later lines use this.settings to reach the user settings.
        val settings = PoiService.getMembershipSettings("bank_data_mandatory", projectApi, settings, null)
        if (this.settings.profileSettings.bankDataMandatory() != settings.bank_data_mandatory) {
            this.settings.profileSettings.setBankDataMandatory(settings.bank_data_mandatory)
            this.settings.persistSettings()
            something = true
        }

        // update bank data
        val cp = profileApi.getPrivateInfo(this.settings.profileId, "bank_accounts").data
        // Snapshot taken before storing, so the comparison below can tell whether storePrivateData
        // changed the account.
        val currentBankData = authDataStore.bankAccount
        authService.storePrivateData(cp, true, false)
        val updatedBankData = authDataStore.bankAccount
        if (!Equality.objectsEqual(currentBankData, updatedBankData)) {
            something = true
        }
        return something
    }
}
