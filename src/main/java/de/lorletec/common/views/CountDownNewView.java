/*
 * Draws a round countdown: a number in the middle, an optional arc that grows clockwise from the
 * top, and an optional outline oval. start() runs two clocks side by side. A TaskScheduler calls
 * tick() each second to count durationSeconds and remainingSeconds down and stop both clocks near
 * the end, while a linear ValueAnimator moves the arc angle between two chapter boundaries. Each
 * animation step goes through setSweepAngle, which blends the arc and text colors, lays out the
 * number when it changes and triggers onDraw. pause(), resume() and stop() act on both clocks, and
 * detaching from the window stops them.
 */
package de.lorletec.common.views;

import colors.ColorMixer;

import de.aiFitness.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import app.util2.TaskScheduler;

public class CountDownNewView extends View {


    /**
     * When non-zero, the progress color holds its start value until remainingSeconds falls to this
     * count, then blends from sweepOffset up to a full circle.
     */
    private int extraSeconds;

    /**
     * Needs to be called before start(), which reads extraSeconds to compute sweepOffset.
     */
    public void setExtraSeconds(int extraSeconds, int timerLength) {
        this.extraSeconds = extraSeconds;
    }

    private int baseColor, textColor, ovalColor;

    /**
     * Arc and text colors move between progressStart and progressEnd only on later animation
     * steps; base also matters, because the text follows the progress color only while textColor
     * equals baseColor.
     */
    public void setColors(int base, int progressStart, int progressEnd) {
        baseColor = base;
        progressStartColor = progressStart;
        progressEndColor = progressEnd;
    }

