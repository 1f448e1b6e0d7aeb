/*
 * Serialises CharSequence values for Parceler while keeping MentionSpan ranges. toParcel hands off
 * to writeSpanned, and fromParcel rebuilds the text with the platform CHAR_SEQUENCE_CREATOR before
 * restoring spans onto it.
 */
package app.country;

import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;

import org.parceler.ParcelConverter;
import app.mention.MentionSpan;

/**
 * Writes a CharSequence followed by its MentionSpan ranges. fromParcel must consume the fields
 * in exactly the order writeSpanned emits them.
 */
public class SpannedTextParceler implements ParcelConverter<CharSequence> {
    // Marker written ahead of the span list
    private static final int REMEMBER_BYTE = 1000;

    @Override
    public void toParcel(CharSequence in, Parcel dest) {
        writeSpanned(in, dest);
    }

    @Override
    public CharSequence fromParcel(Parcel parcel) {
        CharSequence charSequence = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Span data is read only when the restored text is a SpannableString; otherwise the text
        // is returned as it is.
        if (charSequence instanceof SpannableString) {
            SpannableString spannableString = (SpannableString) charSequence;
            int read = parcel.readInt();
            // If the marker differs, no spans are read, though that int has already been consumed.
            if (read == REMEMBER_BYTE) {
                int size = parcel.readInt();
                for (int i = 0; i < size; i++) {
                    MentionSpan link = new MentionSpan(parcel);
                    // Arguments evaluate left to right, so start, end and flags are read in the
                    // order writeSpanned wrote them, after MentionSpan has read its own fields.
                    spannableString.setSpan(link, parcel.readInt(), parcel.readInt(), parcel.readInt());
                }
            }
        }
        return charSequence;
    }

    public void writeSpanned(CharSequence text, Parcel dest) {
        TextUtils.writeToParcel(text, dest, 0);
        if (text instanceof android.text.Spanned) {
            android.text.Spanned spanned = (android.text.Spanned) text;
            // For example, "hi @bob" with one span from 3 to 7 emits the text, 1000, 1, the span's
            // own fields, 3, 7 and its flags.
            MentionSpan[] spans = spanned.getSpans(0, text.length(), MentionSpan.class);
            dest.writeInt(REMEMBER_BYTE);
            dest.writeInt(spans.length);
            for (MentionSpan link : spans) {
                link.writeToParcel(dest);
                dest.writeInt(spanned.getSpanStart(link));
                dest.writeInt(spanned.getSpanEnd(link));
                dest.writeInt(spanned.getSpanFlags(link));
            }
        }
    }
}
