/*
 * Holds an auto-suggest query as three strings plus a type, with value equality over primary,
 * secondary and type only.
 */
package app.action;

import de.lorletec.api.model.AutoSuggestType;

public class AutoSuggestFilter {
    public String primary;
    public String secondary;
    public String tertiary;
    public AutoSuggestType type;

    /**
     * Puts the same text in all three fields: new AutoSuggestFilter("run") gives primary,
     * secondary and tertiary all "run", with type left null.
     */
    public AutoSuggestFilter(String p) {
        primary = p;
        secondary = p;
        tertiary = p;
    }

    public AutoSuggestFilter() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutoSuggestFilter)) return false;

        AutoSuggestFilter that = (AutoSuggestFilter) o;

        // tertiary is never compared, so filters that differ only there are equal; hashCode leaves
        // it out as well, which keeps the two consistent.
        if (primary != null ? !primary.equals(that.primary) : that.primary != null) return false;
        if (secondary != null ? !secondary.equals(that.secondary) : that.secondary != null)
            return false;
        return type == that.type;

    }

    @Override
    public int hashCode() {
        int result = primary != null ? primary.hashCode() : 0;
        result = 31 * result + (secondary != null ? secondary.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
