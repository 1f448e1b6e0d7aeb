/*
 * Activity levels offered as selectable options: each constant holds a string resource id that
 * getTitle resolves through the given Context, while editability and deletion are both decided by
 * ItemPermissions for that constant.
 */
package fitness.profile

import android.content.Context
import app.patch.StringRes
import app.selectable.ItemPermissions
import app.selectable.SelectableOption

enum class ActivityLevel(
    private val titleRes: Int
) : SelectableOption<ActivityLevel> {
    sedentary(StringRes.sedentary),
    lightly(StringRes.lightly),
    moderately(StringRes.moderately),
    very(StringRes.very),
    extremely(StringRes.extremely);

    override fun getValue(): ActivityLevel = this
    override fun getTitle(context: Context) = context.getString(titleRes)
    override fun available() = ItemPermissions.isEditable(this)
    override fun allowDelete() = ItemPermissions.isDeletable(this)
}
