/*
 * Experience levels, each carrying a storage string, a title resource and a fixed availability
 * flag. Availability is that constructor flag rather than an ItemPermissions check, though
 * deletion still goes through ItemPermissions. Companion statics give Java callers lookups by
 * storage value, by enum name with a capitalized fallback, and by ordinal, plus the list of
 * offered levels.
 */
package fitness.profile

import android.content.Context
import app.patch.StringRes
import app.selectable.ItemPermissions
import app.selectable.SelectableOption
import app.util.capitalize
import app.util.toMutableListCopy
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Experience / skill levels with per-level availability control.
 *
 * @property value     API / storage key
 * @property title           String resource ID
 * @property available Whether the level is offered
 */
enum class ExperienceLevel(
    @JvmField val value: String,
    @JvmField val title: Int,
    private val available: Boolean
) : SelectableOption<ExperienceLevel> {

    // ── Available levels ──────────────────────────────────────────────
    starter("starter", StringRes.starter, true),
    advanced("advanced", StringRes.advanced, true),
    performer("performer", StringRes.performer, true),
    high_performer("high_performer", StringRes.high_performer, true),
    assisting("assisting", StringRes.assisting, true),

    // ── Unavailable levels ────────────────────────────────────────────
    beginner("beginner", StringRes.beginner, false),
    amateur("amateur", StringRes.amateur, false),
    professional("professional", StringRes.professional, false);

    // ── SelectableOption operators ────────────────────────────────────────

    override fun getValue(): ExperienceLevel = this
    override fun getTitle(context: Context): String = context.getString(title)
    /**
     * Returns the constructor flag, so beginner, amateur and professional are never offered,
     * whatever ItemPermissions says.
     */
    override fun available(): Boolean = available
    override fun allowDelete(): Boolean = ItemPermissions.isDeletable(this)

    val isAvailable: Boolean get() = available

    // ── Java-compatible statics ───────────────────────────────────────────

    companion object {
        @JvmStatic
        fun availableLevels(): List<ExperienceLevel> =
            entries.filter { it.isAvailable }.toMutableListCopy()

        /**
         * Matches on the storage string, not the enum name; an unknown or differently cased value
         * gives null.
         */
        @JvmStatic
        fun fromValue(value: String): ExperienceLevel? = entries.firstOrNull { it.value == value }

        @JvmStatic
        fun getTitleByName(context: Context, enumName: String): String {
            // An empty name short-circuits to "" rather than reaching valueOf.
            if (enumName.isEmpty()) return ""
            // valueOf throws for a name that matches no constant, and the catch below then returns
            // the input passed through capitalize instead of a resource title.
            return try {
                ExperienceLevel.valueOf(enumName)?.getTitle(context)
                    ?: enumName.capitalize()
            } catch (e: Exception) {
                enumName.capitalize()
            }
        }

        /**
         * Looks up by declaration position: 0 gives "starter", 4 gives "assisting", 5 gives
         * "beginner", and anything outside 0..7 gives null, so reordering constants changes these
         * results.
         */
        @JvmStatic
        fun getValueAt(intValue: Int): String? =
            entries.firstOrNull { it.ordinal == intValue }?.value
    }
}
