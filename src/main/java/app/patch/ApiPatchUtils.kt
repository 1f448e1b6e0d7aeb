/*
 * Builds JSON-patch operations (replace, remove, add-at) that describe changes to API models,
 * turns them into request bodies, and formats date-range filter strings and chunked id lists for
 * queries. Companion helpers fill a PatchOperation list in one of three ways: from single values,
 * from named public fields compared between two objects, or from fields carrying ColumnInfo
 * annotations. The instance methods serialize such a list with the injected Gson and pass the JSON
 * to buildPatchRequest, which delegates to JsonRequestBodyWithNames. Failures in serialization or
 * body creation are logged through Logger2 and turn into a null body instead of an exception.
 */
package app.patch

import android.util.Log
import com.google.gson.Gson
import de.lorletec.api.modelnoproguard.base.BaseIdModel
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import logging.Logger2
import okhttp3.RequestBody
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.action.PatchOperation
import app.annotation.ColumnInfo
import app.util2.Equality
import app.util2.NumberParser
import app.util2.ReflectUtils
import app.util2.TimeFormat

class ApiPatchUtils(private val gson: Gson) {
    companion object {
        /**
         * Gates every Log.d call in the reflection helpers; while false, fields that are skipped
         * leave no trace.
         */
        private val debug = false

        /**
         * Add studio to changes
         */
        @JvmStatic
        fun addStudioChanges(items: MutableList<PatchOperation>, studio: BaseIdModel, shareDataToGym: Boolean) {
            // Both operations are appended as a pair, so a studio change always carries the share
            // flag with it.
            items.add(PatchOperation.replace("settings/studio", studio))
            items.add(PatchOperation.replace("share_data_to_gym", shareDataToGym))
        }

        /**
         * Add studio to changes
         */
        @JvmStatic
        fun addStudioIdChanges(items: MutableList<PatchOperation>, studio: String?, shareDataToGym: Boolean) {
            // A null id adds no operations; any non-null string, including an empty one, is
            // wrapped in a BaseIdModel.
            if (null == studio) return // skip if there's no studio
            addStudioChanges(items, BaseIdModel(studio), shareDataToGym)
        }

        /**
         * Add long change, removing when new value is 0
         */
        @JvmStatic
        fun addLongChange(patchModel: ArrayList<PatchOperation>, fieldName: String, newValue: Long?) {
            // Only an exact 0L becomes a remove. Null and every other value become a replace
            // through NumberParser.toStringSafe; for example 42L gives replace(fieldName,
            // toStringSafe(42)).
            if (null == newValue || newValue != 0L) {
                patchModel.add(PatchOperation.replace(fieldName, NumberParser.toStringSafe(newValue)))
            } else {
                patchModel.add(PatchOperation.remove(fieldName))
            }
        }

        /**
         * Add string change, removing when new value is empty/null
         */
        @JvmStatic
        fun addStringChange(patchModel: ArrayList<PatchOperation>, fieldName: String, newValue: String?) {
            // Null and "" both remove the field, but a blank such as " " is not empty and is sent
            // as a replace.
            if (null == newValue || newValue.isEmpty()) {
                patchModel.add(PatchOperation.remove(fieldName))
            } else {
                patchModel.add(PatchOperation.replace(fieldName, newValue))
            }
        }

        /**
         * Get patch models
         */
        @JvmStatic
        fun getPatchModels(prefix: String,
                           existingItem: Any,
                           newItem: Any,
                           vararg fields: String): ArrayList<PatchOperation> {

            // Both classes are resolved separately, so the two objects may differ in type.
            // getField only finds public fields, including inherited ones.
            val c1 = existingItem.javaClass
            val c2 = newItem.javaClass
            val patchModel = ArrayList<PatchOperation>()
            for (field in fields) {
                try {
                    val v1 = c1.getField(field).get(existingItem)
                    val v2 = c2.getField(field).get(newItem)
                    // Only values that differ produce an operation, at path prefix + field; prefix
                    // "settings/" with field "name" gives "settings/name". A null new value is
                    // still sent as a replace here.
                    if (!Equality.equalValues(v1, v2)) {
                        patchModel.add(PatchOperation.replace(prefix + field, v2))
                    }
                } catch (nsf: NoSuchFieldException) {
                    if (debug) Log.d("DBG.ApiUtils", "getPatchModels: NoSuchField ", nsf)
                } catch (ia: IllegalAccessException) {
                    if (debug) Log.d("DBG.ApiUtils", "getPatchModels: Illegal ", ia)
                }
            }
            // The list may be empty but is never null.
            return patchModel
        }

        /**
         * Gets changes for auto track field
         */
        fun getAutoTrackPatchModels(prefix: String, existingObject: Any, newObject: Any, modelType: Int = 0): List<PatchOperation>? {
            // Fields are read from the existing object's class. If newObject lacks one of them,
            // reading it throws IllegalArgumentException, which the catch below handles.
            val fields = ReflectUtils.getAnnotatedFields(existingObject.javaClass, ColumnInfo::class.java)
            return if (fields != null && !fields.isEmpty()) {
                val operations = ArrayList<PatchOperation>()
                for ((field, value) in fields) {
                    val column = value as ColumnInfo
                    // Only columns whose type equals modelType (default 0) are compared; the
                    // others are ignored.
                    if (column.type != modelType) continue

                    // we need mark to access private fields
                    try {
                        // Needed so that private annotated fields can be read without an
                        // IllegalAccessException.
                        field.isAccessible = true
                        val v1 = field[existingObject]
                        val v2 = field[newObject]
                        if (!Equality.equalValues(v1, v2)) {
                            // The patch path comes from the annotation's value, not from the Java
                            // field name.
                            val path = column.value
                            // With prefix "profile/" and column "phone", a new value of null
                            // yields remove "profile/phone"; any other differing value yields a
                            // replace.
                            if (null == v2) {
                                operations.add(PatchOperation.remove(prefix + path))
                            } else {
                                operations.add(PatchOperation.replace(prefix + path, v2))
                            }
                        }
                    } catch (iae: IllegalArgumentException) {
                        if (debug) Log.d("DBG.ApiUtils", "getPatchModelsAutoTrackChanges: Illegal ", iae)
                    } catch (iae: ReflectiveOperationException) {
                        if (debug) Log.d("DBG.ApiUtils", "getPatchModelsAutoTrackChanges: Reflective ", iae)
                    }
                }
                operations
            } else {
                // Null means the class has no annotated fields, unlike an empty list, which means
                // nothing changed.
                null
            }
        }

        /**
         * Builds the patch request body, logging any failure
         */
        @JvmStatic
        fun buildPatchRequest(asJson: String?, vararg nameFields: String?): RequestBody? {
            try {
                // Any Throwable, including errors from body creation, is logged and turned into a
                // null return.
                return JsonRequestBodyWithNames.create(asJson, *nameFields)
            } catch (t: Throwable) {
                Logger2.error(t)
            }
            return null
        }

        /**
         * Filter for >=date
         */
        @JvmStatic
        fun gteDateFilter(date: Date): String {
            // The escaped $ keeps Kotlin from reading it as a string template; the result is
            // "$gte:" followed by the ISO date.
            return "\$gte:" + TimeFormat.formatIsoDate(date)
        }

        /**
         * Filters models between dates
         *
         * @return value used for $gte/$lte-filtering
         */
        fun utcRangeFilter(dateStartUtc: LocalDateTime, dateEndUtc: LocalDateTime): String {
            // Start and end are joined with '+' into a single query value with two inclusive
            // bounds.
            return String.format("\$gte:%s+\$lte:%s",
                    TimeFormat.formatIsoDateTime(dateStartUtc),
                    TimeFormat.formatIsoDateTime(dateEndUtc))
        }

        /**
         * Filters models between dates
         *
         * @return value used for $gte/$lte-filtering
         */
        fun dateTimeRangeFilter(dateStartUtc: DateTime, dateEndUtc: DateTime): String {
            // A new format instance is made on every call, and the Joda values are converted to
            // java.util.Date before formatting.
            val format = TimeFormat.createUtcIsoFormat()
            return String.format("\$gte:%s+\$lte:%s", format.format(dateStartUtc.toDate()), format.format(dateEndUtc.toDate()))
        }

        /**
         * Filter for >=today
         */
        @JvmStatic
        fun gteNowFilter(): String {
            // Uses the current time from a default Calendar, formatted to an ISO date.
            return "\$gte:" + TimeFormat.formatIsoDate(Calendar.getInstance().time)
        }

        /**
         * Filter for >= now, uses the joda-api
         */
        fun gteNowJodaFilter(): String {
            return "\$gte:" + TimeFormat.formatIsoDate(DateTime.now().toDate())
        }

        /**
         * Filter for <=date
         */
        @JvmStatic
        fun lteDateFilter(date: Date): String {
            return "\$lte:" + TimeFormat.formatIsoDate(date)
        }

        /**
         * Filters models that occurred during a month
         */
        @JvmStatic
        fun monthRangeFilter(date: Date): String {
            val format = TimeFormat.createUtcIsoSecondsFormat()
            // set date to first of month
            val dateStartUtc = DateTime(date, DateTimeZone.UTC).withDayOfMonth(1).withTimeAtStartOfDay()

            val gte = format.format(dateStartUtc.toDate())
            // The upper bound is the start of the next month, used with $lt (exclusive), so the
            // whole month is covered without reaching into the next.
            val lt = format.format(dateStartUtc.plusMonths(1).withTimeAtStartOfDay().toDate())
            return String.format("\$gte:%s+\$lt:%s", gte, lt)
        }

        /**
         * Filters models that occurred in a last week
         */
        fun lastWeekRangeFilter(): String {
            val format = TimeFormat.createUtcIsoSecondsFormat()
            val dateEndUtc = DateTime.now(DateTimeZone.UTC)
            // The start is midnight UTC seven days back and the end is the current instant, so the
            // range covers somewhat more than seven full days.
            val dateStartUtc = dateEndUtc.minusDays(7).withTimeAtStartOfDay()
            val gte = format.format(dateStartUtc.toDate())
            val lte = format.format(dateEndUtc.toDate())

            return String.format("\$gte:%s+\$lte:%s", gte, lte)
        }

        /**
         * Creates string-chunks for iterable
         *
         * @return never empty chunked strings or null if data was null or empty
         */
        @JvmStatic
        fun toChunkedIdStrings(data: Set<String>?): List<String>? {
            // Null or empty input returns null rather than an empty list.
            if (data == null || data.isEmpty()) {
                return null
            }

            val strings = ArrayList<String>()
            var buffer = StringBuilder()
            var i = 0

            for (s in data) {

                if (s != null && !s.isEmpty()) {

                    buffer.append(s)

                    // i is post-incremented, so ids 1 to 501 of a chunk get a comma and id 502 (i
                    // == 501) closes the chunk without one. Each full chunk therefore holds 502
                    // ids, and the counter restarts at 0.
                    if (i++ <= 500) {
                        buffer.append(',')
                    } else {
                        strings.add(buffer.toString())
                        buffer = StringBuilder()
                        i = 0
                    }
                }
            }
            // A leftover buffer always ends with a comma, which is trimmed from the last chunk.
            if (buffer.isNotEmpty()) strings.add(buffer.substring(0, buffer.length - 1))
            return strings
        }

        /**
         * Gets the API date for today
         */
        @JvmStatic
        fun currentDateString(): String {
            // Formats the current instant with the UTC ISO format.
            return TimeFormat.createUtcIsoFormat().format(Date())
        }
    }

