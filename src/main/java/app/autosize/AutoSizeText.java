/*
 * Picks pixel text sizes so that the text of one or more TextViews fits the space they get at
 * layout. There are three sizing paths. The first steps down one pixel at a time until the text's
 * width fits. The second also checks the height of one line. The third binary-searches a table of
 * preset pixel sizes, starting at 6sp, by building a StaticLayout for each candidate;
 * computeSizesPerString uses the same table to size strings against a square area. Each public
 * static entry point makes a new instance, so its group, counters and paint belong to that call. A
 * process-wide cache holds reflectively looked-up TextView methods.
 */
package app.autosize;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.SuccessCallback;

/**
 * A class to easily add AutoSize functionality to TextView-based views (such as EditText)
 */
public class AutoSizeText {

    /**
     * Reused work rectangle. Only right and bottom are set, after setEmpty, so they hold the free
     * width and height with the origin at zero. fitsLayout reads right as the wrap width and
     * bottom as the height limit.
     */
    private RectF availableArea = new RectF();

    /**
     * Number of views in the group that have not yet found a fitting size in addWidthListener; the
     * shared size is applied when it reaches zero.
     */
    private int remaining;

    /**
     * Smallest fitting size in pixels found so far across the group. It starts at Float.MAX_VALUE
     * so the first fit replaces it.
     */
    private float minSize;

    /**
     * One paint reused by every layout test. preparePaint resets and sizes it, and
     * createStaticLayout reads it, so preparePaint must run before each layout is built.
     */
    private TextPaint textPaint;

    /**
     * Candidate sizes in whole pixels, ascending one pixel apart. It stays empty until
     * configureAutoSize or computeSizesPerString fills it, and both search methods throw while it
     * is empty.
     */
    private int[] presetSizes = new int[0];

    private boolean initialized = false;

    /**
     * Chosen by platform level in configureAutoSize and computeSizesPerString. createStaticLayout
     * calls it on level 23 and up, so it must be set before any layout test.
     */
    private DirectionStrategy directionSetter;

    /**
     * The group that is sized together; listeners write the shared result to every view in it.
     */
    private TextView[] textViews;

    /**
     * Percentage used by percentOf; while it is zero, setPresetTextSize only queues views.
     */
    private float percent;

    /**
     * Views waiting for a percentage, keyed by the dimension they were passed with.
     */
    private HashMap<Float, ArrayList<TextView>> pendingViews;

    /**
     * Static, so lookups are shared by all instances and threads; a name is cached only after a
     * successful lookup.
     */
    private static final ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<>();

    /**
     * Stores this view to be re-configured with a new text, and adjusts its text size,
     * needs width only
     *
     * @param view   TextView, EditText or similar view.
     */
    public static void applyWidthAutoSize (TextView... view)
    {
        // A fresh instance per call keeps this group's counters and minimum apart from any other
        // call.
        AutoSizeText autoSizeText = new AutoSizeText();

        autoSizeText.addWidthListener(view);
    }

