/*
 * Patches one of two kinds of profile settings on the server and mirrors the new values in the
 * local profile store: either the training heart rate or the device ids. Callers configure it
 * through the chained setters before execution. A non-zero heart rate takes priority, so device
 * ids set on the same job are not sent. Both paths clear the settings cache after writing local
 * values and return true.
 */
package de.lorletec.core.jobs.profile

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.ProfileApi
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import app.action.PatchOperation
import app.patch.ApiPatchUtils
import app.callback.UserSettings2

class EditProfileJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Boolean>(lifecycleOwner) {

    @Inject lateinit var api : ProfileApi
    @Inject lateinit var apiUtils : ApiPatchUtils
    @Inject lateinit var settings : UserSettings2

    /**
     * Zero means unset; execute uses this to choose the heart-rate path.
     */
    private var trainingHeartRate = 0
    private var sensorId : String? = null
    private var polarDevice : String? = null

    /**
     * Sends a single replace operation for settings/training_heart_rate, then stores the same
     * value locally. The local store takes the requested value, not the one returned in the
     * response.
     */
    private fun updateTrainingHeartRate() {
        val data = ArrayList<PatchOperation>(1)
        data.add(PatchOperation.replace("settings/training_heart_rate", trainingHeartRate))
        val request = apiUtils.requestFromObject(data)
        val profile = api.update(settings.profileId, request).data
        if (DEBUG_LOG) {
            val saveHrMaxInt: Int? = profile?.settings?.training_heart_rate
            Log.d("DBG.EditProfileJob", "after update: saveHrMaxInt: " + saveHrMaxInt)
        }
        settings.profileStore.setTrainingHeartRate(trainingHeartRate)
        settings.clearCache()
    }

    override suspend fun execute(scope: CoroutineScope): Boolean {
        if (DEBUG_LOG) {
            Log.d("DBG.EditProfileJob", "executeNet: polarHr: " + polarDevice + ", elnoroHr: " + sensorId)
        }

        // Example: setTrainingHeartRate(180) combined with setDeviceIds(...) sends only the heart
        // rate and returns here.
        if (trainingHeartRate != 0) {
            updateTrainingHeartRate()
            return true
        }

        // Only non-null ids become operations, so a null argument leaves that server field
        // untouched. Capacity 2 covers both.
        val ops = ArrayList<PatchOperation>(2)
        if (polarDevice != null) ops.add(PatchOperation.replace("settings/polar_device", polarDevice))
        if (sensorId != null) ops.add(PatchOperation.replace("settings/sensor_id", sensorId))
        val request = apiUtils.requestFromObject(ops)
        val profile = api.update(settings.profileId, request).data
        if (DEBUG_LOG) {
            val p: String? = profile?.settings?.polar_device
            val m: String? = profile?.settings?.sensor_id
            Log.d("DBG.EditProfileJob", "after update: polarHr: " + p + " elnoroHr " + m)
        }
        // Local updates follow the same null checks as the operations, so the store and the server
        // receive the same fields.
        if (polarDevice != null) settings.profileStore.setPolarDevice(polarDevice)
        if (sensorId != null) settings.profileStore.setSensorId(sensorId)
        settings.clearCache()
        return true
    }

    fun setTrainingHeartRate(hrMax: Int): EditProfileJob {
        trainingHeartRate = hrMax
        return this
    }

    fun setDeviceIds(polar: String?, elnoro: String?): EditProfileJob {
        polarDevice = polar
        sensorId = elnoro
        return this
    }

    companion object {
        /**
         * When true, logs the values before and after each update under the DBG.EditProfileJob
         * tag.
         */
        private val DEBUG_LOG = false
    }
}
