/*
 * Reads two counts for the shop project, tickets within a date window and tencards, and reports
 * each one to its own callback. execute builds request parameters from the settings and hands both
 * loaders to scope.launchAll. Each loader turns a thrown exception or missing data into 0 before
 * calling runUi. Both callbacks are lateinit, so both setters must be called before execute runs.
 */
package de.lorletec.core.jobs.course

import android.util.Log

import androidx.lifecycle.LifecycleOwner

import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.RequestParams
import de.lorletec.core.api.interfaces.CourseApi

import app.callback.UserSettings2

import kotlinx.coroutines.CoroutineScope

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.Period

class TicketsCountJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<Unit>(lifecycleOwner) {

    companion object {
        /**
         * Guards each Log.d in this class; while it is false, nothing is logged.
         */
        private const val DEBUG_LOGGING = false
    }

    lateinit var api: CourseApi
    lateinit var settings: UserSettings2

    private lateinit var loadTicketsUiCallback: (ticketCount: Int) -> Unit
    private lateinit var loadTencardUiCallback: (tencardCount: Int) -> Unit

    /**
     * Only the project is taken from params; both loaders receive the same RequestParams built in
     * execute.
     */
    private fun runTicketCount(params: RequestParams) {
        loadTicketCount(params.project)
    }

    private fun runTencardCount(params: RequestParams) {
        loadTencardCount(params.project)
    }

    private fun loadTencardCount(project: String) {
        if (DEBUG_LOGGING) Log.d("DBG.GeTicketsCountJob", "loadTencardCount: start")
        val count = try {
            api.getUserTencardCount(project).data ?: 0
        } catch (e: Exception) {
            0
        }
        if (DEBUG_LOGGING) Log.d("DBG.GeTicketsCountJob", "loadTencardCount: end")

        runUi(loadTencardUiCallback, count)
    }

    private fun loadTicketCount(project: String) {
        if (DEBUG_LOGGING) Log.d("DBG.GeTicketsCountJob", "loadTicketCount: start")

        // Start date is today UTC at output format
        val dateFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // DateTime.now() is in the default zone, but formatting in UTC gives the UTC calendar day,
        // which can differ from the local date near midnight.
        val todayString = dateFormat.format(DateTime.now().toDate())
        // The backslashes keep the dollar signs literal rather than string templates; for a UTC
        // day D, consumed reads "$gte:D,$null".
        val consumed = String.format("\$gte:%s,\$null", todayString)
        // validFrom becomes "$gte:" followed by the UTC day one year before now.
        val validFrom = String.format(
            "\$gte:%s",
            dateFormat.format(DateTime.now().minus(Period.years(1)).toDate())
        )

        val count = try {
            // The same consumed string is passed as both the third and the fourth filter.
            api.getUserTicketsCount(
                project, validFrom, consumed, consumed
            )
                .data ?: 0

        } catch (e: Exception) {
            // An exception yields 0, just as null data does, so the callback cannot tell a failed
            // request from having no tickets.
            0
        }
        if (DEBUG_LOGGING) Log.d("DBG.GeTicketsCountJob", "loadTicketCount: end")

        runUi(loadTicketsUiCallback, count)
    }

    override suspend fun execute(scope: CoroutineScope) {
        if (DEBUG_LOGGING) Log.d("DBG.GeTicketsCountJob", "executeNet: start")
        val newParams: RequestParams = RequestParams.shop(settings, null)
        scope.launchAll(
            { runTicketCount(newParams) },
            { runTencardCount(newParams) }
        )
    }

    /**
     * Returns this so the two setters can be chained before the job runs.
     */
    fun setTencardUiCallback(uiCallback: (Int) -> Unit): TicketsCountJob {
        this.loadTencardUiCallback = uiCallback
        return this
    }

    fun setTicketsUiCallback(uiCallback: (Int) -> Unit): TicketsCountJob {
        this.loadTicketsUiCallback = uiCallback
        return this
    }
}
