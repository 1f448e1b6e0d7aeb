/*
 * Gathers every non-null slot from every week day of the course, keeps those with an instructor
 * name, and drops repeated trainers. Each remaining slot is then bound as a name plus an avatar
 * requested at the medium-small avatar size.
 */
package app.schedule

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.Injector
import app.paging.RecyclerAdapterHelper
import images.GlideUtils
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.courses.CourseSchedule
import de.lorletec.api.modelnoproguard.courses.Schedule
import de.lorletec.databinding.ActivityGymTabCommunityMembersItemBinding

/**
 * The trainers of a course: one row (avatar and name) per instructor of its weekly slots.
 */
class TrainerAdapter(private val activity: Activity, course: CourseSchedule?) :
        RecyclerAdapterHelper.BaseQuickAdapter<Schedule, TrainerAdapter.TrainerViewHolder>() {

    private val avatarSize = activity.resources.getDimensionPixelSize(R.dimen.avatar_medium_small_size)

    /**
     * Set by Injector.inject in init; a bind before that throws, since the property is lateinit.
     */
    lateinit var imageLoader: GlideUtils

    init {
        Injector.inject(this, activity)
        val slots = ArrayList<Schedule>()
        val week = course?.schedule
        if (week != null) {
            for (i in 0 until week.size()) {
                week.valueAt(i)?.let { slots.addAll(it.filterNotNull()) }
            }
        }
        // Trainers are told apart by instructorId, or by name when the id is null. distinctBy
        // keeps the first slot, so a trainer teaching on Monday and Wednesday gets one row.
        items = slots.filter { !it.instructorName.isNullOrEmpty() }.distinctBy { it.instructorId ?: it.instructorName }.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainerViewHolder =
            TrainerViewHolder(ActivityGymTabCommunityMembersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class TrainerViewHolder(private val binding: ActivityGymTabCommunityMembersItemBinding) :
            RecyclerAdapterHelper.GenericViewHolder<Schedule>(binding.root) {

        override fun bindData(item: Schedule) {
            binding.name.text = item.instructorName
            imageLoader.loadAvatar(activity, item.getInstructorAvatar(avatarSize), binding.avatar)
        }
    }
}
