/*
 * Equipment choices offered as selectable options, with titles resolved from per-constant string
 * resources and edit and delete rights delegated to ItemPermissions. joinTitles turns a set of
 * stored constant names into one display string.
 */
package fitness.profile

import android.content.Context
import app.patch.StringRes
import app.selectable.ItemPermissions
import app.selectable.SelectableOption
import app.util.joinToString

enum class Equipment(
    private val titleRes: Int
) : SelectableOption<Equipment> {
    free_weights(StringRes.free_weights),
    machines(StringRes.machines),
    bodyweight(StringRes.bodyweight),
    classes(StringRes.classes),
    other(StringRes.other);

    override fun getValue(): Equipment = this
    override fun getTitle(context: Context) = context.getString(titleRes)
    override fun available() = ItemPermissions.isEditable(this)
    override fun allowDelete() = ItemPermissions.isDeletable(this)

    companion object {
        /**
         * Convert a set of enum name strings to a human-readable joined string.
         */
        fun joinTitles(names: Set<String>?, context: Context): String {
            // Null and empty sets both give "" without touching entries; past this check, names is
            // smart-cast to non-null for the filter lambda.
            if (names.isNullOrEmpty()) return ""
            // Matching is by exact, case-sensitive enum name, so a name matching no constant adds
            // nothing; output order follows entries, not the set, so {"machines","free_weights"}
            // gives the free_weights title before the machines title.
            return entries
                .joinToString(filter = { it.name in names }) { it.getTitle(context) }
        }
    }
}
