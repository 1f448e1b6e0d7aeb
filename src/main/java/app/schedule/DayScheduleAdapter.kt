/*
 * Binds each Schedule to three text columns: time, room and trainer. The list starts with one row
 * per holiday, built by Schedule's holiday constructor, or empty when there are no holidays.
 */
package app.schedule

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.paging.RecyclerAdapterHelper
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.courses.Schedule
import de.lorletec.api.modelnoproguard.courses.ScheduleHoliday
import de.lorletec.databinding.AdapterCourseDayScheduleBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rows of a course's slots (time, room, trainer). An empty Schedule (isNull) is the header row
 * with the column titles; holiday slots show their date before the time.
 */
class DayScheduleAdapter(activity: Activity, holidays: List<ScheduleHoliday>? = null) :
        RecyclerAdapterHelper.BaseQuickAdapter<Schedule, DayScheduleAdapter.DayScheduleViewHolder>() {

    /**
     * Uses the device's default time zone, not UTC.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    init {
        items = holidays?.map { Schedule(it) }?.toMutableList() ?: ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayScheduleViewHolder =
            DayScheduleViewHolder(AdapterCourseDayScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class DayScheduleViewHolder(private val binding: AdapterCourseDayScheduleBinding) :
            RecyclerAdapterHelper.GenericViewHolder<Schedule>(binding.root) {

        override fun bindData(item: Schedule) {
            // The title row returns early so it never reads the slot fields.
            if (item.isNull) {
                binding.time.setText(R.string.time)
                binding.room.setText(R.string.location)
                binding.trainer.setText(R.string.trainer)
                return
            }
            val time = listOfNotNull(item.start, item.stop).joinToString(" - ")
            // With a date the text reads like 'dd.MM.yyyy 10:00 - 11:00'; a missing start or stop
            // leaves just the other time.
            binding.time.text = if (item.date == null) time else dateFormat.format(item.date) + " " + time
            // orEmpty clears any text a recycled holder kept from its previous row.
            binding.room.text = item.location.orEmpty()
            binding.trainer.text = item.instructorName.orEmpty()
        }
    }
}
