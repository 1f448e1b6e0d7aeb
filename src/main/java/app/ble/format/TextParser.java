/*
 * Same decoding as StringParser: the platform default charset, with empty input giving an empty
 * string.
 */
package app.ble.format;

import app.util2.EmptyChecks;

public class TextParser extends BaseParser {
    public TextParser(String s) {
        super(s);
    }

    @Override
    public String parseBytes(byte[] by) {
        if (EmptyChecks.isEmptyBytes(by)) {
            return "";
        }
        // No charset is given, so the result depends on the default.
        return new String(by);
    }
}
