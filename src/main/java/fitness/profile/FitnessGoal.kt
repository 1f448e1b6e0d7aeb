/*
 * Fitness goals offered as selectable options; each constant's title comes from its string
 * resource via the supplied Context, and whether it can be edited or deleted is decided by
 * ItemPermissions for that constant.
 */
package fitness.profile

import android.content.Context
import app.patch.StringRes
import app.selectable.ItemPermissions
import app.selectable.SelectableOption

enum class FitnessGoal(
    private val titleRes: Int
) : SelectableOption<FitnessGoal> {
    lose_weight(StringRes.lose_weight),
    muscle_building(StringRes.muscle_building),
    health_maintain(StringRes.health_maintain),
    improve_sport_perf(StringRes.improve_sport_perf),
    other(StringRes.other);

    override fun getValue(): FitnessGoal = this
    override fun getTitle(context: Context) = context.getString(titleRes)
    override fun available() = ItemPermissions.isEditable(this)
    override fun allowDelete() = ItemPermissions.isDeletable(this)
}
