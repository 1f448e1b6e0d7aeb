/*
 * Squat stances offered as selectable options: each constant resolves its title from a string
 * resource through the given Context, and edit and delete rights are delegated to ItemPermissions
 * per constant.
 */
package fitness.profile

import android.content.Context
import app.patch.StringRes
import app.selectable.ItemPermissions
import app.selectable.SelectableOption

enum class SquatStance(
    private val titleRes: Int
) : SelectableOption<SquatStance> {
    deep_stable(StringRes.deep_stable),
    heels_lift(StringRes.heels_lift),
    half(StringRes.half),
    barely(StringRes.barely);

    override fun getValue(): SquatStance = this
    override fun getTitle(context: Context) = context.getString(titleRes)
    override fun available() = ItemPermissions.isEditable(this)
    override fun allowDelete() = ItemPermissions.isDeletable(this)
}
