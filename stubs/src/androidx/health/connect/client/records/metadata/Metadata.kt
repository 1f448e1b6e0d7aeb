// Stand-in for Health Connect's record metadata (see HealthConnectClient.kt): the record's id and
// the app that wrote it.
package androidx.health.connect.client.records.metadata

class DataOrigin(val packageName: String)

class Metadata(val id: String = "", val dataOrigin: DataOrigin = DataOrigin(""))
