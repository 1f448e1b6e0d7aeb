/*
 * Builds '@'-prefixed text for a chosen suggestion and covers all of it with one MentionSpan. The
 * span records the insertion positions, a kind code and the ids. One constructor takes a core
 * AutoSuggest plus explicit text; the other takes an AutoSuggestFilter and uses its secondary
 * value as the text. Profiles get code 1, POIs 2 and tags 3. Any other type leaves the text
 * without a span.
 */
package de.lorletec.ui.woym;

import android.text.Spannable;
import android.text.SpannableString;

import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.core.model.AutoSuggest;

import app.action.AutoSuggestFilter;
import app.mention.MentionSpan;

public class AutoSuggestSpan extends SpannableString {

    public AutoSuggestSpan(AutoSuggest as, String text, int start, int startOffset) {
        super("@" + text);

        if (as.type == AutoSuggestType.profile) {
            // Profiles pass the username and no title. The POI and tag branches below pass refId
            // and title instead.
            setSpan(new MentionSpan(start, startOffset, as.username, 1, null, as.id), 0, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else
        if (as.type == AutoSuggestType.poi) {
            setSpan(new MentionSpan(start, startOffset, as.refId, 2, as.title, as.id), 0, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else
        if (as.type == AutoSuggestType.tag) {
            setSpan(new MentionSpan(start, startOffset, as.refId, 3, as.title, as.id), 0, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public AutoSuggestSpan(AutoSuggestFilter as, int start, int startOffset) {
        super("@" + as.secondary);

        if (as.type == AutoSuggestType.profile) {
            // In this variant, primary serves as both the reference and the id, and secondary
            // serves as the title.
            setSpan(new MentionSpan(start, startOffset, as.primary, 1, null, as.primary), 0, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else
        if (as.type == AutoSuggestType.poi) {
            setSpan(new MentionSpan(start, startOffset, as.primary, 2, as.secondary, as.primary), 0, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else
        if (as.type == AutoSuggestType.tag) {
            setSpan(new MentionSpan(start, startOffset, as.primary, 3, as.secondary, as.primary), 0, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
