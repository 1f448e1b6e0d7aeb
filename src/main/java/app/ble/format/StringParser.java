/*
 * Decodes bytes to text with the platform default charset, and returns an empty string for empty
 * input.
 */
package app.ble.format;

import app.util2.EmptyChecks;

public class StringParser extends BaseParser {
    public StringParser(String s) {
        super(s);
    }

    @Override
    public String parseBytes(byte[] by) {
        if (EmptyChecks.isEmptyBytes(by)) {
            return "";
        }
        // No charset is given, so decoding depends on the default.
        return new String(by);
    }
}
