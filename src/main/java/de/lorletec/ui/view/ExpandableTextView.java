/*
 * Shows a long text cut to a fixed number of lines with a tappable suffix, and grows or shrinks
 * the view with a height animation when that suffix is tapped. setExpandedText stores the full
 * text and resets the cut; the next onLayout reads the laid-out lines, builds the cut text plus
 * suffix and puts a clickable span on the suffix whose click calls toggle. toggle picks expand or
 * collapse from the collapsed flag, which, despite its name, is true while the whole text is
 * shown. expand records the cut height that collapse later animates back to, so collapse only has
 * a real target after an expand has run.
 */
package de.lorletec.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import de.aiFitness.R;
import de.lorletec.view.ColorClickableSpan;

import app.util2.TextHelper;

public class ExpandableTextView extends AppCompatTextView {

    /**
     * Line limit for the cut state; a negative value turns off cutting and makes expand and
     * collapse do nothing.
     */
    private int maxLinesCollapsed;
    /**
     * True while all text is shown (after expand, or when the text already fits the limit); false
     * while the cut text with its suffix is shown or still pending.
     */
    private boolean collapsed;
    /**
     * Set while a height animation runs, so the guards in expand and collapse ignore a second tap
     * during it.
     */
    private boolean animating;

    /**
     * Full text given to setExpandedText; onLayout cuts from it and expand puts it back.
     */
    private CharSequence expandedText;
    /**
     * Marks that onLayout has already replaced the text with its cut form, so later layout passes
     * don't cut it again.
     */
    private boolean expandedApplied;
    /**
     * Height of the cut text measured in expand and used as the end value of the collapse
     * animation; zero until expand has run.
     */
    private int collapsedHeight;
    private TimeInterpolator interpolator;

    private String readMoreSuffix;
    private ColorClickableSpan readMoreSpan;
    private ExpandCallback toggleCallback;

    /**
     * Length of readMoreSuffix including its leading space, used for the crop size and the span
     * offsets.
     */
    private final int suffixLength;

