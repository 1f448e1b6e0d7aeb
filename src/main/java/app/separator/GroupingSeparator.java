/*
 * Digit grouping separator choices, each holding its character; parse matches the exact,
 * case-sensitive constant name and falls back to none for unknown or null names.
 */
package app.separator;

public enum GroupingSeparator {
    space(' '), comma(','), dot('.'),
    /**
     * none carries the same space character as space, so the two differ only by constant.
     */
    none(' ');

    public char text;

    GroupingSeparator(char text) {
        this.text = text;
    }

    public static GroupingSeparator parse(String name) {
        for (GroupingSeparator separator: GroupingSeparator.values()) {
            if (separator.name().equals(name)) {
                return separator;
            }
        }

        return GroupingSeparator.none;
    }
}
