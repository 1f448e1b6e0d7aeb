/*
 * Builds the write proto by passing the request's data type and metadata through their mappers,
 * wrapping each origin in its own builder and copying the remaining fields; request.e() is applied
 * only when non-null.
 */
@file:JvmName("WriteRequestMapper")

package app.health2

import androidx.health.platform.client.proto.o_2
import androidx.health.platform.client.proto.z1_2
import datatypes.DataTypeMapper
import metadata.MetadataMapper
import records.HealthRequest
import requests.WriteRequest

/** Maps the request to its proto representation. */
fun <T : HealthRequest> toProto(request: WriteRequest<T>): z1_2 {
    return z1_2.g0()
        .K(DataTypeMapper.a(request.f()))
        .P(MetadataMapper.a(request.g()))
        .I(request.b().map { o_2.b0().I(it.a()).build() })
        .J(request.a())
        .L(request.d())
        .apply { request.e()?.let { timeToken -> O(timeToken) } }
        .build()
}
