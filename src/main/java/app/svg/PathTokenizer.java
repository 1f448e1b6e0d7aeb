package app.svg;

/**
 * Reads SVG path data for PathParser: index is the position of the next unread character.
 */
final class PathTokenizer {

    private final String data;
    int index;

    PathTokenizer(String data) {
        this.data = data;
    }

    void skipWhitespace() {
        while (index < data.length() && Character.isWhitespace(data.charAt(index))) {
            index++;
        }
    }

    /** Steps over the single character at index, such as a command letter. */
    void skipSeparator() {
        index++;
    }

    /**
     * Reads the number at index, then skips the whitespace and at most one comma after it. A sign
     * or a second dot ends the number, so "10-5" and "1.5.5" read as two numbers each. Returns NaN
     * when no digits stand at index.
     */
    float nextFloat() {
        skipWhitespace();
        int start = index;
        int length = data.length();
        if (index < length && (data.charAt(index) == '-' || data.charAt(index) == '+')) {
            index++;
        }
        boolean digits = false;
        boolean dot = false;
        while (index < length) {
            char c = data.charAt(index);
            if (Character.isDigit(c)) {
                digits = true;
            } else if (c == '.' && !dot) {
                dot = true;
            } else {
                break;
            }
            index++;
        }
        if (digits && index < length && (data.charAt(index) == 'e' || data.charAt(index) == 'E')) {
            index++;
            if (index < length && (data.charAt(index) == '-' || data.charAt(index) == '+')) {
                index++;
            }
            while (index < length && Character.isDigit(data.charAt(index))) {
                index++;
            }
        }
        float value = digits ? Float.parseFloat(data.substring(start, index)) : Float.NaN;
        skipWhitespace();
        if (index < length && data.charAt(index) == ',') {
            index++;
            skipWhitespace();
        }
        return value;
    }
}
