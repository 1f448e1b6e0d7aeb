/*
 * Fetches the user's profile restricted to contact fields (email, address, gender, names, country)
 * and returns whether settings considers that profile active. The result comes solely from
 * settings.isActive applied to the fetched data.
 */
package de.lorletec.core.jobs.profile

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.interfaces.ProfileApi
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import app.callback.UserSettings2

class GetContactDataJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<Boolean>(lifecycleOwner) {

    @Inject lateinit var api : ProfileApi
    @Inject lateinit var settings : UserSettings2

    override suspend fun execute(scope: CoroutineScope): Boolean {
        if (DEBUG_LOG) {
            Log.d("DBG.GetContactDataJob", "executeNet: ")
        }
        // The comma-separated string limits which profile fields the server returns.
        return settings.isActive(api.getProfile(settings.profileId, false,
                "email,address,settings.gender,first_name,last_name,country",
                null, null, null)
                .data)
    }

    companion object {
        private val DEBUG_LOG = false
    }
}