    @Suppress("unused")
    fun requestWithChange(field: String, index: Int, value: Any?): RequestBody? {
        // Builds an add-at operation that inserts value at the given index of the array field.
        return requestFromObject(listOf(PatchOperation.addAt(field, index, value)))
    }

    /**
     * Creates a Patch Request with a value change
     */
    fun requestWithValue(field: String, value: Any?): RequestBody? {
        return requestFromObject(listOf(PatchOperation.replace(field, value)))
    }

    /**
     * Wraps call of buildPatchRequest(gson.toJson(p))
     */
    fun requestFromObject(p: Any?): RequestBody? {
        // A null input returns null without calling Gson.
        if (null == p) return null
        try {
            return buildPatchRequest(gson.toJson(p))
        } catch (t: Throwable) {
            Logger2.error(t)
        }
        return null
    }

    /**
     * Wraps call of buildPatchRequest(gson.toJson(p), nameFields)
     */
    fun requestFromObjectChanges(p: Any?, vararg nameFields: String?): RequestBody? {
        if (null == p) return null
        try {
            // Same flow as requestFromObject, except that nameFields are forwarded unchanged to
            // buildPatchRequest.
            return buildPatchRequest(gson.toJson(p), *nameFields)
        } catch (t: Throwable) {
            Logger2.error(t)
        }
        return null
    }

    /**
     * Request for POI
     */
    @Suppress("unused")
    fun requestForPoi(poiId: String): RequestBody? {
        // Capacity 2 matches the two operations that addStudioChanges appends; the share flag is
        // fixed to true.
        val patchModel = ArrayList<PatchOperation>(2)
        addStudioChanges(patchModel, BaseIdModel(poiId), true)
        return requestFromObject(patchModel)
    }

    /**
     * Request removal of a field
     */
    fun requestRemoval(@Suppress("SameParameterValue") field: String): RequestBody? {
        // The single remove is wrapped in a list so that Gson serializes it as a JSON array, like
        // the other patch requests.
        return requestFromObject(listOf(PatchOperation.remove(field)))
    }
}
