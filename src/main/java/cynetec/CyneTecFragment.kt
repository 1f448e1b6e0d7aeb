/*
 * Builds a check-in summary screen from three parts: a row of single-letter month labels, a
 * 13-span grid of check-in slots with row labels drawn by DateHeaderDecoration, and a
 * CyneTecAdapter list showing one month's details. Once the views exist, CheckinStatsJob loads a
 * pair of lists. The first list feeds the adapter's per-month details, and the second fills the
 * grid and the year total. Tapping a child view of a grid item switches the detail list to that
 * slot's month.
 */
package cynetec

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.callback.UserSettings2
import app.paging.RecyclerAdapterHelper
import app.ui.LoggedBindingFragment
import app.util.ContextDimensions
import app.util2.TextHelper
import de.aiFitness.R
import de.lorletec.api.job.CheckinStatsJob
import de.lorletec.databinding.FragmentCyneTecBinding
import de.lorletec.view.recyclerView.AutoHeightGridLayoutManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import app.checkin.CheckinSlot

class CyneTecFragment : LoggedBindingFragment<FragmentCyneTecBinding>() {

    @Inject
    lateinit var settings: UserSettings2

    /**
     * Grid of check-in slots rendered through DropdownOption. Its items are replaced as a whole
     * when the history loads.
     */
    private lateinit var mMainList: RecyclerAdapterHelper<CheckinSlot, RecyclerAdapterHelper.GenericViewHolder<CheckinSlot>>
    private lateinit var summaryList: RecyclerAdapterHelper<CheckinSlot, CyneTecAdapter.HistoryViewHolder>
    private var layoutManager: AutoHeightGridLayoutManager? = null
    private var headerDecoration: DateHeaderDecoration? = null

    private lateinit var colorFilled: ColorDrawable
    private lateinit var colorEmpty: ColorDrawable
    private val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
    private var adapter: CyneTecAdapter? = null

    override fun getScreenName() = "Checkin Summary"

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) {
        binding = FragmentCyneTecBinding.inflate(inflater, parent, false)

        // A single Calendar is shared and mutated by each setMonthLabel call. Only its month and
        // day affect the labels.
        val now = Calendar.getInstance()
        binding.apply {
            setMonthLabel(jan, now, Calendar.JANUARY)
            setMonthLabel(feb, now, Calendar.FEBRUARY)
            setMonthLabel(mar, now, Calendar.MARCH)
            setMonthLabel(apr, now, Calendar.APRIL)
            setMonthLabel(may, now, Calendar.MAY)
            setMonthLabel(jun, now, Calendar.JUNE)
            setMonthLabel(jul, now, Calendar.JULY)
            setMonthLabel(aug, now, Calendar.AUGUST)
            setMonthLabel(sep, now, Calendar.SEPTEMBER)
            setMonthLabel(oct, now, Calendar.OCTOBER)
            setMonthLabel(nov, now, Calendar.NOVEMBER)
            setMonthLabel(dec, now, Calendar.DECEMBER)
        }
    }

    private fun setMonthLabel(view: TextView, calendar: Calendar, month: Int) {
        // The day is set to 1 first so that, on the 31st for example, switching to a shorter month
        // does not roll over into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        // Only the first letter of the abbreviated month name is kept, so each label is a single
        // character.
        return view.setText(monthFormat.format(calendar.time).substring(0, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spanSpacing = ContextDimensions.dpToPxIntContext(requireContext(), 1)
        // The grid, the decoration and the slot-count division in onHistoryLoaded all use 13, so
        // these values must change together.
        layoutManager = AutoHeightGridLayoutManager(requireContext(), 13, spanSpacing)
        headerDecoration = DateHeaderDecoration(requireContext(), 13, spanSpacing, ContextCompat.getColor(requireContext(), R.color.gray_35))
        // colorFilled and colorEmpty are lateinit and are assigned in onViewReady. That method
        // must have run before this line, or reading them throws.
        mMainList = RecyclerAdapterHelper(binding.historyList, DropdownOption(requireContext(), colorFilled, colorEmpty), false, true, layoutManager)
        mMainList.addItemDecoration(headerDecoration)
        // The clicked slot's month is passed to the detail adapter, which filters its stored
        // details by that month.
        mMainList.setOnItemChildClickListener { item, position, view, holder ->
            adapter?.showMonth(item.month)
        }
        adapter = CyneTecAdapter()
        summaryList = RecyclerAdapterHelper(binding.detailsList, adapter!!)

        // The result is handled only through the callback. The grid stays empty until it arrives.
        CheckinStatsJob(this).runWithCallback {
            onHistoryLoaded(it)
        }
    }

    override fun onViewReady() {
        colorFilled = ColorDrawable(settings.styler.primaryColor)
        colorEmpty = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.grey_200))
    }

    private fun onHistoryLoaded(result: Pair<List<CheckinSlot>, List<CheckinSlot>>) {
        // The first list holds the per-month detail entries and the second holds the grid cells.
        val (indexes, slots) = result
        // Integer division: 52 slots give 4, which the decoration multiplies back into a label
        // base of 52. Any remainder is dropped.
        val columns = slots.size / 13
        layoutManager?.spanSpacing = ContextDimensions.dpToPxIntContext(requireContext(), 1)
        headerDecoration?.setItemCount(columns)
        mMainList.setItems(slots)

        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        // With no slots, the year total shows 0 and the detail adapter gets no data.
        if (slots.isEmpty()) {
            binding.yearTitle.text = TextHelper.formatLocale("%s: %d", TextHelper.boldText("$currentYear"), 0)
        } else {
            // The year total is read from the first slot only.
            binding.yearTitle.text = TextHelper.formatLocale("%s: %d", TextHelper.boldText("$currentYear"), slots[0].total)
            adapter?.setDetails(indexes)
            // Calendar.MONTH is zero-based, so adding 1 matches the 1-based month numbers that
            // showMonth filters on.
            adapter?.showMonth(now.get(Calendar.MONTH) + 1)
        }
    }

    companion object
}
