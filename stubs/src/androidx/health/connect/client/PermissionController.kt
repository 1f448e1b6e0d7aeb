// Stand-in for Health Connect's permission controller (see HealthConnectClient.kt): the request
// contract asks for the permissions in its intent, and the permissions that the answer hands back
// (Health Connect's screen, where the member allows them) are granted on this device.
package androidx.health.connect.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

interface PermissionController {
    suspend fun getGrantedPermissions(): Set<String>

    companion object {
        private const val EXTRA_PERMISSIONS = "androidx.health.EXTRA_PERMISSIONS"

        @JvmStatic
        fun createRequestPermissionResultContract(): ActivityResultContract<Set<String>, Set<String>> =
            object : ActivityResultContract<Set<String>, Set<String>>() {
                override fun createIntent(context: Context, input: Set<String>): Intent =
                    Intent("androidx.health.ACTION_REQUEST_PERMISSIONS").putExtra(EXTRA_PERMISSIONS, input.toTypedArray())

                override fun parseResult(resultCode: Int, intent: Intent?): Set<String> {
                    val allowed = intent?.getStringArrayExtra(EXTRA_PERMISSIONS)?.toSet()
                    if (resultCode != Activity.RESULT_OK || allowed == null) return emptySet()
                    synchronized(DeviceHealthConnect.granted) { DeviceHealthConnect.granted.addAll(allowed) }
                    return allowed
                }
            }
    }
}
