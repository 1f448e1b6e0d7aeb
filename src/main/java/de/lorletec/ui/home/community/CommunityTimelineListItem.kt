/*
 * Holds a timeline name and a mutable selection flag, and bases equality, hashing and the text
 * form on both fields.
 */
package de.lorletec.ui.home.community

class CommunityTimelineListItem(val name: String, var selected: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityTimelineListItem) return false

        if (name != other.name) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * Combines both fields with the multiplier 31, so two items with the same name but a different
     * selection usually hash differently.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommunityTimelineListItem(name=$name, isSelected=$selected)"
    }
}
