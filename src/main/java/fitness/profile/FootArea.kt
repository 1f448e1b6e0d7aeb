/*
 * Foot areas for a selectable list: titles are resolved from per-constant string resources, and
 * edit and delete rights are looked up in ItemPermissions for each constant.
 */
package fitness.profile

import android.content.Context
import app.patch.StringRes
import app.selectable.ItemPermissions
import app.selectable.SelectableOption

enum class FootArea(
    private val titleRes: Int
) : SelectableOption<FootArea> {
    floor(StringRes.floor),
    toes(StringRes.toes),
    ankles(StringRes.ankles),
    shins(StringRes.shins);

    override fun getValue(): FootArea = this
    override fun getTitle(context: Context) = context.getString(titleRes)
    override fun available() = ItemPermissions.isEditable(this)
    override fun allowDelete() = ItemPermissions.isDeletable(this)
}
