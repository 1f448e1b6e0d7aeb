/*
 * Renders a marker icon bitmap from an inflated view tree: a container whose background is a
 * colored bubble, a RotationLayout inside it, and content that may hold a TextView. Styling calls
 * change that tree, and makeIcon measures, lays out and draws it into a new transparent bitmap,
 * turned by the orientation field. The container, textView and background fields are shared state,
 * so style and text must be set before makeIcon or makeIconWithText to appear in the returned
 * bitmap.
 */
package app.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

import markerresources.LayoutIds;
import markerresources.MarkerIds;
import markerresources.TextStyles;

public class IconGenerator {
    private final Context context;
    private ViewGroup container;
    private RotationLayout rotationLayout;
    /**
     * One bubble instance, recolored by each setBackgroundColor call.
     */
    private BubbleDrawable background;
    private View contentView;
    /**
     * Null when the current content has no TextView with the TEXT_VIEW id; text and appearance
     * calls then do nothing.
     */
    private TextView textView;
    /**
     * Read by makeIcon: 1 turns 90 degrees, 2 turns 180, 3 turns 270, any other value draws
     * unrotated.
     */
    private int orientation;
    private float anchorU = 0.5f, anchorV = 1.0f;

    // Background color for a style; white for styles without a color of their own.
    private static int styleColor(int style) {
        int color;
        switch (style) {
            case 3:
                color = 0xFFCC0000;
                break;
            case 4:
                color = 0xFF0099CC;
                break;
            case 5:
                color = 0xFF669900;
                break;
            case 6:
                color = 0xFF9933CC;
                break;
            case 7:
                color = 0xFFFF8800;
                break;
            default:
                color = Color.WHITE;
        }
        return color;
    }

    /**
     * Styles 3 to 7 share the STYLED appearance; any other style, including the constructor's
     * style 1, gets DEFAULT.
     */
    private static int styleTextAppearance(int style) {
        int textAppearance;
        switch (style) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                textAppearance = TextStyles.STYLED;
                break;
            default:
                textAppearance = TextStyles.DEFAULT;
        }
        return textAppearance;
    }

    public IconGenerator(Context context) {
        this.context = context;

        // The bubble must exist before applyStyle below, which recolors it and installs it as the
        // container background.
        background = new BubbleDrawable(context);
        container = (ViewGroup) LayoutInflater.from(context).inflate(LayoutIds.ICON_CONTAINER, null);
        // The layout must put the RotationLayout first in the container and a TextView with the
        // TEXT_VIEW id inside it; these casts throw otherwise.
        rotationLayout = (RotationLayout) container.getChildAt(0);
        textView = (TextView) (contentView = rotationLayout.findViewById(MarkerIds.TEXT_VIEW));
        // Style 1 hits the default branches: white bubble and DEFAULT text appearance.
        applyStyle(1);
    }

    public Bitmap makeIcon() {
        // An UNSPECIFIED spec lets the container take whatever size its content asks for.
        final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(measureSpec, measureSpec);

        int measuredWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();

        // Layout must follow measure so children have positions before drawing.
        container.layout(0, 0, measuredWidth, measuredHeight);

        int width = measuredWidth;
        int height = measuredHeight;

        // Orientations 1 and 3 are quarter turns, so width and height swap.
        if(orientation == 1 || orientation == 3) {
            // For example, content measured 100 by 40 with orientation 1 gives a 40 by 100 bitmap.
            width = measuredHeight;
            height = measuredWidth;
        }

        Bitmap r = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Start fully transparent so pixels outside the bubble stay clear.
        r.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(r);

        switch (orientation) {
            case 3:
                // Translating then rotating 270 maps content point (x, y) to (y, height - x), so
                // content x runs bottom to top across the full bitmap height.
                canvas.translate(0, height);
                canvas.rotate(270);
                break;
            case 1:
                // Rotating 90 maps (x, y) to (width - y, x); the translation keeps the turned
                // content inside the bitmap.
                canvas.translate(width, 0);
                canvas.rotate(90);
                break;
            case 2:
                // A half turn about the centre needs no size swap; with an odd side, integer
                // division moves the pivot half a pixel.
                canvas.rotate(180, width / 2, height / 2);
                break;
        }
        container.draw(canvas);
        return r;
    }

    public Bitmap makeIconWithText(CharSequence text) {
        // Without a TextView the text is dropped and the icon shows the content as it stands.
        if (textView != null) {
            textView.setText(text);
        }
        return makeIcon();
    }

    public void setBackground(Drawable drawable) {
        container.setBackgroundDrawable(drawable);
        // The container takes the drawable's padding so content sits inside the bubble's insets;
        // with no drawable the padding is cleared to zero.
        if (drawable != null) {
            Rect padding = new Rect();
            drawable.getPadding(padding);
            container.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        } else {
            container.setPadding(0, 0, 0, 0);
        }
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
        setBackground(background);
    }

    public void setContentView(View contentView) {
        // Old children go, and with them the previous TEXT_VIEW.
        rotationLayout.removeAllViews();
        rotationLayout.addView(contentView);
        this.contentView = contentView;
        View view = rotationLayout.findViewById(MarkerIds.TEXT_VIEW);
        // A view with that id that is not a TextView counts as none.
        textView = (view instanceof TextView) ? (TextView) view : null;
    }

    public void applyStyle(int style) {
        setBackgroundColor(styleColor(style));
        setTextAppearance(context, styleTextAppearance(style));
    }

    public void setTextStyle(int style) {
        // Unlike applyStyle, the argument goes on as a text appearance resource without mapping.
        setTextAppearance(context, style);
    }

    public void setTextAppearance(Context context, int textStyle) {
        if (textView != null) {
            textView.setTextAppearance(context, textStyle);
        }
    }
}
