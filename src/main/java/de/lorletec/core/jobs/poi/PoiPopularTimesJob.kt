/*
 * Fetches the current POI's occupancy and hourly popularity and hands them to the callback set
 * through setCallback as a Pair of (occupancy percent, hourly values). execute reads the POI id
 * and a feature flag from UserSettings2. With the flag on, it uses studio utilization from the
 * single-POI endpoint. Otherwise it uses today's popular times, and falls back to plain checkin
 * counts when that returns nothing. Before each request it publishes any cached list from
 * ProfileStore with -1 as occupancy, so the callback can fire twice per run. Checkin counts are
 * mirrored in UserSettings2, and the settings cache is cleared whenever they change.
 */
package de.lorletec.core.jobs.poi

import app.callback.UserSettings2
import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.PoiApi
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import javax.inject.Inject
import app.catalog.CatalogMapper
import app.booking.PopularTimesInfo
import app.profile.ProfileStore

/**
 * Reads popular times data for current POI.
 */
class PoiPopularTimesJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Unit>(lifecycleOwner) {

    @Inject
    internal lateinit var api: PoiApi

    @Inject
    internal lateinit var settings: UserSettings2

    /**
     * Supplies the cached weights and per-day history published before each request, and receives
     * the fresh utilization cache and sort order.
     */
    @Inject
    internal lateinit var prefsDB: ProfileStore

    /**
     * Takes (occupancy, hourly values); an occupancy of -1 marks cached or utilization-less
     * results. It stays null until setCallback is called.
     */
    private var callback: ((Pair<Float, List<Float>>) -> Unit)? = null

    /**
     * Maps a Calendar day constant to the field name used in the popular-times query; any value
     * other than Monday to Saturday yields sunday.
     */
    private fun getDayName(day: Int): String =
        when (day) {
            Calendar.MONDAY -> "monday"
            Calendar.TUESDAY -> "tuesday"
            Calendar.WEDNESDAY -> "wednesday"
            Calendar.THURSDAY -> "thursday"
            Calendar.FRIDAY -> "friday"
            Calendar.SATURDAY -> "saturday"
            else -> "sunday"
        }

    private fun getPopularTimes(poiPopularTime: PopularTimesInfo?, day: Int): List<Float> {
        // No popular_times object means no hourly data, so an empty list is returned.
        val popular_times = poiPopularTime?.popular_times ?: return emptyList()
        // Picks the list for the given day. A missing list becomes empty and each null hour
        // becomes 0f, so [null, 40.0] gives [0f, 40f].
        return when (day) {
            Calendar.MONDAY -> popular_times.monday
            Calendar.TUESDAY -> popular_times.tuesday
            Calendar.WEDNESDAY -> popular_times.wednesday
            Calendar.THURSDAY -> popular_times.thursday
            Calendar.FRIDAY -> popular_times.friday
            Calendar.SATURDAY -> popular_times.saturday
            else -> popular_times.sunday
        }?.map { it ?: 0f } ?: emptyList()
    }

    /**
     *
     * @param checkins
     * Percentage of gym occupancy:
     * current_checkins_number * 100 / maximum_checkins_number
     * 0 - if the maximum number of checkins is unknown
     */
    private fun getOccupancyPercent(checkins: Int): Float {
        var max_checkins = settings.getCheckins().maximumCheckinsNumber

        // The maximum comes from settings, not the response. For example, 30 checkins with a
        // maximum of 120 gives 30f / 120 * 100 = 25f; a maximum of 0 or below gives 0f instead of
        // dividing.
        return if (max_checkins > 0) {
            checkins.toFloat() / max_checkins * 100f
        } else 0f
    }

    private fun publishIfNonZero(weights: List<Float>?) {
        // A null list, or one holding only zeros, produces no callback at all.
        if (weights != null && weights.any { it != 0.0f }) {
            runUi(callback, Pair(-1f, weights))
        }
    }

    override suspend fun execute(scope: CoroutineScope) {
        // DAY_OF_WEEK is taken from the device's current date and default time zone. The same
        // value picks the cached history, the queried field and the list read from the response.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val poiId = settings.getPoiId()
        // Without a POI id nothing is published, not even cached data.
        if (poiId.isNullOrEmpty()) return
        val isPopularityByHour = settings.getFeatures().enableMagiclineStudioUtilization()

        // publish cached data first
        if (isPopularityByHour) {
            publishIfNonZero(prefsDB.getWeights())
            // read single poi info
            val poi = api.getById(poiId, null, null, null, null, "studio_utilization", null)
                .data
            val studioUtilization = poi?.studio_utilization
            // The cache is written even when the response or its utilization is null.
            prefsDB.saveCache(studioUtilization)
            if (studioUtilization?.isNotEmpty() == true) {
                runUi(
                    callback,
                    Pair(
                        poi.getCurrentStudioUtilization().toFloat(),
                        CatalogMapper.popularityByHour(studioUtilization)
                    )
                )
            } else {
                // -1f with an empty list tells the callback that no utilization is available.
                runUi(callback, Pair(-1f, listOf()))
            }
        } else {
            publishIfNonZero(prefsDB.getHistory(day))

            // Only the current checkin count and today's popular times are requested.
            val list =
                api.getPoiPopularTimes(
                    poiId,
                    "current_checkins_number,popular_times.${getDayName(day)}"
                ).data

            if (list.isNullOrEmpty().not()) {
                // Only the first entry of the response is used.
                val popular = list[0]

                val percentageGymOccupancy = getPopularTimes(popular, day)

                val gymOccupancy = getOccupancyPercent(popular.current_checkins_number)
                runUi(callback, Pair(gymOccupancy, percentageGymOccupancy))
                // The sort order is stored from the whole popular_times object after the result
                // has been handed to runUi.
                prefsDB.setSortOrder(popular.popular_times)
                // The stored count is updated and the settings cache cleared only when the fetched
                // count differs from it.
                if (popular.current_checkins_number != settings.getCheckins()
                        .checkinsNumber) {
                    settings.getCheckins().checkinsNumber = popular.current_checkins_number
                    settings.clearCache()
                }
            } else {
                // With no popular-times data, the sort order is cleared and the checkin numbers
                // are read from the POI itself.
                prefsDB.setSortOrder(null)
                val poi = api.getById(
                    poiId,
                    "checkins_number",
                    null, null, null,
                    "maximum_checkins_number,checkins_number",
                    null
                )
                    .data
                // Both counts are written together when either one differs from settings.
                if (poi != null && (poi.checkins_number != settings.getCheckins()
                        .checkinsNumber || poi.maximum_checkins_number != settings.getCheckins()
                        .maximumCheckinsNumber)
                ) {
                    settings.getCheckins()
                        .setCheckins(poi.checkins_number, poi.maximum_checkins_number)
                    settings.clearCache()
                }

                // Occupancy uses the maximum in settings, which the step above has just synced; a
                // null POI counts as 0 checkins and so gives 0f.
                val gymOccupancy =
                    getOccupancyPercent(if (poi == null) 0 else poi.checkins_number)

                runUi(
                    callback,
                    Pair(gymOccupancy, listOf())
                )
            }
        }
    }

    /**
     * Returns this so the callback can be set in a chain before the job runs.
     */
    fun setCallback(callback: (Pair<Float, List<Float>>) -> Unit): PoiPopularTimesJob {
        this.callback = callback
        return this
    }
}
