/*
 * Shows up to three images in a fixed grid under an overlay with a hole cut in it. The constructor
 * builds three center-cropped ImageViews plus a fourth overlay child. onMeasure gives the first
 * image half the width and the full height, and the other two half the width and half the height.
 * onLayout places them left, top right and bottom right, with the overlay stretched over all of
 * them. Images come either one by one through the setters or as up to three avatar URLs from
 * setProfilesAvatars, and each goes through loadImage. The overlay paints the shared background
 * color and then erases a circle, so the images show only inside that circle.
 */
package de.lorletec.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.lorletec.core.model.user.Profile;

import images.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import app.util2.EmptyChecks;

import app.feed.ImageUrls;

/**
 * Displays up to three images side by side (one large on the left, two stacked on the right),
 * covered by an overlay with a transparent circle cut out.
 */
public class CollageView extends ViewGroup {

    /**
     * Fill color of the overlay, shared with OverlayView, so a color set through
     * setBackgroundPaint is what the overlay paints the next time it draws.
     */
    private Paint backgroundPaint;
    /**
     * CLEAR mode erases the pixels it covers instead of painting them, which is how the circle is
     * punched out of the background.
     */
    private Paint clearPaint;

    private String majorImage;
    private String topImage;
    private String bottomImage;

    private ImageView majorView;
    private ImageView topView;
    private ImageView bottomView;

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    /**
     * The order of the addView calls fixes child indexes and drawing order. The overlay is added
     * last, so it is child 3, which onMeasure and onLayout rely on, and it draws over the images.
     * At construction the URL fields are still null, so the three loadImage calls here load
     * nothing.
     */
    private void initViews(AttributeSet attrs) {
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.WHITE);
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStyle(Paint.Style.FILL);

        majorView = new ImageView(getContext());
        majorView.setId(View.generateViewId());
        majorView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topView = new ImageView(getContext());
        topView.setId(View.generateViewId());
        topView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bottomView = new ImageView(getContext());
        bottomView.setId(View.generateViewId());
        bottomView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(majorView);
        addView(topView);
        addView(bottomView);
        addView(new OverlayView(getContext()));
        loadImage(majorView, majorImage);
        loadImage(topView, topImage);
        loadImage(bottomView, bottomImage);
    }

    /**
     * Null views and null or empty URLs are skipped, so a missing URL leaves whatever the view
     * already shows.
     */
    private void loadImage(ImageView imageView, String url) {
        if (imageView != null && !EmptyChecks.isEmptyString(url)) {
            GlideUtils.loadIntoView(getContext(), url, imageView, false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions come from the sizes set in onMeasure. For a 300x200 view the large image
        // covers x 0-150, the top one x 150-300 and y 0-100, and the bottom one y 100-200. The
        // right-hand children stretch to the full width, so with an odd width of 301 they get 151
        // pixels.
        majorView.layout(0, 0, majorView.getMeasuredWidth(), majorView.getMeasuredHeight());
        topView.layout(majorView.getMeasuredWidth(), 0, getMeasuredWidth(), topView.getMeasuredHeight());
        bottomView.layout(majorView.getMeasuredWidth(), topView.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
        getChildAt(3).layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this view's own size from the specs, and the child sizes below are
        // then derived from it by integer halving.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        majorView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() / 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        topView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() / 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight() / 2, MeasureSpec.EXACTLY));
        bottomView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() / 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight() / 2, MeasureSpec.EXACTLY));
        getChildAt(3).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Fills the whole view with the background paint and clears a circle out of it.
     */
    class OverlayView extends View {

        public OverlayView(Context context) {
            super(context);
            // software layer so the CLEAR xfermode cuts through the drawn background
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The circle is centered at (w/2, w/2) with radius w/2, both taken from the width, so
            // it touches the left, top and right edges. For a 300x200 view the center is (150,
            // 150) and the circle runs past the bottom edge.
            canvas.drawRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), backgroundPaint);
            canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2,
                    getMeasuredWidth() / 2, clearPaint);
        }
    }

    public void setBackgroundPaint(int color) {
        backgroundPaint.setColor(color);
    }

    public void setBottomImage(String image) {
        this.bottomImage = image;
        loadImage(bottomView, image);
    }

    public void setMajorImage(String majorImage) {
        this.majorImage = majorImage;
        loadImage(majorView, majorImage);
    }

    /**
     * An empty or null list returns at once and leaves the visibility of all three views as it
     * was. Otherwise, profiles without a usable URL are skipped, and collection stops after three
     * URLs. Example: URLs for profiles A and C but none for B gives major = A, top = C and bottom
     * GONE.
     */
    public void setProfilesAvatars(List<Profile> profiles) {
        if (EmptyChecks.isEmptyCollection(profiles)) {
            return;
        }
        List<String> values = new ArrayList<>();
        int size = 0;
        for (Profile p : profiles) {
            String url = ImageUrls.getUrl(p.getSafeMedia());
            if (EmptyChecks.isEmptyString(url)) {
                continue;
            }
            values.add(url);
            size++;
            if (size >= 3) {
                break;
            }
        }
        // size always equals values.size(). Each view that is shown gets a URL, and each slot
        // without one is set GONE.
        if (size > 0) {
            majorView.setVisibility(View.VISIBLE);
            loadImage(majorView, values.get(0));
            if (size > 1) {
                topView.setVisibility(View.VISIBLE);
                loadImage(topView, values.get(1));
                if (size > 2) {
                    bottomView.setVisibility(View.VISIBLE);
                    loadImage(bottomView, values.get(2));
                } else {
                    bottomView.setVisibility(View.GONE);
                }
            } else {
                topView.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
            }
        } else {
            majorView.setVisibility(View.GONE);
            topView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        }
    }

    public void setTopImage(String image) {
        this.topImage = image;
        loadImage(topView, image);
    }
}
