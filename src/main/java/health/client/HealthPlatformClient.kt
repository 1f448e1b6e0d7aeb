/*
 * Asynchronous health-platform contract: each call takes a request and returns a Guava
 * ListenableFuture that completes with the response, and checkPermissions answers with a set of
 * the same element type it was given.
 */
package health.client

import androidx.health.platform.client.proto.c2_2
import androidx.health.platform.client.proto.d2_2
import androidx.health.platform.client.proto.p1_2
import androidx.health.platform.client.proto.x1_2
import androidx.health.platform.client.proto.z1_2
import com.google.common.util.concurrent.ListenableFuture

interface HealthPlatformClient {
    fun readData(request: x1_2): ListenableFuture<c2_2>
    fun aggregateData(request: z1_2): ListenableFuture<d2_2>
    fun checkPermissions(permissions: Set<p1_2>): ListenableFuture<Set<p1_2>>
}
