/*
 * Training focus areas offered as selectable options, with titles from per-constant string
 * resources and permissions from ItemPermissions. joinTitles converts a set of stored constant
 * names into a single display string of their titles.
 */
package fitness.profile

import android.content.Context
import app.patch.StringRes
import app.selectable.ItemPermissions
import app.selectable.SelectableOption
import app.util.joinToString

enum class TrainingFocus(
    private val titleRes: Int
) : SelectableOption<TrainingFocus> {
    mobility(StringRes.mobility),
    endurance(StringRes.endurance),
    strength(StringRes.strength),
    posture(StringRes.posture),
    back_health(StringRes.back_health),
    general_fitness(StringRes.general_fitness);

    override fun getValue(): TrainingFocus = this
    override fun getTitle(context: Context) = context.getString(titleRes)
    override fun available() = ItemPermissions.isEditable(this)
    override fun allowDelete() = ItemPermissions.isDeletable(this)

    companion object {
        /**
         * Convert a set of enum name strings to a human-readable joined string.
         */
        fun joinTitles(names: Set<String>?, context: Context): String {
            // Null and empty sets both yield "" before entries are scanned; afterwards names is
            // smart-cast to non-null for the filter.
            if (names.isNullOrEmpty()) return ""
            // Names match constants exactly and case-sensitively, unmatched names add nothing, and
            // order follows entries, so {"strength","mobility"} gives the mobility title before
            // the strength title.
            return entries
                .joinToString(filter = { it.name in names }) { it.getTitle(context) }
        }
    }
}
