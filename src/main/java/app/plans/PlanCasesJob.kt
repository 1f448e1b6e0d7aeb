/*
 * Turns one project's professional memberships into AddonDto rows. execute hands a mapping
 * function to the cache manager's getProfessionalMemberships call and returns whatever that call
 * gives back. The mapper makes one row per case, copying the group's id and title and formatting
 * each case's price and per-unit period. Both settings and cacheManager are lateinit and must be
 * assigned before execute runs.
 */
package app.plans

import androidx.lifecycle.LifecycleOwner
import app.cache2.CacheManager
import app.callback.UserSettings2
import app.eventindex.BooleanConstants
import app.membership2.AddonDto
import app.model4.CaseGroup
import app.util2.FormatUtils
import de.lorletec.api.job.base.LifecycleJob2
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope

class PlanCasesJob(lifecycleOwner: LifecycleOwner, private val professionalProject: String) : LifecycleJob2<List<AddonDto>?>(lifecycleOwner) {
    lateinit var settings: UserSettings2

    lateinit var cacheManager: CacheManager

    /**
     * A null or empty group list gives null. Groups without cases are skipped, so groups holding 2
     * and 0 cases give 2 rows, and groups that all lack cases give an empty list rather than null.
     */
    private fun buildPlanItems(): Function1<List<CaseGroup>?, List<AddonDto>?> {
        return object : Function1<List<CaseGroup>?, List<AddonDto>?> {
            override fun invoke(cases: List<CaseGroup>?): List<AddonDto>? {
                if (!cases.isNullOrEmpty()) {
                    val result = ArrayList<AddonDto>()
                    // The formatter uses the default locale and is fixed at two decimals, so 9.5
                    // prints as 9.50 in an English locale. One formatter is shared by every row.
                    var formatter = NumberFormat.getInstance() as DecimalFormat
                    formatter.maximumFractionDigits = 2
                    formatter.minimumFractionDigits = 2

                    for (c in cases) {
                        val groupCases = c.cases

                        if (!groupCases.isNullOrEmpty()) {
                            for (p in groupCases) {
                                val r = AddonDto();
                                r._id = c._id
                                r.title = c.title
                                r.caseId = p.id

                                r.planCost =
                                        FormatUtils.formatPriceWithCurrency(formatter, settings.getPriceFormat(), p, BooleanConstants.flag35)
                                r.planPeriod = FormatUtils.formatPricePerUnit(getContext().resources, p)

                                result.add(r)
                            }
                        }
                    }

                    return result
                }

                return null
            }
        }
    }

    override suspend fun execute(scope: CoroutineScope): List<AddonDto>? {
        return cacheManager.getProfessionalMemberships(professionalProject, buildPlanItems())
    }
}
