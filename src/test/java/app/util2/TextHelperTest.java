/*
 * Checks that TextHelper.formatLocale fills format placeholders while keeping the spans of a
 * Spanned argument. The format mixes a sequential %s, the indexed %2$s and %3$d, and the %%
 * escape.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {

    @Test
    public void formatLocaleKeepsTheSpansOfStyledArguments() {
        SpannableString link = new SpannableString("privacy policy");
        UnderlineSpan underline = new UnderlineSpan();
        link.setSpan(underline, 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder text = TextHelper.formatLocale("Read the %s and %2$s (%3$d%%).", link, "imprint", 5);

        assertEquals("Read the privacy policy and imprint (5%).", text.toString());
        // "Read the " is 9 characters long, so the underline starts at 9. "privacy policy" adds 14
        // characters, so it ends at 23.
        assertEquals(9, text.getSpanStart(underline));
        assertEquals(23, text.getSpanEnd(underline));
    }
}
