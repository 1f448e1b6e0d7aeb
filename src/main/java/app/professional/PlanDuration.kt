package app.professional

import android.content.Context
import app.selectable.ItemPermissions
import app.selectable.SelectableOption
import de.aiFitness.R

/**
 * Length of a nutrition plan, picked on the nutrition edit screen and stored by name.
 */
enum class PlanDuration(
    private val titleRes: Int
) : SelectableOption<PlanDuration> {
    week(R.string.week),
    month(R.string.month);

    override fun getValue(): PlanDuration = this
    override fun getTitle(context: Context) = context.getString(titleRes)
    override fun available() = ItemPermissions.isEditable(this)
    override fun allowDelete() = ItemPermissions.isDeletable(this)
}
