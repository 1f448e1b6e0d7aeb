/*
 * Decimal separator choices, each holding its character; parse matches the exact, case-sensitive
 * constant name and falls back to comma for unknown or null names.
 */
package app.separator;

public enum DecimalSeparator {
    comma(','), dot('.');

    public char text;

    DecimalSeparator(char text) {
        this.text = text;
    }

    public static DecimalSeparator parse(String name) {
        for (DecimalSeparator separator: DecimalSeparator.values()) {
            if (separator.name().equals(name)) {
                return separator;
            }
        }

        return DecimalSeparator.comma;
    }
}
