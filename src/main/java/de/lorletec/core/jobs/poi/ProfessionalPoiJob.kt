/*
 * Loads the professional profiles for the given ids through the injected SettingsManager and
 * returns them, possibly null, as the job's result, passing false as the second argument.
 */
package de.lorletec.core.jobs.poi

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import app.nav.SettingsManager
import app.model3.ProfessionalProfile

class ProfessionalPoiJob(private val professionalIds: List<String>, lifecycleOwner: LifecycleOwner) :
    LifecycleJob2<List<ProfessionalProfile>?>(lifecycleOwner) {

    @Inject
    lateinit var settingsManager: SettingsManager

    override suspend fun execute(scope: CoroutineScope): List<ProfessionalProfile>? {
        return settingsManager.loadAppProfessionals(professionalIds, false)
    }

}
