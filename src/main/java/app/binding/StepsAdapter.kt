/*
 * Feeds a five-page steps pager with one ChartItem each for day, week, month, half year and year,
 * in that fixed order. The fragment passes loaded data to updateEntries, keyed by that page index.
 * updateEntries stores each list with its step sum and refreshes every page. Each ViewHolder binds
 * a page by setting the title, a headline number and a bar chart drawn through BarChartHelper.
 * Page 0 shows the raw total, and later pages show an average whose divisor depends on the
 * position.
 */
package app.binding

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import app.charts.BarChartHelper
import app.health3.HcSteps
import app.paging.RecyclerAdapterHelper
import app.util.capitalize
import com.charts.BarChartCompat
import de.aiFitness.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Shows the steps data
 */
class StepsAdapter(private val context: Context, val goal: Int, val highlightColor: Int)
    : RecyclerAdapterHelper.BaseQuickAdapter<ChartItem, StepsAdapter.ViewHolder>(R.layout.fragment_steps_details_item) {

    /**
     * Formatted once when the adapter is built, not on each bind.
     */
    private val todayLabel = SimpleDateFormat("EEE dd.MMMM yyyy", Locale.getDefault()).format(Date())
    private val averageLabel: String = context.getString(R.string.average_day)

    /**
     * The list order is the page index that updateEntries keys and bind positions rely on: 0 day,
     * 1 week, 2 month, 3 half year, 4 year.
     */
    init {
        items = listOf(
            ChartItem(context.getString(R.string.day)),
            ChartItem(capitalize(context.getString(R.string.week))),
            ChartItem(context.getString(R.string.month)),
            ChartItem(context.getString(R.string.half_year)),
            ChartItem(context.getString(R.string.year)))
    }

    /**
     * Falls back to an empty label when getItemFor gives no item for the position.
     */
    fun getLabel(pos: Int): CharSequence = getItemFor(null, pos)?.title ?: ""

    /**
     * Each key must be an index from 0 to 4, or items[key] throws. Pages missing from the map keep
     * their earlier data. For example, entries of 3000 and 4500 steps give a value of 7500.
     */
    fun updateEntries(result: Map<Int, List<HcSteps>>) {
        for ((key, value) in result) {
            items[key].entries = value
            items[key].value = value.sumOf { it.steps.toLong() }
        }

        notifyDataSetChanged()
    }

    inner class ViewHolder @Keep constructor(itemView: View)
        : RecyclerAdapterHelper.GenericViewHolder<ChartItem>(itemView) {

        /**
         * The !! calls make construction fail at once if the item layout lacks one of these views.
         */
        private val titleView: TextView = itemView.findViewById(R.id.title)!!
        private val valueView: TextView = itemView.findViewById(R.id.stepsValue)!!
        private val chart: BarChartCompat = itemView.findViewById(R.id.history_list)!!
        private val chartHelper = BarChartHelper(chart)

        init {
            chartHelper.setDescription("")
            chartHelper.chart.setHighlightPerTapEnabled(true)
        }

        /**
         * Position 0 shows the sum as is. Positions 1 and 2 divide by the entry count, so 7
         * entries summing 49000 show 7000. Positions 3 and 4 divide by days elapsed in the half
         * year or year.
         */
        override fun bind(model: ChartItem, position: Int) {
            titleView.text = if (position == 0) {
                todayLabel
            } else {
                averageLabel
            }

            when (position) {
                0 -> valueView.text = model.value.toString()

                1, 2 -> {
                    // With no entries loaded yet, the divisor is 1 and the value, still 0, is
                    // shown unchanged.
                    val divider = model.entries?.size ?: 1
                    if (divider == 0) {
                        valueView.text = "0"
                    } else {
                        valueView.text = (model.value / divider).toString()
                    }
                }

                3 -> valueView.text = (model.value / daysOfMonth).toString()

                4 -> valueView.text = (model.value / daysOfYear).toString()
            }

            // Bars are placed by list index, so entry order decides the bar order.
            model.entries?.forEachIndexed { idx, item ->
                chartHelper.addEntry(idx, item.steps)
            }

            chartHelper.draw(goal, highlightColor)
        }

        /**
         * Whole days from January 1 at midnight until now. For example, January 11 at noon gives
         * 10. On January 1 this is 0, which is returned as 1 so the year average never divides by
         * zero.
         */
        private val daysOfYear: Int
            get() {
                val days = Days.daysBetween(DateTime.now().withDayOfYear(1).withTimeAtStartOfDay(), DateTime.now()).days
                if (days == 0) {
                    return 1
                }
                return days
            }

        private val daysOfMonth: Int
            get() {
                val c = Calendar.getInstance()
                // Counts days since the first day of the half year's first month at midnight, as the
                // loader fills it: five months back, clamped to January. December gives July 1.
                val months = max(1, c.get(Calendar.MONTH) - 4)
                // Calendar.MONTH counts from 0 while Joda's withMonthOfYear counts from 1, which
                // is why subtracting 4 reaches five months back.
                val days = Days.daysBetween(DateTime.now().withDayOfMonth(1).withMonthOfYear(months).withTimeAtStartOfDay(), DateTime.now()).days
                // Returns 1 instead of 0 so the page 3 average never divides by zero.
                if (days == 0) {
                    return 1
                }
                return days
            }
    }

    companion object
}
