/*
 * Proximity levels as selectable options, each pairing an optional API string with a title
 * resource; titles resolve through the given Context and permissions come from ItemPermissions.
 */
package fitness.profile

import android.content.Context
import app.patch.StringRes
import app.selectable.ItemPermissions
import app.selectable.SelectableOption

enum class ProximityLevel(
    val apiValue: String?,
    private val titleRes: Int
) : SelectableOption<ProximityLevel> {
    touch("touch", StringRes.touch),
    almost("almost", StringRes.almost),
    gap_gt5cm("gap_gt5cm", StringRes.gap_gt5cm),
    /**
     * The only constant with a null apiValue, so readers of apiValue must handle null here.
     */
    not_possible(null, StringRes.not_possible);

    override fun getValue(): ProximityLevel = this
    override fun getTitle(context: Context) = context.getString(titleRes)
    override fun available() = ItemPermissions.isEditable(this)
    override fun allowDelete() = ItemPermissions.isDeletable(this)
}
