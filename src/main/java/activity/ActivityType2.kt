/*
 * A fixed set of activity kinds. Each pairs a string resource for its display title with a MET
 * value. As a SelectableOption it returns itself as its value and leaves the delete and
 * availability checks to ItemPermissions.
 */
package activity

import android.content.Context
import de.aiFitness.R.string as StringResources
import app.selectable.ItemPermissions
import app.selectable.SelectableOption

enum class ActivityType2(
    private val titleResId: Int,
    val metValue: Float
) : SelectableOption<ActivityType2> {
    run(StringResources.activity_run, 9f),
    cycle(StringResources.activity_cycle, 10f),
    rower(StringResources.activity_rower, 10f),
    ski(StringResources.activity_ski, 9f),
    ergometer(StringResources.activity_ergometer, 10f),
    air_bike(StringResources.activity_air_bike, 12f),
    other_activity(StringResources.activity_other, 8f);

    /**
     * The title resolves through the given Context, so it follows that context's resources.
     */
    override fun getTitle(context: Context) = context.getString(titleResId)

    override fun getValue() = this

    override fun allowDelete() = ItemPermissions.isDeletable(this)

    override fun available() = ItemPermissions.isEditable(this)
}
