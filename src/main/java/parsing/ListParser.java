package parsing;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Lists of codes kept in one text as comma-separated values, such as "stents,pregnancy".
 */
public final class ListParser {

    private static final String SEPARATOR = ",";

    private ListParser() {
    }

    /**
     * The items of the text in order, trimmed, blank ones dropped; null for a null or empty text. The list may be
     * changed by the caller.
     */
    public static ArrayList<String> parseList(String text) {
        if (text == null || text.isEmpty()) return null;
        ArrayList<String> items = new ArrayList<>();
        for (String item : text.split(SEPARATOR)) {
            String trimmed = item.trim();
            if (!trimmed.isEmpty()) items.add(trimmed);
        }
        return items;
    }

    public static ArrayList<String> parse(String text) {
        return parseList(text);
    }

    public static ArrayList<String> split(String text) {
        return parseList(text);
    }

    /** The items joined by commas; null for a null collection, "" for an empty one. */
    public static String join(Collection<String> items) {
        return items == null ? null : String.join(SEPARATOR, items);
    }

    public static String toCsv(Collection<String> items) {
        return join(items);
    }
}
