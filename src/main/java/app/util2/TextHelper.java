/*
 * Static helpers for strings and Android styled text: substring and join routines that tolerate
 * null, hex and MD5 encoding, regex-based character checks, locale-aware number formatting, and
 * builders that attach typeface, color, underline, strike-through and touchable spans. The span
 * helpers sit on a few primitives: spanWhole and spanRange copy the input into a new
 * SpannableString, while applyStyles and applySpans mutate the Spannable they are given. Named
 * helpers such as boldText or applyUnderline only choose the span. The clickable helpers also put
 * SpanTouchMovement on the TextView.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import app.text2.SpanTouchMovement;
import app.text2.TouchableSpan;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

@SuppressWarnings("unused")
public class TextHelper {

	/**
	 * Appends the suffix only when it is missing: ("file", ".txt") gives "file.txt", and
	 * "file.txt" comes back unchanged; a null text throws.
	 */
	public static String ensureSuffix(String text, String suffix) {
		if (!text.endsWith(suffix)) {
			text += suffix;
		}
		return text;
	}

	private static final char[] UPPER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

	private static final char[] LOWER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	/**
	 * Returns a new span on every call, so each text gets its own instance instead of sharing one
	 * span object.
	 */
	public static CharacterStyle createMediumTypeface() {
		return new TypefaceSpan("sans-serif-medium");
	}

	/**
	 * Checks only the first character against ASCII letters and German umlauts; an empty name
	 * makes substring(0, 1) throw.
	 */
	public static boolean startsWithLetter(String name) {
		String substring = name.substring(0, 1);
		return substring.matches("[a-zA-Zäöü" + "ÄÖÜ]");
	}

	@NonNull public static String joinWithComma(String existingText, String propertyValue) {
		return joinIf(true, existingText, propertyValue, ",");
	}

	/**
	 * Each pair of hex digits becomes one byte, high nibble first: "0aff" gives (0 << 4) + 10 =
	 * 10, then (15 << 4) + 15 = 255, stored as (byte) -1. The length must be even, otherwise
	 * charAt(i + 1) runs past the end.
	 */
	public static byte[] hexToBytes(String hex) {
		final int length = hex.length();
		byte[] buffer = new byte[length / 2];
		for (int i = 0; i < length; i += 2) {
			buffer[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
		}
		return buffer;
	}

	/**
	 * Returns the trimmed rest after the first match, e.g. "key = value" with "=" gives "value"; a
	 * null or empty text, or no match, gives an empty string.
	 */
	public static String substringAfter(String text, String after) {
		if (EmptyChecks.isEmptyString(text)) return "";
		int index = text.indexOf(after);
		if (index == -1) return "";

		return text.substring(index + after.length()).trim();
	}

	@NonNull public static String joinWithCommaIf(boolean includeProperty, String text, String propertyValue) {
		return joinIf(includeProperty, text, propertyValue, ",");
	}

	/**
	 * Unlike substringAfter, a missing token returns the key whole and untrimmed, while a match
	 * returns the trimmed part before it: "key = value" with "=" gives "key".
	 */
	public static String substringBefore(String key, String token) {
		if (EmptyChecks.isEmptyString(key)) return "";

		int index = key.indexOf(token);
		if (index == -1) return key;
		return key.substring(0, index).trim();
	}

	public static String joinChar(char separator, Collection<String> list){
		return join(String.valueOf(separator), list);
	}

	/**
	 * Each argument is converted with toString, so a null argument throws; empty results are then
	 * dropped by join.
	 */
	public static String joinObjects(char separator, Object... args) {
		ArrayList<String> list = new ArrayList<>();
		for (Object arg : args) list.add(arg.toString());
		return TextHelper.joinChar(separator, list);
	}

	/**
	 * With the flag set, an empty text is replaced by propertyValue, which may itself be null, and
	 * otherwise a non-empty propertyValue is appended after the delimiter: ("a", "b", ",") gives
	 * "a,b", ("", "b") gives "b" and ("a", "") stays "a". With the flag clear the text comes back
	 * untouched.
	 */
	public static String joinIf(boolean includeProperty, String text, String propertyValue, String delimiter) {
		if (includeProperty) {
			if (EmptyChecks.isEmptyString(text)) {
				text = propertyValue;
			} else if (!EmptyChecks.isEmptyString(propertyValue)) {
				text += delimiter + propertyValue;
			}
		}
		return text;
	}

	/**
	 * Tests only the last character, so the text must be non-empty or substring throws.
	 */
	public static boolean endsWithValidChar(String text) {
		String lastChar = text.substring(text.length() - 1, text.length());
		return lastChar.matches("[a-zA-Z0-9_.\\-äöü" + "ÄÖÜ]*");
	}

	public static String join(String delimiter, Collection<String> list) {
		if (EmptyChecks.isEmptyCollection(list)) return "";

		Iterator<String> iterator = list.iterator();
		StringBuilder result = new StringBuilder();
		// Null and empty elements are skipped, and the delimiter is written only once result holds
		// something, so ["", "a", null, "b"] with "," gives "a,b". The first next() is covered by
		// the empty-collection check above, and the loop exits only through the hasNext checks.
		while (true) {
			String string = iterator.next();
			if (EmptyChecks.isEmptyString(string)) {
				if (!iterator.hasNext()) {
					return result.toString();
				} else {
					continue;
				}
			}

			if (result.length() > 0) result.append(delimiter);

			result.append(string);
			if (!iterator.hasNext()) {
				return result.toString();
			}
		}
	}

    /**
     * Each style covers the whole text, with the length read once before the loop;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing when text is inserted at either edge.
     * The Spannable passed in is changed and returned.
     */
    @NonNull public static Spannable applyStyles(@NonNull Spannable message, @NonNull CharacterStyle... characterStyles) {
        int length = message.length();
        for (CharacterStyle characterStyle : characterStyles) {
            message.setSpan(characterStyle, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return message;
    }

	/**
	 * Matches the whole string against letters including umlauts, digits, underscore, dot, hyphen
	 * and whitespace; the trailing * makes an empty string valid.
	 */
	public static boolean isValidText(String text){
		return text.matches("[a-zA-Z0-9_.\\-\\säöü" + "ÄÖÜ]*");
	}

    /**
     * Copies the text into a new SpannableString, so the caller's text is left as it is; start and
     * end must lie inside the text.
     */
    public static SpannableString spanRange(@NonNull CharSequence text, int start, int end, @NonNull CharacterStyle... characterStyles) {
        SpannableString spannableString = new SpannableString(text);
        for (CharacterStyle characterStyle : characterStyles) {
            spannableString.setSpan(characterStyle, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @NonNull public static SpannableString spanWhole(@NonNull CharSequence text, @NonNull CharacterStyle... characterStyles) {
		// Null or empty input returns an empty SpannableString with no span attached.
		if (EmptyChecks.isEmptyText(text)) return new SpannableString("");
		int length = text.length();
        SpannableString spannableString = new SpannableString(text);
        for (CharacterStyle characterStyle : characterStyles) {
            spannableString.setSpan(characterStyle, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * The text without any of the given characters, e.g. "1:30" without ':' is "130".
     */
    public static String removeChars(String text, char... chars) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (new String(chars).indexOf(c) < 0) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static void applySpans(@NonNull Spannable message, int start, int end, @NonNull CharacterStyle... characterStyles) {
        for (CharacterStyle characterStyle : characterStyles) {
            message.setSpan(characterStyle, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

	@NonNull public static String joinCommaList(Iterable<String> iterable) {
		return joinWith(iterable, ",");
	}

	/**
	 * Unlike join, every element is kept: empty strings produce adjacent separators, and a null
	 * element is appended as "null". The separator goes only between elements, so ["a", "b"] with
	 * ";" gives "a;b".
	 */
	@NonNull public static String joinWith(@Nullable Iterable<String> iterable, String separator) {
		if (iterable == null) return "";
		Iterator<String> iterator = iterable.iterator();
		if (!iterator.hasNext()) return "";
		StringBuilder stringBuilder = new StringBuilder();
		while (true) {
			stringBuilder.append(iterator.next());
			if (!iterator.hasNext()) break;
			stringBuilder.append(separator);
		}
		return stringBuilder.toString();
	}

	/**
	 * Same loop as joinWith with a fixed comma, e.g. [1, 2, 3] gives "1,2,3".
	 */
	public static String joinIntegers(Iterable<Integer> iterable) {
		if (iterable == null) return "";
		Iterator<Integer> iterator = iterable.iterator();
		if (!iterator.hasNext()) return "";
		StringBuilder stringBuilder = new StringBuilder();
		while (true) {
			stringBuilder.append(iterator.next());
			if (!iterator.hasNext()) break;
			stringBuilder.append(",");
		}
		return stringBuilder.toString();
	}

	/**
	 * Writes two uppercase hex digits plus a dot for each byte into a buffer of three chars per
	 * byte, e.g. {0x0A, 0xFF} gives "0A.FF". The last byte gets no dot, so its third slot stays
	 * '\0' and trim() drops it.
	 */
	public static String formatHexDotted(byte[] bytes) {
		if (bytes == null || bytes.length == 0) return "";
		char[] chars = new char[bytes.length * 3];
		for (int j = 0; j < bytes.length; j++) {
			// Masking with 0xFF undoes sign extension, so (byte) -1 becomes 255 and yields 'F' for
			// both nibbles.
			int v = bytes[j] & 0xFF;
			chars[j * 3] = UPPER_HEX_DIGITS[v >>> 4];
			chars[j * 3 + 1] = UPPER_HEX_DIGITS[v & 0x0F];
			if (j != bytes.length - 1) chars[j * 3 + 2] = '.';
		}
		return new String(chars).trim();
	}

	/**
	 * Lowercase, two digits per byte and no separator: {0x0A, 0xFF} gives "0aff"; null or empty
	 * input gives an empty string.
	 */
	@NotNull public static String bytesToHex(byte[] bytes) {

		if (bytes == null || bytes.length == 0) return "";

		final char[] hexArray = LOWER_HEX_DIGITS;

		char[] hexChars = new char[bytes.length << 1];
		int idx = 0;

		int v;
		for (byte aByte : bytes) {
			v = aByte & 0xFF;
			hexChars[idx++] = hexArray[v >>> 4];
			hexChars[idx++] = hexArray[v & 0xF];
		}
		return new String(hexChars);
	}

	/**
	 * Uppercases the first character and lowercases the rest in the default locale: "hELLO" gives
	 * "Hello".
	 */
	public static String capitalize(String text){
        if (text == null || text.isEmpty()) {
            return "";
        } else {
            return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
        }
	}

    /**
     * The message is encoded in the platform default charset before hashing, and the 16-byte
     * digest becomes 32 lowercase hex characters. If MD5 is not available, the exception is logged
     * and an empty string is returned.
     */
    @NotNull public static String md5Hex(@NotNull String message) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(message.getBytes());
            return bytesToHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException exception) {
            Timber.e(exception);
            return "";
        }
    }

    @NonNull public static String nullToEmpty(@Nullable String text) {
        if (text == null) return "";
        return text;
    }

	/**
	 * DOTALL lets .* cross line breaks, and \s{2} matches any two adjacent whitespace characters,
	 * so "a\n\tb" gives true.
	 */
	public static boolean hasDoubleSpace(String inputString) {
		return inputString.matches("(?s).*\\s{2}.*");
	}

	public static int countChar(String text, char token) {
		if (EmptyChecks.isEmptyString(text)) return 0;
		int count = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == token) count++;
		}
		return count;
	}

	public static String escapeRegex(String inputString) {

		if (inputString == null) return null;

		String[] replacables = "( ) ? . * $ % ^ ! +".split(" ");

		String result = inputString;

		for (String replacable : replacables)
			result = result.replaceAll("\\" + replacable, "\\\\" + replacable);

		return result;
	}

	private static boolean isNotAnyOf(char testChar, char... testAgainst) {
		for (char current : testAgainst) if (testChar == current) return false;
		return true;
	}

	/**
	 * Compacts the array in place: kept characters are copied down to index count, and only the
	 * first count characters form the result, e.g. "a-b-c" without '-' gives "abc".
	 */
	public static String foldChars(String charSequence, char... matchChars) {
		char[] charArray = charSequence.toCharArray();
		int count = 0;
		for (int i = 0; i < charArray.length; i++) {
			if (TextHelper.isNotAnyOf(charArray[i], matchChars)) {
				charArray[count] = charArray[i];
				count++;
			}
		}
		return new String(charArray, 0, count);
	}

    public static Spannable applyStyleWithMediumFont(Spannable formatted, CharacterStyle characterStyle) {
        return applyStyles(formatted, characterStyle, createMediumTypeface());
    }

    @NonNull public static Spannable mediumText(@NonNull CharSequence text) {
        return spanWhole(text, createMediumTypeface());
    }

    public static void applyMediumFont(Spannable message) {
        applyStyles(message, createMediumTypeface());
    }

    @NonNull public static Spannable boldText(@NonNull CharSequence text) {
        return spanWhole(text, new StyleSpan(Typeface.BOLD));
    }

    public static void applyBold(Spannable message, int start, int end) {
        applySpans(message, start, end, new StyleSpan(Typeface.BOLD));
    }

    @NonNull public static Spannable coloredText(@NonNull CharSequence text, @ColorInt int color) {
        return spanWhole(text, foregroundColor(color));
    }

    @NonNull public static Spannable lightText(@NonNull String text) {
        return spanWhole(text, new TypefaceSpan("sans-serif-light"));
    }

    public static void applyUnderline(Spannable message, int start, int end) {
        applySpans(message, start, end, new UnderlineSpan());
    }

    public static void removeUnderline(Spannable message, int start, int end) {
        // getSpans returns each UnderlineSpan that overlaps the range, and each one is removed
        // whole, even where it reaches past start or end.
        for (UnderlineSpan span : message.getSpans(start, end, UnderlineSpan.class)) {
            message.removeSpan(span);
        }
    }

	public static void setClickableSpan(TextView textView, String text, String set, @ColorInt int color, View.OnClickListener listener) {

		SpannableString string = new SpannableString(text);

		@ColorInt int bgColor = ColorUtils.withAlpha(color, 0.3f);
		// The background comes from color through ColorUtils.withAlpha with 0.3f, and both flags
		// that makeClickable passes as underline and bold are true here.
		TouchableSpan touchableSpan = new TouchableSpan(color, bgColor, true, true, listener);

		// The span covers the first occurrence of set in text, so set must occur there; otherwise
		// indexOf returns -1 and setSpan gets an invalid range.
		string.setSpan(touchableSpan, text.indexOf(set), text.indexOf(set) + set.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		textView.setMovementMethod(SpanTouchMovement.getInstance());
		textView.setText(string);
	}

    public static void makeClickable(TextView textView, boolean underline, boolean bold, @ColorInt int foregroundColor, @ColorInt int bgColor, View.OnClickListener listener) {
        // Replaces the view's current text with a copy that one TouchableSpan covers whole, then
        // sets SpanTouchMovement on the view.
        Spannable wholeText = spanWhole(textView.getText(), new TouchableSpan(foregroundColor, bgColor, underline, bold, listener));
        textView.setText(wholeText);
        textView.setMovementMethod(SpanTouchMovement.getInstance());
    }

	@NonNull public static CharacterStyle foregroundColor(@ColorInt int color) {
		return new ForegroundColorSpan(color);
	}

    public static @NonNull Spannable strikethroughText(@NonNull String text) {
        return spanWhole(text, new StrikethroughSpan());
    }

    public static void underlineText(TextView textView) {
        if (textView != null) textView.setText(spanWhole(textView.getText(), new UnderlineSpan()));
    }

    /**
     * Keeps the view's own default text color, underlined and not bold, with light gray as the
     * background color.
     */
    public static void makeClickableDefault(TextView textView, View.OnClickListener listener) {
        ColorStateList textColors = textView.getTextColors();
        int defaultColor = textColors.getDefaultColor();
        makeClickable(textView, true, false, defaultColor, Color.LTGRAY, listener);
    }

    /**
     * Catching Throwable turns null, non-numeric and out-of-range input alike into 0, so the
     * result can't tell them from a real "0".
     */
    public static int parseIntOrZero(@Nullable String intString) {
        try {
            return Integer.parseInt(intString);
        } catch (Throwable throwable) {
            return 0;
        }
    }

    public static long parseLongOrZero(@Nullable String longString) {
        try {
            return Long.parseLong(longString);
        } catch (Throwable throwable) {
            return 0;
        }
    }

    /**
     * Like join, null and empty entries are skipped without adding a separator: (", ", "a", null,
     * "b") gives "a, b".
     */
    public static String joinStrings(@NonNull String separator, String... strings) {
        if (EmptyChecks.isEmptyArray(strings)) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            if (EmptyChecks.isEmptyString(strings[i])) continue;
            if (stringBuilder.length() > 0) stringBuilder.append(separator);
            stringBuilder.append(strings[i]);
        }
        return stringBuilder.toString();
    }

    /**
     * Builds a debug dump of an Action: line, then an Extras: line and one key="value" line per
     * extra. A null intent gives the text "null", and an intent without extras gives only the
     * action line.
     */
    public static String describeIntent(@Nullable Intent intent) {
        if (intent == null) return "null";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Action:").append(intent.getAction());
        if(intent.getExtras()!=null){
            stringBuilder.append("\n");

            stringBuilder.append("Extras:\n");
            boolean firstLine = true;
            for (String key : intent.getExtras().keySet()) {
                if (firstLine) firstLine = false;
                else stringBuilder.append("\n");
                stringBuilder.append(key).append("=\"").append(intent.getExtras().get(key)).append("\"");
            }
        }
        return stringBuilder.toString();
    }
    @NonNull
    public static SpannableStringBuilder formatLocale(CharSequence sequence, Object... args) {
        return StringFormatter.format(Locale.getDefault(), sequence, args);
    }

    public static String formatFloat(float rating) {
		return formatFloatDigits(rating, 1);
	}

    /**
     * Builds the pattern from the digit count, e.g. 2 gives "%.2f", so 3.14159 prints as "3.14",
     * or "3,14" in a locale whose decimal separator is a comma.
     */
    public static String formatFloatDigits(float rating, int fractionDigits) {
		String format = "%." + fractionDigits + "f";
		return String.format(Locale.getDefault(), format, rating);
	}

    /**
     * With a positive count the noun is lowercased and put in parentheses: (4.5f, 12, "Reviews")
     * gives "4.5 (12 reviews)"; a count of zero or less gives just "4.5".
     */
    public static String formatFloatWithCount(float rating, int resultCount, String noun) {
		if (resultCount > 0) {
			return TextHelper.formatFloatDigits(rating, 1) + " (" + resultCount + " " + noun.toLowerCase() + ")";
		} else {
			return TextHelper.formatFloatDigits(rating, 1);
		}
	}

    public static CharSequence formatResourceString(Resources resources, int labelId, String text) {
		// The label string serves as the format, and text, wrapped in a medium-typeface span, is
		// its argument.
		return TextHelper.formatLocale(resources.getString(labelId), TextHelper.mediumText(text));
	}

	/**
	 * Covers the whole resource string with a TouchableSpan, passing true and false where
	 * makeClickable passes underline and bold; unlike setClickableSpan, it sets no TextView and no
	 * movement method.
	 */
	@NonNull public static SpannableString clickableString(Context context, @StringRes int stringResource, @ColorInt int foregroundColor, @ColorInt int backgroundColor, View.OnClickListener listener) {
		return spanWhole(context.getString(stringResource), new TouchableSpan(foregroundColor, backgroundColor, true, false, listener));
	}

	@SuppressLint("DefaultLocale")
	public static String twoDigits(int input) {
		// Pads with a leading zero to at least two digits: 7 gives "07", and 123 stays "123".
		return String.format("%02d", input);
	}

	public static Spannable activityName(Activity activity) {
		return mediumText(AppUtils.getAppLabel(activity));
	}

}