    private boolean showCircle;
    private boolean showOval;

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownNewView,
                0, 0);
        final int defaultColor = a.getColor(R.styleable.CountDownNewView_color, ContextCompat.getColor(context, android.R.color.darker_gray));
        // All three get one color, so a view that never calls setColors blends a color with itself
        // and keeps it.
        setColors(defaultColor, defaultColor, defaultColor);
        textColor = a.getColor(R.styleable.CountDownNewView_textColor, baseColor);

        showCircle = a.getBoolean(R.styleable.CountDownNewView_showCircle, true);
        // The assignment inside the condition stores the flag; ovalColor and ovalPaint exist only
        // when it is true, and every later oval use checks showOval first.
        if (showOval = a.getBoolean(R.styleable.CountDownNewView_showOval, false)) {
            ovalColor = a.getColor(R.styleable.CountDownNewView_ovalColor, Color.WHITE);
        }

        a.recycle();

        // initPaints reads the colors and flags set above, so it has to run last.
        initPaints();
    }


    private Paint arcPaint, textPaint, ovalPaint;
    private RectF arcBounds;
    private Rect textBounds;

    private void initPaints() {
        // The -1 values mean nothing is counting yet; lastShownSeconds at -1 also makes the first
        // real remainingSeconds lay out its text.
        durationSeconds = -1;
        remainingSeconds = -1;
        lastShownSeconds = -1;

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(baseColor);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setShader(null);
        arcBounds = new RectF();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (textColor != baseColor) {
            textPaint.setColor(textColor);
        } else {
            textPaint.setColor(baseColor);
        }
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textBounds = new Rect();

        if (showOval) {
            ovalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ovalPaint.setStyle(Paint.Style.STROKE);
            ovalPaint.setColor(ovalColor);
        }
    }


    // TIMER
    private TaskScheduler timer;
    private int durationSeconds;
    private int lastShownSeconds;

    /**
     * Called each second after a one-second delay. With the circle shown the count stops at 1,
     * otherwise at 0: for chapterDuration 5 with the circle, the fourth tick takes durationSeconds
     * to 1 and stop() ends both clocks.
     */
    private void tick() {
        durationSeconds--;
        remainingSeconds--;

        if (durationSeconds <= (showCircle ? 1 : 0)) {
            stop();
        }
    }


    // CIRCLE
    private ValueAnimator animator;
    /**
     * Degrees drawn clockwise from the top; sweepOffset is the angle where the extra-seconds blend
     * starts.
     */
    private float sweepAngle, sweepOffset;

    private String text;
    /**
     * Baseline of the centered number, recomputed only when the shown number changes; textX stays
     * 0 until then, which onDraw treats as not laid out.
     */
    private int textX, textY;
    private int remainingSeconds;

    private int progressStartColor;
    private int progressEndColor;

    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Rounding to whole degrees means frames that land on the same degree, such as 45.2 and
        // 45.4, skip setSweepAngle and its redraw.
        int animatedStep = Math.round((Float) valueAnimator.getAnimatedValue());

        if (sweepAngle != animatedStep) {
            setSweepAngle(animatedStep);
        }
    }

    private void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        if (showCircle || textColor == baseColor) {
            // The blend weight runs from 0 to 1 over the arc. Without extra seconds, a 180° sweep
            // gives 180 / 360 = 0.5. With sweepOffset 270 and a 315° sweep, once remainingSeconds
            // is at most extraSeconds, it gives (315 - 270) / (360 - 270) = 0.5; before that the
            // start color is kept.
            int progressStart = progressStartColor;
            if (extraSeconds == 0) {
                progressStart = ColorMixer.mix(progressStartColor, progressEndColor, sweepAngle / 360f);
            } else if (remainingSeconds <= extraSeconds) {
                progressStart = ColorMixer.mix(progressStartColor, progressEndColor, (sweepAngle - sweepOffset) / (360f - sweepOffset));

            }
            if (textColor == baseColor) {
                textPaint.setColor(progressStart);
            }
            if (showCircle) {
                arcPaint.setColor(progressStart);
            }
            // A negative count, such as the -1 before start(), keeps the old text.
            if (remainingSeconds >= 0) {
                if (lastShownSeconds != remainingSeconds) {
                    lastShownSeconds = remainingSeconds;
                    text = String.valueOf(lastShownSeconds);
                    textPaint.getTextBounds(text, 0, text.length(), textBounds);
                    // Centers the text box on the view, correcting for its offset from the
                    // baseline: in a 300 px view, bounds 100 px wide with left 4 give textX = 150
                    // - 50 - 4 = 96.
                    textX = (int) (getWidth() / 2f - textBounds.width() / 2f - textBounds.left);
                    textY = (int) (getHeight() / 2f + textBounds.height() / 2f - textBounds.bottom);
                }
            }
        }
        invalidate();
    }

    /**
     * Does nothing before start() or after stop(), since both clocks are null then.
     */
    public void pause() {
        if (timer != null) {
            timer.pause();
        }
        if (animator != null) {
            animator.pause();
        }

    }

    /**
     * Both clocks are dropped, so pause() and resume() do nothing afterwards and a later start()
     * builds a new scheduler and animator.
     */
    public void stop() {
        if (timer != null) {
            timer.destroy();
            timer = null;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void resume() {
        if (timer != null) {
            timer.resume();
        }
        if (animator != null) {
            animator.resume();
        }
    }


    public CountDownNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public void start(int current, int total, int fromChapter, int toChapter, int chapterDuration, int durationInChapters) {
        // A repeat call resets both counters but keeps a running scheduler and its one-second
        // rhythm; only the animator is replaced.
        this.durationSeconds = chapterDuration;
        this.remainingSeconds = current;

        if (timer == null) {
            timer = new TaskScheduler();
            timer.scheduleRepeatingWithDelay(this::tick, 1000, 1000);
        }

        if (showCircle) {
            // Degrees per chapter: with 12 chapters a period is 30°, so fromChapter 3 and
            // toChapter 6 animate from 90° to 180° over chapterDuration seconds.
            float period = 360f / durationInChapters;
            if (extraSeconds != 0)
                sweepOffset = period * (toChapter - fromChapter - extraSeconds) + period * fromChapter;

            // The old animator is cancelled first so two animators never write sweepAngle at once.
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(
                    period * fromChapter,
                    period * toChapter
            );
            // The long literal keeps the millisecond product from overflowing int.
            animator.setDuration(durationSeconds * 1000L);
            animator.addUpdateListener(this::onAnimationUpdate);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both clocks so neither keeps calling tick() or setSweepAngle on a view no longer
        // shown.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showOval) {
            canvas.drawOval(arcBounds, ovalPaint);
        }
        // The layout editor has no running countdown, so a sample text and a fixed 160° arc are
        // drawn instead.
        if (isInEditMode()) {
            String temp = "88:88";
            textPaint.getTextBounds(temp, 0, temp.length(), textBounds);
            canvas.drawText(temp,
                    getWidth() / 2f - textBounds.width() / 2f - textBounds.left,
                    getHeight() / 2f + textBounds.height() / 2f - textBounds.bottom,
                    textPaint);
            canvas.drawArc(arcBounds, 270, 160, false, arcPaint);
            return;
        }

        // Hides the number at zero and before its position has been computed.
        if (remainingSeconds > 0 && textX > 0) {
            canvas.drawText(text, textX, textY, textPaint);
        }

        if (showCircle) {
            // 270° is the top of the circle in Canvas angles, so the arc grows clockwise from 12
            // o'clock.
            canvas.drawArc(arcBounds, 270, sweepAngle, false, arcPaint);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        textPaint.setTextSize(.333f * width);

        float borderWidth = .05f * width;
        // The stroke is centered on the bounds, so taking off one border width keeps it inside the
        // view. For 200 × 200, borderWidth 10 and diameter 190 give startX = (200 - 20) / 2 - 95 +
        // 10 = 5, so the bounds run from 5 to 195 and the stroke reaches 0 to 200.
        float diameter = Math.min(width, height) - borderWidth;

        float diameterCommon = diameter / 2.0f;

        float startX = (width - borderWidth * 2) / 2.0f - diameterCommon + borderWidth;
        float startY = (height - borderWidth * 2) / 2.0f - diameterCommon + borderWidth;

        arcBounds.set(startX, startY, startX + diameter, startY + diameter);
        arcPaint.setStrokeWidth(borderWidth);

        if (showOval) {
            ovalPaint.setStrokeWidth(borderWidth);
        }
    }

    /**
     * Only the flag changes and no redraw is requested, so it shows at the next draw and decides
     * at the next start() whether an animator is made.
     */
    public void setShowCircle(boolean show) {
        if (showCircle == show) {
            return;
        }
        showCircle = show;
    }
}
