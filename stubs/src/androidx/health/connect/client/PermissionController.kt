// Stand-in for Health Connect's permission controller (see HealthConnectClient.kt): without a
// provider nothing is granted, and the request contract hands back an empty set.
package androidx.health.connect.client

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

interface PermissionController {
    suspend fun getGrantedPermissions(): Set<String>

    companion object {
        @JvmStatic
        fun createRequestPermissionResultContract(): ActivityResultContract<Set<String>, Set<String>> =
            object : ActivityResultContract<Set<String>, Set<String>>() {
                override fun createIntent(context: Context, input: Set<String>): Intent =
                    Intent("androidx.health.ACTION_REQUEST_PERMISSIONS")

                override fun parseResult(resultCode: Int, intent: Intent?): Set<String> = emptySet()
            }
    }
}
