/*
 * Holds the static target of SuggestionListener's default onSuggestionsFiltered; its body leaves
 * the results unused.
 */
package autosuggest;

import java.util.List;

public final class AutoSuggestHelper {
    public static void dispatchSuggestions(AutoSuggestController.SuggestionListener callback, List results, String filter) {
        // intentionally empty
    }
}