    /**
     * Stores these views to be re-configured with a new text, and adjusts its text size,
     * needs width only
     *
     * @param textViews   TextView, EditText or similar view.
     */
    private void addWidthListener (TextView... textViews) {

        this.textViews = textViews;

        this.remaining = textViews.length;

        // Resetting here makes the minimum cover only this group.
        this.minSize = Float.MAX_VALUE;

        for (TextView textView : textViews) {

            // The work waits for layout because the view's width is only known from the left and
            // right values passed to the listener.
            textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
                {
                    // Removing the listener first makes it run once; later layout passes,
                    // including those set off by setTextSize, don't rerun the search.
                    v.removeOnLayoutChangeListener(this);

                    TextView textView = (TextView) v;

                    // For example, right minus left of 300 with 16px padding on each side gives a
                    // limit of 268.
                    int widthLimit = (right - left) - textView.getPaddingStart() - textView.getPaddingEnd();

                    String text = textView.getText().toString();

                    TextPaint paint = new TextPaint(textView.getPaint());

                    float size = textView.getTextSize();

                    // Steps down one pixel from the view's current size. A size is accepted at the
                    // first step where the whole string, measured as one run, is narrower than the
                    // limit.
                    while (size > 0) {

                        float width = paint.measureText(text);

                        if (width < widthLimit) {
                            // Found a good match

                            minSize = Math.min(minSize, size);
                            // Only a view that finds a fit counts down. If the size reaches zero
                            // first, remaining stays above zero and this path resizes no view in
                            // the group.
                            remaining -= 1;

                            // The last view to report applies the group minimum, so all views
                            // share the size needed by the widest text. For example, fits at 28,
                            // 22 and 25 give 22 for all three.
                            if (remaining <= 0) {

                                for (TextView tv : AutoSizeText.this.textViews) {

                                    setTextSizeInPx(tv, minSize);
                                }

                                // Resets processed collection for future calls to this method
                                AutoSizeText.this.textViews = null;
                            }

                            break;
                        }

                        size--;

                        // The paint is restored from the view before each new size, so only the
                        // size differs from the view's own paint.
                        paint.set(textView.getPaint());

                        paint.setTextSize(size);
                    }
                }
            });
        }
    }

    /**
     * Stores this view to be re-configured with a new text, and adjusts its text size,
     * needs width AND height
     *
     * @param textViews   TextView, EditText or similar view.
     */
    private void addWidthHeightListener (TextView... textViews) {

        // Same group setup as addWidthListener, but nothing waits for every view to report; each
        // listener resizes the group as soon as it finds a smaller size.
        this.textViews = textViews;

        this.remaining = textViews.length;

        this.minSize = Float.MAX_VALUE;

        for (TextView textView : textViews) {

            textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    v.removeOnLayoutChangeListener(this);

                    TextView textView = (TextView) v;

                    // The width limit excludes start and end padding; the height limit below
                    // excludes top and bottom padding.
                    int widthLimit = (right - left) - textView.getPaddingStart() - textView.getPaddingEnd();

                    int heightLimit = (bottom - top) - textView.getPaddingTop() - textView.getPaddingBottom();

                    String text = textView.getText().toString();

                    TextPaint paint = new TextPaint(textView.getPaint());

                    float size = textView.getTextSize();

                    // Each flag records that its test has already passed once; after that it is no
                    // longer checked.
                    boolean tooBigWidth = false;

                    boolean tooBigHeight = false;

                    while (size > 0) {

                        float width = paint.measureText(text);

                        if (tooBigWidth == false && width < widthLimit) {
                            // Found a good match

                            if (minSize > size) {

                                // Each new, smaller minimum is applied to every view at once, so
                                // sizes can change several times as views report in.
                                minSize = size;
                                for (TextView tv : AutoSizeText.this.textViews) {

                                    setTextSizeInPx(tv, minSize);
                                }
                            }

                            tooBigWidth = true;

                        }

                        // The height test uses the height of one line of the font, not the height
                        // of wrapped text.
                        float height = getLineHeight(paint);

                        if (tooBigHeight == false && height < heightLimit) {
                            // Found a good match

                            if (minSize > size) {

                                minSize = size;

                                for (TextView tv : AutoSizeText.this.textViews) {

                                    setTextSizeInPx(tv, minSize);
                                }
                            }

                            tooBigHeight = true;
                        }

                        // The loop ends once both tests have passed; the later pass, at the
                        // smaller size, sets the result. For example, width fitting at 30 and
                        // height at 24 gives 24, if that is below the group minimum.
                        if (tooBigWidth && tooBigHeight) break;

                        size--;

                        // Unlike addWidthListener, the paint is not reset from the view here; only
                        // its size changes.
                        paint.setTextSize(size);
                    }

                }
            });
        }
    }

    private void setTextSizeInPx(TextView textView, float size) {
        // The pixel unit applies the computed pixel value as it is, with no sp or dp scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Lays out the text at sizePx, wrapped to area.right. With a line cap, the text fails if it
     * needs more lines or if the last line ends before the text does, meaning the text was cut
     * off. Otherwise the text fits when the layout height is at most area.bottom. A maxLines of -1
     * means no cap here, matching the Integer.MAX_VALUE that createStaticLayout uses for -1.
     */
    private boolean fitsLayout(TextView textView, CharSequence text, int maxLines, Layout.Alignment alignment, int sizePx, RectF area) {
        // Must run before createStaticLayout, which lays out with the shared paint that this call
        // sizes.
        preparePaint(textView, sizePx);
        StaticLayout layout = createStaticLayout(textView, text, alignment, Math.round(area.right), maxLines);
        if (maxLines != -1
                && (layout.getLineCount() > maxLines
                || layout.getLineEnd(layout.getLineCount() - 1) != text.length())) {
            return false;
        }

        return !(layout.getHeight() > area.bottom);
    }

    /**
     * Binary-searches the preset sizes for the largest one at which the view's
     * (transformed) text fits the given area.
     */
    private int findMaxFittingSize(TextView textView, RectF availableSpace)
    {
        final int presetSizesLength = presetSizes.length;

        if (presetSizesLength == 0) {
            throw new IllegalStateException("No available text sizes to choose from.");
        }

        // Applying the view's transformation measures the text in the form it is shown, rather
        // than the raw text.
        CharSequence text = textView.getText();

        TransformationMethod transformationMethod = textView.getTransformationMethod();

        if (transformationMethod != null) {
            CharSequence transformed = transformationMethod.getTransformation(text, textView);
            if (transformed != null) {
                text = transformed;
            }
        }

        int maxLines = textView.getMaxLines();
        Layout.Alignment alignment;
        // The alignment comes through reflection; if the lookup or the call fails, ALIGN_NORMAL is
        // used instead.
        alignment = invokeTextViewMethod(textView, "getLayoutAlignment", Layout.Alignment.ALIGN_NORMAL);

        // Index 0, the smallest preset, is the fallback and is never tested; the search covers
        // indexes 1 to the last.
        int bestSizeIndex = 0;

        int lowIndex = bestSizeIndex + 1, highIndex = presetSizesLength - 1, sizeToTestIndex;

        while (lowIndex <= highIndex) {

            // With 813 presets, low starts at 1 and high at 812, so the first size tested is at
            // index 406.
            sizeToTestIndex = (lowIndex + highIndex) / 2;

            int currentSize = presetSizes[sizeToTestIndex];

            // A failed test makes the index just below the tested one the candidate and the new
            // upper bound. A pass records lowIndex as the candidate and moves the lower bound past
            // the tested index.
            if (!fitsLayout(textView, text, maxLines, alignment, currentSize, availableSpace)) {
                bestSizeIndex = sizeToTestIndex - 1;
                highIndex = bestSizeIndex;
            } else {
                bestSizeIndex = lowIndex;

                lowIndex = sizeToTestIndex + 1;

            }
        }

        return presetSizes[bestSizeIndex];
    }

    /**
     * Same search as findMaxFittingSize, but it sizes a given string with a one-line cap and the
     * caller's alignment, and applies no transformation.
     */
    private int findMaxFittingSizeForText(CharSequence text, TextView textView, Layout.Alignment alignment, RectF availableSpace) {

        final int presetSizesLength = presetSizes.length;

        if (presetSizesLength == 0) {
            throw new IllegalStateException("No available text sizes to choose from.");
        }

        int bestSizeIndex = 0;

        int lowIndex = bestSizeIndex + 1, highIndex = presetSizesLength - 1, sizeToTestIndex;

        while (lowIndex <= highIndex) {

            sizeToTestIndex = (lowIndex + highIndex) / 2;

            int currentSize = presetSizes[sizeToTestIndex];

            // With a cap of one line, a string fits only if it stays on a single line in full and
            // that line's height is within area.bottom.
            if (!fitsLayout(textView, text, 1, alignment, currentSize, availableSpace)) {

                bestSizeIndex = sizeToTestIndex - 1;

                highIndex = bestSizeIndex;

            } else {

                bestSizeIndex = lowIndex;

                lowIndex = sizeToTestIndex + 1;

            }
        }

        return presetSizes[bestSizeIndex];
    }

    private float percentOf(float dim) {

        // For example, a percent of 50 and a dim of 40 give 20.
        return (percent * dim) / 100f;
    }

    /**
     * Get the font's height for the specified paint.
     * @param paint The Paint object used to calculate height
     * @return The height of the font
     */
    private float getLineHeight(Paint paint) {

        Paint.FontMetrics fm = paint.getFontMetrics();

        // For example, a top of -30 and a bottom of 8 give a height of 38.
        return fm.bottom - fm.top;
    }

    /**
     * getDeclaredMethod finds only no-argument methods declared on TextView itself; setAccessible
     * allows non-public ones to be called.
     */
    private static Method getTextViewMethod(String name) {

        try {
            Method method = methodCache.get(name);

            if (method == null) {

                method = TextView.class.getDeclaredMethod(name);
                method.setAccessible(true);
                methodCache.put(name, method);
            }

            return method;

        } catch (Exception e) {
            // Failures are not cached, so each later call tries the lookup again and logs again.
            Log.w("DBG.AutosizeText", "Failed to retrieve TextView#" + name + "() method", e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T invokeTextViewMethod(Object target, String methodName, T defaultValue) {
        try {
            Method method = getTextViewMethod(methodName);
            if (method == null) {
                return defaultValue;
            }

            return (T) method.invoke(target);
        } catch (Exception e) {
            Log.w("DBG.AutosizeText", "Failed to invoke TextView#" + methodName + "() method", e);
            return defaultValue;
        }
    }

    /**
     * Apply autosize listeners, needs both width AND height.
     *
     * @param view   TextView, EditText
     */
    public static void applyWidthHeightAutoSize (TextView... view)
    {
        AutoSizeText autoSizeText = new AutoSizeText();

        autoSizeText.addWidthHeightListener(view);
    }

    /**
     * Attaches a listener to this view to be re-configured with a new text, and adjusts its text size,
     * needs width AND height
     *
     * @param textViews   TextView, EditText or similar view.
     */
    public static void applyAutoSize (TextView... textViews)
    {
        applyAutoSizeWithCallback(null, textViews);
    }

    /**
     * Attaches a listener to this view to be re-configured with a new text, and adjusts its text size,
     * needs width AND height
     *
     * @param callback SuccessCallback to invoke after applying
     * @param textViews   TextView, EditText or similar view.
     */
    public static void applyAutoSizeWithCallback (SuccessCallback callback, TextView... textViews) {

        AutoSizeText autoSizeText = new AutoSizeText();

        // Passing true makes the first view's current size the largest candidate.
        autoSizeText.configureAutoSize(true, callback, textViews);
    }

    /**
     * Attaches a listener to each view to be re-configured with a new text, and adjusts its text size,
     * needs width AND height so that it fits ALL views
     *
     * @param useCurrentSizeAsMax   use the first view's text size as max, otherwise a VERY LARGE max size
     * @param textViews   TextView, EditText or similar view.
     */
    private void configureAutoSize(boolean useCurrentSizeAsMax, SuccessCallback callback, TextView... textViews) {

        this.textViews = textViews;

        this.remaining = textViews.length;

        this.availableArea = new RectF();

        // Level 29 and up use the public getter, levels 23 to 28 use reflection, and older levels
        // use a no-op because the pre-23 layout path has no builder.
        if (Build.VERSION.SDK_INT >= 29) {
            directionSetter = new DirectionApi29();
        } else if (Build.VERSION.SDK_INT >= 23) {
            directionSetter = new DirectionApi23();
        } else {
            directionSetter = (builder, view) -> {};
        }

        float autoSizeStepGranularityInPx;
        float autoSizeMinTextSizeInPx;
        float autoSizeMaxTextSizeInPx;

        // The first view's display metrics serve the whole group; an empty array throws here.
        DisplayMetrics displayMetrics = textViews[0].getResources().getDisplayMetrics();

        autoSizeMinTextSizeInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                6, displayMetrics);

        if (useCurrentSizeAsMax) {

            autoSizeMaxTextSizeInPx = textViews[0].getTextSize();
        }
        else {

            autoSizeMaxTextSizeInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    412, displayMetrics);
        }

        autoSizeStepGranularityInPx = 1;

        for (TextView textView : textViews) {
            // Starting every view at the maximum lets the shrink-only step below bring them all
            // down to the common fit.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, autoSizeMaxTextSizeInPx);
        }

        // Calculate the sizes set based on minimum size, maximum size and step size.
        int sizesCount = (int) Math.floor((autoSizeMaxTextSizeInPx - autoSizeMinTextSizeInPx)
                        / autoSizeStepGranularityInPx) + 1;

        // For example, a maximum of 30px and a minimum of 12px give floor(18)+1 = 19 sizes, from
        // 12 to 30. A current size below 6sp gives zero or fewer, so no listener is attached and
        // the views keep the maximum.
        if (sizesCount <= 0) {
            return;
        }

        presetSizes = new int[sizesCount];
        for (int i = 0; i < presetSizes.length; i++) {
            // Math.round rounds halves up, so a minimum of 10.5 gives 11, then 11.5 gives 12, and
            // so on.
            int autoSizeTextSizeInPx = Math.round(
                    autoSizeMinTextSizeInPx + (i * autoSizeStepGranularityInPx));
            presetSizes[i] = Math.round(autoSizeTextSizeInPx);
        }
        initialized = true;

        for (TextView textView : textViews) {

            // Attach the listener to this TextView
            textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    // The listener removes itself so it runs once per view.
                    v.removeOnLayoutChangeListener(this);

                    final TextView tv = (TextView) v;
                    int width = tv.getMeasuredWidth();
                    int horizontalPadding = tv.getPaddingStart() + tv.getPaddingEnd();
                    width = width - horizontalPadding;

                    int height = tv.getHeight();
                    // Compound padding also covers the space taken by drawables above and below
                    // the text.
                    int verticalPadding = tv.getCompoundPaddingBottom() + tv.getCompoundPaddingTop();
                    height = height - verticalPadding;
                    // If there is no positive space, neither the resize nor the callback happens
                    // for this view.
                    if (width > 0 && height > 0) {

                        availableArea.setEmpty();
                        availableArea.right = width;
                        availableArea.bottom = height;

                        float size = findMaxFittingSize(tv, availableArea);

                        for (TextView viewWithText : AutoSizeText.this.textViews) {

                            // only shrink views that are larger than the fitting size
                            if (viewWithText.getTextSize() > size) {

                                // Views are only shrunk, so after every view has reported, all
                                // hold the smallest fit any of them needed.
                                viewWithText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                            }
                        }

                        // The callback runs from each view's listener that had positive space, so
                        // with several views it can run once per view.
                        if (callback != null) {

                            callback.onSuccess();
                        }
                    }
                }
            });
        }
    }

    private static class DirectionApi29 implements DirectionStrategy {
        @Override
        public void applyDirection(final StaticLayout.Builder builder, TextView textView) {
            builder.setTextDirection(textView.getTextDirectionHeuristic());
        }
    }

    private static class DirectionApi23 implements DirectionStrategy {
        @Override
        public void applyDirection(final StaticLayout.Builder builder, TextView textView) {
            TextDirectionHeuristic textDirectionHeuristic;
            // FIRSTSTRONG_LTR is used if the reflective lookup or call fails.
            textDirectionHeuristic = invokeTextViewMethod(textView,
                    "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR);
            builder.setTextDirection(textDirectionHeuristic);
        }
    }

    private interface DirectionStrategy {
        void applyDirection(final StaticLayout.Builder builder, TextView textView);
    }

    StaticLayout createStaticLayout(
            TextView textView, CharSequence text, Layout.Alignment alignment, int availableWidth, int maxLines) {
        // On the builder path, -1 becomes Integer.MAX_VALUE, so the layout has no line cap.
        if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder builder =
                    StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, availableWidth)
                            .setAlignment(alignment)
                            .setLineSpacing(
                                    textView.getLineSpacingExtra(),
                                    textView.getLineSpacingMultiplier())
                            .setIncludePad(textView.getIncludeFontPadding())
                            .setMaxLines(maxLines == -1 ? Integer.MAX_VALUE : maxLines);
            // Break strategy and hyphenation are only set when the text may wrap to more than one
            // line.
            if (maxLines > 1) {
                builder.setBreakStrategy(textView.getBreakStrategy())
                        .setHyphenationFrequency(textView.getHyphenationFrequency());
            }

            // A ClassCastException here can come from the erased cast in invokeTextViewMethod; the
            // layout is then built without the view's text direction.
            try {
                directionSetter.applyDirection(builder, textView);
            } catch (ClassCastException err) {
                Log.w("DBG.AutosizeText", "Failed to obtain TextDirectionHeuristic, auto size may be incorrect");
            }

            return builder.build();
        } else {
            // The older constructor takes no line cap, so fitsLayout's line-count check is what
            // enforces a cap on this path.
            float lineSpacingMultiplier = textView.getLineSpacingMultiplier();
            float lineSpacingAdd = textView.getLineSpacingExtra();
            boolean includePad = textView.getIncludeFontPadding();
            return new StaticLayout(
                    text,
                    textPaint,
                    availableWidth,
                    alignment,
                    lineSpacingMultiplier,
                    lineSpacingAdd,
                    includePad);
        }
    }

    /**
     * Returns a text size (in pixels) per string. The string that needs the smallest size gets
     * that size; all other strings share the smallest size found among them.
     * @param textView TextView
     * @param strings the Strings to size
     * @param context the relevant context (like an Activity)
     * @param scaleSizePx width and height (in pixels) of the area each string has to fit in a single line
     * @return Map with a text size per string
     */
    public Map<String, Float> computeSizesPerString(TextView textView, List<String> strings, Context context, float scaleSizePx) {

        this.availableArea = new RectF();

        if (Build.VERSION.SDK_INT >= 29) {
            directionSetter = new DirectionApi29();
        } else if (Build.VERSION.SDK_INT >= 23) {
            directionSetter = new DirectionApi23();
        } else {
            directionSetter = (builder, view) -> {};
        }

        float autoSizeStepGranularityInPx;
        float autoSizeMinTextSizeInPx;
        float autoSizeMaxTextSizeInPx;

        // The context's metrics set the pixel range. With a scaled density of 2, the range runs
        // from 12px to 824px, which is 813 presets.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        autoSizeMinTextSizeInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                6, displayMetrics);

        autoSizeMaxTextSizeInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                412, displayMetrics);

        autoSizeStepGranularityInPx = 1;

        // Calculate the sizes set based on minimum size, maximum size and step size.
        int sizesCount = (int) Math.floor((autoSizeMaxTextSizeInPx - autoSizeMinTextSizeInPx)
                / autoSizeStepGranularityInPx) + 1;

        presetSizes = new int[sizesCount];
        for (int i = 0; i < presetSizes.length; i++) {
            int autoSizeTextSizeInPx = Math.round(
                    autoSizeMinTextSizeInPx + (i * autoSizeStepGranularityInPx));
            presetSizes[i] = Math.round(autoSizeTextSizeInPx);
        }
        initialized = true;

        Layout.Alignment alignment;
        alignment = invokeTextViewMethod(textView, "getLayoutAlignment", Layout.Alignment.ALIGN_NORMAL);


        // Both minimums start at the maximum size, and a size must be strictly lower to replace
        // them.
        float maxSizeLongestWord = autoSizeMaxTextSizeInPx, maxSizeShortestWord = autoSizeMaxTextSizeInPx;

        Map<String, Float> originalScales = new HashMap<>();

        String biggestString = null;

        for (String string : strings) {

            availableArea.setEmpty();
            availableArea.right = scaleSizePx;
            availableArea.bottom = scaleSizePx;

            float size = findMaxFittingSizeForText(string, textView, alignment, availableArea);

            // The strict comparison keeps the first string that reaches a new minimum when sizes
            // tie.
            if (size < maxSizeLongestWord) {

                maxSizeLongestWord = size;

                biggestString = string;
            }
        }

        // biggestString needs the smallest size (the first one on ties); find the smallest size among the rest

        for (String string : strings) {

            // Every string equal to biggestString is skipped, including duplicates of it.
            if (string.equals(biggestString)) continue;

            availableArea.setEmpty();
            availableArea.right = scaleSizePx;
            availableArea.bottom = scaleSizePx;

            float size = findMaxFittingSizeForText(string, textView, alignment, availableArea);

            if (size < maxSizeShortestWord) {

                maxSizeShortestWord = size;
            }
        }

        float longestWordScale = maxSizeLongestWord;

        float shortestWordScale = maxSizeShortestWord;

        // Equal strings share one key in the map. If no string went below the maximum,
        // biggestString stays null and every string gets shortestWordScale. For example, sizes of
        // 40, 25 and 30 for A, B and C give B 25, and A and C 30.
        for (String string : strings) {

            if (string.equals(biggestString)) {

                originalScales.put(string, longestWordScale);
            }
            else {

                originalScales.put(string, shortestWordScale);
            }
        }

        return originalScales;
    }

    /**
     * Reusing one paint avoids an allocation per layout test; reset clears the earlier state
     * before the view's paint is copied in.
     */
    void preparePaint(TextView textView, int sizePx) {

        final TextPaint textPaint;

        if (this.textPaint == null) {
            this.textPaint = new TextPaint();
        } else {
            this.textPaint.reset();
        }

        textPaint = this.textPaint;

        textPaint.set(textView.getPaint());

        textPaint.setTextSize(sizePx);
    }

    public void setPresetTextSize(float dim, TextView... textViews) {

        if (percent == 0f) {

            if (pendingViews == null) {

                pendingViews = new HashMap<>();
            }

            // The float key is boxed, so equal dim values share one list.
            ArrayList<TextView> views = pendingViews.get(dim);

            if (views == null) {

                views = new ArrayList<>();
            }

            // Views are appended, so repeated calls can queue the same view more than once.
            views.addAll(Arrays.asList(textViews));

            pendingViews.put(dim, views);

            return;
        }

        // Once a percentage is set, the views passed to this call are sized at once; views already
        // queued are not touched here.
        float size = percentOf(dim);

        for (TextView tv : textViews) {

            setTextSizeInPx(tv, size);
        }
    }
}
