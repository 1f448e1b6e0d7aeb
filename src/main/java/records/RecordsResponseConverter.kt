/*
 * Converts each element of proto.Y() with ProtoRecordConverter into a list sized in advance, then
 * pairs that list with proto.Z() in a RecordsPage.
 */
package records

import androidx.health.platform.client.proto.d2_2
import converters.ProtoRecordConverter
import health.HealthRequest
import response.RecordsPage

object RecordsResponseConverter {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : HealthRequest> toReadRecordsResponse(
        proto: d2_2
    ): RecordsPage<T> {
        val protoRecords = proto.Y()
        val records = ArrayList<T>(protoRecords.size)
        for (record in protoRecords) {
            // The cast to T is unchecked, so a wrong type fails only where the caller uses an
            // element.
            records += ProtoRecordConverter.toRecord(record) as T
        }
        val pageToken = proto.Z()
        return RecordsPage(records, pageToken)
    }
}
