/*
 * Moves CharSequence text between JSON and Android spannable text, keeping only strikethrough
 * formatting. Reading accepts a plain string as-is, or an object with "text" and a "spans" array.
 * The array entries are collected as SpanData, then applied, clamped to the text, when their type
 * names a strikethrough span. Writing mirrors this: a Spanned value with at least one
 * StrikethroughSpan becomes such an object, and anything else becomes its toString text. Objects
 * it writes therefore read back with the same strikethrough ranges.
 */
package app.api.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Reads a plain string or an object with "text" and "spans"; only strikethrough spans are kept.
 */
public class StrikethroughTextAdapter extends TypeAdapter<CharSequence> {

    /**
     * Accepts both the fully qualified class name that write emits and the short simple name.
     */
    private boolean isStrikethrough(String type) {
        return "android.text.style.StrikethroughSpan".equals(type)
              || "StrikethroughSpan".equals(type);
    }

    /**
     * flags is boxed so an entry without "flags" can be told apart from an explicit 0; start and
     * end stay 0 when absent.
     */
    private static class SpanData {
        String type;
        int start;
        int end;
        Integer flags;
    }

    /**
     * Expects the reader at BEGIN_OBJECT, so a non-object entry inside "spans" makes beginObject
     * throw; nextInt throws on values that are not integers.
     */
    private SpanData readSpan(JsonReader in) throws IOException {
        SpanData span = new SpanData();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "type": span.type = in.nextString(); break;
                case "start": span.start = in.nextInt(); break;
                case "end": span.end = in.nextInt(); break;
                case "flags": span.flags = in.nextInt(); break;
                default: in.skipValue();
            }
        }
        in.endObject();
        return span;
    }

    @Override
    public CharSequence read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        if (token == JsonToken.STRING) {
            // A plain string comes back unchanged as a String, with no spans.
            return in.nextString();
        }

        if (token != JsonToken.BEGIN_OBJECT) {
            in.skipValue();
            // Other value kinds such as numbers, booleans or arrays are consumed and give an empty
            // string, whereas a JSON null gives null.
            return "";
        }

        List<SpanData> spans = new ArrayList<>();
        String text = "";
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            switch (name) {
                case "text":
                    // nextString throws if "text" is a JSON null; if "text" appears twice, the
                    // last one wins.
                    text = in.nextString();
                    break;
                // Spans are only gathered here and applied after the object closes, so "spans" may
                // come before "text".
                case "spans":
                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                        in.beginArray();
                        while (in.hasNext()) {
                            spans.add(readSpan(in));
                        }
                        in.endArray();
                    } else {
                        in.skipValue();
                    }
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();

        SpannableString spannable = new SpannableString(text != null ? text : "");
        for (SpanData span : spans) {
            if (span.type != null && isStrikethrough(span.type)) {
                // Entries without flags get SPAN_EXCLUSIVE_EXCLUSIVE.
                int flags = span.flags != null ? span.flags : Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
                // Clamping keeps setSpan from throwing on bad ranges. With "hello" (length 5),
                // start -2 and end 9 become 0 and 5. Start 7 and end 3 become 5 and 5, which the
                // start < end check then drops.
                int start = Math.max(0, Math.min(span.start, spannable.length()));
                int end = Math.max(start, Math.min(span.end, spannable.length()));
                if (start < end) {
                    spannable.setSpan(new StrikethroughSpan(), start, end, flags);
                }
            }
        }

        return spannable;
    }

    @Override
    public void write(JsonWriter out, CharSequence value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        if (value instanceof Spanned) {
            Spanned spanned = (Spanned) value;
            // Only StrikethroughSpan instances are collected, so other span types on the text are
            // not written and are lost on a round trip.
            StrikethroughSpan[] spans = spanned.getSpans(
                  0, spanned.length(), StrikethroughSpan.class);
            if (spans != null && spans.length > 0) {
                out.beginObject();
                out.name("text").value(spanned.toString());
                out.name("spans").beginArray();
                for (StrikethroughSpan span : spans) {
                    int start = spanned.getSpanStart(span);
                    int end = spanned.getSpanEnd(span);
                    int flags = spanned.getSpanFlags(span);
                    out.beginObject();
                    out.name("type").value("android.text.style.StrikethroughSpan");
                    out.name("start").value(start);
                    out.name("end").value(end);
                    out.name("flags").value(flags);
                    out.endObject();
                }
                out.endArray();
                out.endObject();
                return;
            }
        }
        // Plain strings, and Spanned text without strikethrough spans, are written as a JSON
        // string.
        out.value(value.toString());
    }
}
