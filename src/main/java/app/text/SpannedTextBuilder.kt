/*
 * Accumulates text from strings or string resources into one SpannableStringBuilder. Chosen pieces
 * are coloured with a foreground span in the current colour, which defaults to white.
 */
package app.text

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.util2.TextHelper

class SpannedTextBuilder(private val context: Context) {
    private val builder = SpannableStringBuilder()
    private var spanColor = Color.WHITE

    fun setColorRes(@ColorRes colorRes: Int): SpannedTextBuilder {
        spanColor = ContextCompat.getColor(context, colorRes)
        return this
    }

    fun appendRes(@StringRes textRes: Int): SpannedTextBuilder = appendResStyled(textRes)

    fun appendResStyled(@StringRes textRes: Int, highlight: Boolean = false): SpannedTextBuilder =
        appendSpanText(context.getString(textRes), highlight)

    fun appendText(text: CharSequence): SpannedTextBuilder = appendSpanText(text, false)

    fun appendSpanText(text: CharSequence, highlight: Boolean = false): SpannedTextBuilder {
        builder.append(text)
        // The span covers only the text just appended: with "Hi " already present, appending a
        // highlighted "you" spans 3 to 6. Exclusive bounds keep text appended later uncoloured.
        if (highlight) builder.setSpan(colorSpan(), builder.length - text.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    private fun colorSpan(): CharacterStyle = TextHelper.foregroundColor(spanColor)

    /**
     * Returns the live builder rather than a snapshot, so later appends also change text that was
     * already handed out.
     */
    fun getText(): CharSequence = builder
}
