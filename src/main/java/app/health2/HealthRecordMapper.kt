@file:JvmName("HealthRecordMapper")

package app.health2

import androidx.health.platform.client.proto.o_2
import androidx.health.platform.client.proto.x1_2
import datapoints.DataPointMapper
import metadata.MetadataMapper
import origins.DataOrigin2
import requests.SessionBatch
import requests.SessionData

/** Maps this request to its proto representation, including the slice duration. */
fun SessionData.toSessionProto(): x1_2 {
    // Same fields as toChangesProto plus K, the slice duration converted to milliseconds.
    return x1_2.g0()
        .L(MetadataMapper.a(c()))
        .I(a().toDataOriginProtos())
        .J(b().map { DataPointMapper.a(it) })
        .K(d().toMillis())
        .build()
}

/** Maps this request to its proto representation. */
fun SessionBatch.toChangesProto(): x1_2 {
    return x1_2.g0()
        .L(MetadataMapper.a(c()))
        .I(a().toDataOriginProtos())
        .J(b().map { DataPointMapper.a(it) })
        .build()
}

private fun Set<DataOrigin2>.toDataOriginProtos(): List<o_2> {
    // One proto per origin, built from its a(); list order follows the set's iteration order.
    return map { o_2.b0().I(it.a()).build() }
}
