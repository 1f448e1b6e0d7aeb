/*
 * Passes a possibly null NetworkRequest to JobInfo.Builder.setRequiredNetwork, so the job's
 * network requirement comes from that request.
 */
package app.work

import android.app.job.JobInfo
import android.net.NetworkRequest

/**
 * Utility class for interacting with {@link JobInfo.Builder}.
 */
object JobNetworkUtils {
    @JvmStatic
    fun applyNetworkRequest(jobInfoBuilder: JobInfo.Builder,
                                      networkRequest: NetworkRequest?) {
        jobInfoBuilder.setRequiredNetwork(networkRequest)
    }
}
