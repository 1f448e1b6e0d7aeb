package app.api.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import of.a_2;
import of.b_2;
import of.c_2;

/**
 * Reads a plain string or an object with "text" and "spans"; only strikethrough spans are kept.
 */
public class StrikethroughTextAdapter extends TypeAdapter<CharSequence> {

    /**
     * Accepts the full class name, which write emits, as well as the simple name.
     */
    private boolean isStrikethrough(String type) {
        return "android.text.style.StrikethroughSpan".equals(type)
              || "StrikethroughSpan".equals(type);
    }

    private static class SpanData {
        String type;
        /**
         * start and end stay 0 when missing, which gives an empty range that is dropped.
         */
        int start;
        int end;
        /**
         * Integer so a missing "flags" can be detected and replaced by SPAN_EXCLUSIVE_EXCLUSIVE.
         */
        Integer flags;
    }

    private SpanData readSpan(a_2 in) throws MalformedJsonException {
        SpanData span = new SpanData();
        in.d();
        while (in.t()) {
            switch (in.X()) {
                case "type": span.type = in.s0(); break;
                case "start": span.start = in.S(); break;
                case "end": span.end = in.S(); break;
                case "flags": span.flags = in.S(); break;
                default: in.U0();
            }
        }
        in.k();
        return span;
    }

    @Override
    public CharSequence read(a_2 in) throws MalformedJsonException {
        b_2 token = in.y0();
        if (token == b_2.NULL) {
            in.c0();
            return null;
        }

        if (token == b_2.STRING) {
            return in.s0();
        }

        if (token != b_2.BEGIN_OBJECT) {
            return "";
        }

        List<SpanData> spans = new ArrayList<>();
        String text = "";
        in.d();
        while (in.t()) {
            String name = in.X();
            switch (name) {
                case "text":
                    text = in.s0();
                    break;
                case "spans":
                    if (in.y0() == b_2.BEGIN_ARRAY) {
                        in.b();
                        while (in.t()) {
                            spans.add(readSpan(in));
                        }
                        in.j();
                    }
                    break;
                default:
                    in.U0();
            }
        }
        in.k();

        // A null text becomes an empty string.
        SpannableString spannable = new SpannableString(text != null ? text : "");
        for (SpanData span : spans) {
            if (span.type != null && isStrikethrough(span.type)) {
                int flags = span.flags != null ? span.flags : Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
                // Offsets are clamped into 0..length with end at least start; for text length 5,
                // span 3..9 becomes 3..5 and span 7..9 becomes 5..5.
                int start = Math.max(0, Math.min(span.start, spannable.length()));
                int end = Math.max(start, Math.min(span.end, spannable.length()));
                // Empty ranges such as 5..5 are skipped.
                if (start < end) {
                    spannable.setSpan(new StrikethroughSpan(), start, end, flags);
                }
            }
        }

        return spannable;
    }

    @Override
    public void write(c_2 out, CharSequence value) throws IOException {
        if (value == null) {
            out.M();
            return;
        }

        // Only Spanned values with at least one StrikethroughSpan get the object form; everything
        // else, including other span types, is written as a plain string.
        if (value instanceof Spanned) {
            Spanned spanned = (Spanned) value;
            StrikethroughSpan[] spans = spanned.getSpans(
                  0, spanned.length(), StrikethroughSpan.class);
            if (spans != null && spans.length > 0) {
                out.h();
                out.x("text").N0(spanned.toString());
                out.x("spans").f();
                for (StrikethroughSpan span : spans) {
                    int start = spanned.getSpanStart(span);
                    int end = spanned.getSpanEnd(span);
                    int flags = spanned.getSpanFlags(span);
                    out.h();
                    // The full class name here must stay accepted by isStrikethrough so written
                    // values read back.
                    out.x("type").N0("android.text.style.StrikethroughSpan");
                    out.x("start").y0(start);
                    out.x("end").y0(end);
                    out.x("flags").y0(flags);
                    out.k();
                }
                out.j();
                out.k();
                return;
            }
        }
        out.N0(value.toString());
    }
}