    /**
     * When true, onLayout drops the last visible line and places the suffix where that line began.
     */
    private boolean startAtNewLine;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Takes the line limit applied from attributes during inflation as the cut limit.
        maxLinesCollapsed = getMaxLines();
        interpolator = new AccelerateDecelerateInterpolator();
        // The leading space separates the suffix from the cut text; the startAtNewLine branch
        // strips it again.
        readMoreSuffix = " " + getResources().getString(R.string.read_more_dots);
        suffixLength = readMoreSuffix.length();
        readMoreSpan = new ColorClickableSpan(ContextCompat.getColor(getContext(), R.color.primary)) {
            @Override
            public void onClick(View widget) {
                ExpandableTextView.this.toggle();
            }
        };
        // Without a link movement method, taps on the clickable span would not reach its onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
        startAtNewLine = false;
    }


    /**
     * Cutting happens after layout because it needs the laid-out lines; the setText inside
     * triggers another layout pass, and expandedApplied keeps that pass from cutting a second
     * time.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if(!collapsed && !expandedApplied) {
            final Layout l = getLayout();
            final int n = getLineCount();

            // Cut only when the text needs more lines than the limit; otherwise the else branch
            // marks everything as shown.
            if(maxLinesCollapsed >= 0 && n > maxLinesCollapsed && expandedText != null) {
                if (!startAtNewLine) {
                    // text of the last visible line
                    int lStart = l.getLineStart(maxLinesCollapsed - 1);
                    int lEnd = l.getLineEnd(maxLinesCollapsed - 1);
                    CharSequence substring = expandedText.subSequence(lStart, lEnd);
                    // skip trailing whitespace and control characters
                    int substringLength = substring.length();
                    while (substringLength > 0 && (substring.charAt(substringLength - 1) <= ' ' || substring.charAt(substringLength - 1) <= '\n')) {
                        substringLength--;
                    }
                    // trim text
                    if (substringLength < length()) {
                        substring = substring.subSequence(0, substringLength);
                    }
                    // all lines before the last visible one
                    CharSequence subText = expandedText.subSequence(l.getLineStart(0), l.getLineEnd(maxLinesCollapsed - 2));
                    // get width of last line within bounds and check whether the read more suffix fits in the same line
                    float lineWidth = getPaint().measureText(getText(), lStart, lEnd);
                    float suffixWidth = getPaint().measureText(readMoreSuffix);
                    if (!(l.getWidth() > lineWidth + suffixWidth)) {
                        // crop a little more so we have space for suffix in this line
                        int j = substring.length() - suffixLength - 3;
                        // ...but only if something is left
                        if (j > 0) {
                            substring = substring.subSequence(0, j);
                        }
                        substringLength = substring.length();
                        // From here on, one character at a time is dropped until cut line plus
                        // suffix fits the layout width, stopping when nothing is left.
                        suffixWidth = getPaint().measureText(substring + readMoreSuffix);
                        while (suffixWidth > l.getWidth() && substringLength > 0) {
                            substring = substring.subSequence(0, --substringLength);
                            suffixWidth = getPaint().measureText(substring + readMoreSuffix);
                        }
                    }
                    // join all the parts, make read more span
                    SpannableStringBuilder builder = new SpannableStringBuilder(subText)
                            .append(substring)
                            .append(readMoreSuffix);
                    // The span covers exactly the suffix with its leading space; e.g. 80 chars of
                    // earlier lines plus a 25-char cut line give a span from 105 to 105 +
                    // suffixLength.
                    int start = subText.length() + substring.length();
                    int end = start + suffixLength;
                    TextHelper.applySpans(builder, start, end, readMoreSpan);
                    setText(builder);
                    expandedApplied = true;
                    collapsed = false;
                } else {
                    CharSequence subText = expandedText.subSequence(l.getLineStart(0), l.getLineEnd(maxLinesCollapsed - 2));
                    // Suffix without its leading space, so the span below is one character shorter
                    // than suffixLength.
                    CharSequence endCharSequence = readMoreSuffix.substring(1);
                    SpannableStringBuilder builder = new SpannableStringBuilder(subText).append(endCharSequence);
                    TextHelper.applySpans(builder, subText.length(), subText.length() + suffixLength - 1, readMoreSpan);
                    setText(builder);
                    expandedApplied = true;
                    collapsed = false;
                }
            } else {
                // The text fits, or there is no full text or no limit: mark the view as fully
                // shown.
                collapsed = true;
            }
        }
    }


    /**
     * Use this instead of setText for text that may be cut: restoring the limit also clears
     * collapsed, and clearing expandedApplied lets the next onLayout cut the new text.
     */
    public void setExpandedText(CharSequence text) {
        setMaxLines(maxLinesCollapsed);
        this.expandedText = text;
        this.expandedApplied = false;
        setText(text);
    }

    public void setExpandedTextColor(int textColor) {
        // Changes the color held by the shared suffix span.
        this.readMoreSpan.color = textColor;
    }

    /**
     * Any limit set here also becomes the cut limit, and only Integer.MAX_VALUE marks the view as
     * fully shown; expand calls the super method directly to lift the limit without touching these
     * fields.
     */
    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);

        maxLinesCollapsed = maxLines;
        collapsed = maxLines == Integer.MAX_VALUE ? true : false;
    }

    public void setStartAtNewLine(boolean startAtNewLine) {
        this.startAtNewLine = startAtNewLine;
    }

    /**
     * Lets a caller learn the height before the expand animation starts; despite the parameter
     * name, expand passes the height measured with the full text.
     */
    public interface ExpandCallback {
        void onHeightMeasured(int collapsedHeight);
    }

    public void setToggleCallback(ExpandCallback toggleCallback) {
        this.toggleCallback = toggleCallback;
    }

    /**
     * Shrinks from the current height to the height recorded by the last expand; the flags and the
     * line limit are restored only when the animation ends.
     */
    public void collapse() {
        if(collapsed && !animating && maxLinesCollapsed >= 0) {
            final int heightOld = getMeasuredHeight();
            animating = true;
            ValueAnimator animation = ValueAnimator.ofInt(new int[]{heightOld, collapsedHeight});
            animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    // setHeight fixes both min and max height on each frame; the end listener
                    // undoes that.
                    setHeight(value);
                }
            });
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    collapsed = false;
                    animating = false;
                    // Going through the overridden setMaxLines restores the limit and recomputes
                    // collapsed from it.
                    ExpandableTextView.this.setMaxLines(getCollapsedMaxLines(ExpandableTextView.this));
                    // Undo the fixed min/max height and return the layout height to wrap_content
                    // so the view sizes to its text again.
                    setMaxHeight(Integer.MAX_VALUE);
                    setMinHeight(0);
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(lp);
                }
            });
            animation.setDuration(250).start();
        }
    }

    /**
     * Static accessors for package code; setCollapsed and setAnimating change only the flag, with
     * no line limit or text change.
     */
    static int getCollapsedMaxLines(ExpandableTextView view) {
        return view.maxLinesCollapsed;
    }

    static void setAnimating(ExpandableTextView view, boolean newValue) {
        view.animating = newValue;
    }

    static void setCollapsed(ExpandableTextView view, boolean newValue) {
        view.collapsed = newValue;
    }

    /**
     * Order matters: collapsedHeight is measured while the cut text is still set, then the full
     * text goes in and is measured at the same width with unbounded height to get the target
     * height.
     */
    public void expand() {
        if(!collapsed && !animating && maxLinesCollapsed >= 0) {
            collapsed = true;
            measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            collapsedHeight = getMeasuredHeight();
            animating = true;
            super.setMaxLines(Integer.MAX_VALUE);
            setText(expandedText);
            measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int scaleValue = getMeasuredHeight();

            if(toggleCallback != null) {
                toggleCallback.onHeightMeasured(scaleValue);
            }

            ValueAnimator scale = ValueAnimator.ofInt(collapsedHeight, scaleValue);
            scale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    setHeight(value);
                }
            });
            scale.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Undo the fixed heights from setHeight and return to wrap_content before
                    // clearing animating.
                    setMaxHeight(Integer.MAX_VALUE);
                    setMinHeight(0);
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(lp);
                    animating = false;
                }
            });
            scale.setInterpolator(interpolator);
            scale.setDuration(250).start();
        }
    }

    public boolean isExpanded() {
        // All three flags must hold. animating is only true between the start and end of an
        // animation.
        return collapsed && maxLinesCollapsed >= 0 && expandedApplied;
    }

    /**
     * Called by the suffix span click; collapsed true means the full text is showing, so it
     * shrinks, otherwise it grows.
     */
    public void toggle() {
        if(collapsed) {
            collapse();
        } else {
            expand();
        }
    }

}
