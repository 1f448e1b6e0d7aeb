/*
 * Starts ANR handling once per process: it first uploads saved ANR reports when
 * CrashShieldFlags.isAnrEnabled is set, then starts AnrMonitor polling. sendReports loads a report
 * from each file listed by AnrUtils, keeps the valid ones, sorts them through compareReports and
 * posts at most five under "anr_reports". The request callback, onReportsSent, deletes reports
 * only after a response with no error and a true "success" field. Each method returns early when
 * CrashShield.isShielded is true for this class, and caught throwables go to
 * CrashShield.reportCrash.
 */
package app.anr

import app.common.FeatureFlags
import app.crash.CrashShield
import app.instrument.AnrReport
import app.instrument.AnrUtils
import app.sdk.CrashShieldFlags
import app.sdk.GraphResponse
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReporter {
    /**
     * One-shot flag: getAndSet in start lets only the first call through, even though later calls
     * also queue on the synchronized lock.
     */
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (CrashShield.isShielded(AnrReporter::class.java)) return

        try {
            // The flag is set before any work, so a start whose work failed is not repeated by
            // later calls.
            if (started.getAndSet(true)) {
                return
            }
            // When ANR reporting is off only the upload is skipped; the monitor still starts.
            if (CrashShieldFlags.isAnrEnabled) {
                sendReports()
            }
            AnrMonitor.start()
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        val isShielded = CrashShield.isShielded(AnrReporter::class.java)
        try {
            if (isShielded) {
                return
            }
            // A disabled feature flag stops the upload before any file is read.
            if (FeatureFlags.isDisabled) {
                return
            }
            val reportFiles: Array<File> = AnrUtils.listAnrReportFiles()
            val arrayList: MutableList<AnrReport> = ArrayList(reportFiles.size)
            for (file in reportFiles) {
                arrayList.add(AnrReport.CrashReporterInstance.fromFile(file))
            }
            val validReports: MutableCollection<AnrReport> = ArrayList()
            for (next in arrayList) {
                // Invalid reports are left out of the upload, but their files are not deleted
                // here.
                if (next.isValid()) {
                    validReports.add(next)
                }
            }
            val sorted = validReports.sortedWith { first, second ->
                compareReports(
                    first,
                    second
                )
            }
            val jSONArray = JSONArray()
            // Caps the batch at five: with eight valid reports, sorted[0] to sorted[4] are posted.
            val min = min(sorted.size, 5)
            for (i in 0 until min) {
                jSONArray.put(sorted[i])
            }
            AnrUtils.postRequest("anr_reports", jSONArray) { response ->
                onReportsSent(sorted, response)
            }
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, AnrReporter::class.java)
        }
    }

    private fun compareReports(first: AnrReport?, second: AnrReport?): Int {
        if (CrashShield.isShielded(AnrReporter::class.java)) return 0
        try {
            // Both arguments are asserted non-null; a null or a throwing compare is reported and
            // the pair counts as equal (0).
            return first!!.compare(second!!)
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, AnrReporter::class.java)
            return 0
        }
    }

    private fun onReportsSent(sent: List<AnrReport>, response: GraphResponse) {
        if (CrashShield.isShielded(AnrReporter::class.java)) return
        try {
            try {
                // Deletion needs both a response without error and a true "success"; a missing or
                // non-boolean "success" raises JSONException, which is swallowed, so the reports
                // stay on disk.
                if (response.getError() == null) {
                    val jsonObject = response.getJsonObject()
                    if (jsonObject != null && jsonObject.getBoolean("success")) {
                        for (report in sent) {
                            report.delete()
                        }
                    }
                }
            } catch (e: JSONException) {
            }
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, AnrReporter::class.java)
        }
    }
}
