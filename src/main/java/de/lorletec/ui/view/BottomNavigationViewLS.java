/*
 * Builds a custom bottom bar from view_bottom_navigation, with four tabs around a center button
 * and the five clickable views tagged with positions 1 to 5. A click reads the tag into
 * selectedIndex, updateSelection scales and checks the matching icon and label, and the
 * OnItemSelectedListener receives the position; setSelectedIndex does the same without calling the
 * listener. The constructor also keeps the label text sizes uniform and draws a white curved-top
 * shadow whose offset, like the center icon size, derives from the center icon dimension. Other
 * public methods adjust label margins, hide tabs, turn tab four into a shop tab, and change the
 * center button's icon and text.
 */
package de.lorletec.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import app.util2.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import de.aiFitness.R;
import de.lorletec.common.text.TextSizeSyncer;
import de.lorletec.view.CurvedTabShape;

/**
 * Bottom navigation bar with four tabs and a center button.
 */
public class BottomNavigationViewLS extends RelativeLayout {
    private View tabOneView;
    private View tabTwoView;
    private View tabFourView;
    private View tabFiveView;
    private AppCompatImageView tabOneIcon;
    private AppCompatImageView tabTwoIcon;
    private AppCompatImageView tabFourIcon;
    private AppCompatImageView tabFiveIcon;
    private TextView tabOneLabel;
    private TextView tabTwoLabel;
    private TextView tabFourLabel;
    private TextView tabFiveLabel;
    private View centerView;
    private TextView centerLabel;
    private ViewGroup buttonContainer;
    private View shadowView;

    /**
     * Read from the first attribute of the BottomNavigationViewLS styleable; when true,
     * updateSelection never touches the center label.
     */
    private boolean centerLabelHidden;

    public interface OnItemSelectedListener {
        void onItemSelected(int itemId);
    }

    /**
     * Optional; only tab clicks notify it.
     */
    private OnItemSelectedListener itemSelectedListener;
    /**
     * Nothing is marked as selected at construction. The initial value matches no position, so the
     * first setSelectedIndex call always updates the selection.
     */
    private int selectedIndex = 0;

    public BottomNavigationViewLS(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationViewLS(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Read custom attributes
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationViewLS, 0, 0);
            try {
                // With a default of false, the center label takes part in selection when the
                // attribute is absent.
                centerLabelHidden = a.getBoolean(0, false);
            } finally {
                // Recycling in finally releases the TypedArray even if reading throws.
                a.recycle();
            }
        }

        LayoutInflater.from(context).inflate(R.layout.view_bottom_navigation, this);
        // Must run right after inflation, because everything below reads the views it looks up.
        initViews();

        // Tags hold the tab positions
        tabOneView.setTag(1);
        // onTabClicked unboxes these tags as int, so each clickable view needs an Integer tag; the
        // center gets 3 even though its icon is never scaled.
        tabTwoView.setTag(2);
        centerView.setTag(3);
        tabFourView.setTag(4);
        tabFiveView.setTag(5);

        // Keep the label text sizes in sync
        final TextView[] labels = new TextView[]{tabOneLabel, tabTwoLabel, centerLabel, tabFourLabel, tabFiveLabel};
        TextSizeSyncer labelSizeSyncer = new TextSizeSyncer(labels);
        // Uniform auto-size across all five labels keeps them at one common size even when one
        // label is longer than the rest.
        labelSizeSyncer.enableSizeSync(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        // Shadow background shape
        final float thickness = AppUtils.getPixelDimension(getResources(), R.dimen.bottom_navigation_center_icon_size);
        // The same thickness drives the curve, the shadow offset and the center icon size, so
        // changing the dimen rescales all three together.
        final CurvedTabShape shape = new CurvedTabShape(thickness);

        final MaterialShapeDrawable shadowDrawable = new MaterialShapeDrawable();
        final ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder().setTopEdge(shape).build();

        shadowDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        // The drawable renders its own compat shadow on every API level instead of depending on
        // the platform to draw one.
        shadowDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);
        shadowDrawable.setPaintStyle(Paint.Style.FILL);
        shadowDrawable.initializeElevationOverlay(context);
        // Copies this view's elevation at construction time; later elevation changes are not
        // passed to the drawable.
        shadowDrawable.setElevation(ViewCompat.getElevation(this));

        DrawableCompat.setTint(shadowDrawable, ContextCompat.getColor(context, R.color.white));

        // Adjust the shadow with respect to the thickness
        if (shadowView != null) {
            final RelativeLayout.LayoutParams layoutHeight = (RelativeLayout.LayoutParams) shadowView.getLayoutParams();
            // Worked example: a thickness of 66 px gives a top margin of (int) 30.0 = 30 px,
            // lowering the shadow's top edge by less than half the thickness.
            layoutHeight.topMargin = (int) (thickness / 2.2);

            shadowView.setBackground(shadowDrawable);
        }

        // Adjust central icon size
        if (centerView instanceof MaterialButton) {
            ((MaterialButton) centerView).setIconSize((int) (thickness / 1.75));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Turning off clipping on the button container, this view and its parent lets children
        // such as icons scaled to 1.1 draw beyond their bounds; done here because the view has a
        // parent by this point.
        buttonContainer.setClipChildren(false);

        setClipChildren(false);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).setClipChildren(false);
        }
    }

    /**
     * The center button uses id icon3, so centerView is both a click target and the center icon.
     */
    private void initViews() {
        // Tab buttons
        tabOneView = findViewById(R.id.button1);
        tabTwoView = findViewById(R.id.button2);
        tabFourView = findViewById(R.id.button4);
        tabFiveView = findViewById(R.id.button5);

        // Tab icons
        tabOneIcon = findViewById(R.id.icon1);
        tabTwoIcon = findViewById(R.id.icon2);
        centerView = findViewById(R.id.icon3);
        tabFourIcon = findViewById(R.id.icon4);
        tabFiveIcon = findViewById(R.id.icon5);

        // Tab labels
        tabOneLabel = findViewById(R.id.label1);
        tabTwoLabel = findViewById(R.id.label2);
        centerLabel = findViewById(R.id.label3);
        tabFourLabel = findViewById(R.id.label4);
        tabFiveLabel = findViewById(R.id.label5);

        // The button container item + the shadow
        buttonContainer = findViewById(R.id.buttons);
        shadowView = findViewById(R.id.shadow);

        // Set click listeners that set the selected state
        tabOneView.setOnClickListener(this::onTabClicked);
        tabTwoView.setOnClickListener(this::onTabClicked);
        centerView.setOnClickListener(this::onTabClicked);
        tabFourView.setOnClickListener(this::onTabClicked);
        tabFiveView.setOnClickListener(this::onTabClicked);
    }

    private void onTabClicked(View view) {
        // Tags set in the constructor give 1 to 5; a view without an Integer tag would throw here.
        selectedIndex = (int) view.getTag();
        updateSelection();
        // The listener hears every click, even on the tab that is already selected.
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(selectedIndex);
        }
    }

    private void updateSelection() {
        // Every call re-evaluates all tabs, so the previous selection is scaled back and unchecked
        // in the same pass.
        animateSelection(tabOneIcon, selectedIndex == 1);
        animateSelection(tabTwoIcon, selectedIndex == 2);
        // 3 for central button (static)
        animateSelection(tabFourIcon, selectedIndex == 4);
        animateSelection(tabFiveIcon, selectedIndex == 5);

        animateSelection(tabOneLabel, selectedIndex == 1);
        animateSelection(tabTwoLabel, selectedIndex == 2);
        if (!centerLabelHidden) {
            animateSelection(centerLabel, selectedIndex == 3);
        }
        animateSelection(tabFourLabel, selectedIndex == 4);
        animateSelection(tabFiveLabel, selectedIndex == 5);
    }

    private void animateSelection(View view, boolean isSelected) {
        if (view == null) {
            return;
        }
        // 1.1 enlarges the selected view by ten percent; 1.0 is the resting size.
        float scale = isSelected ? 1.1f : 1.0f;

        // Scale animation
        if (scale != 1.0f) {
            float currentScale = view.getScaleX();
            // scaleXBy adds the gap to the current scale: from 1.0 it adds 0.1, and a view already
            // at 1.1 gets 0, so reselecting does not grow it further; the Y delta is also taken
            // from the X scale.
            view.animate()
                    .setDuration(200)
                    .scaleXBy(scale - currentScale)
                    .scaleYBy(scale - currentScale);
        } else {
            // Cancelling first keeps a running grow animation from overriding the reset to 1.0.
            view.animate().cancel();
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }
        // Checked / selected state
        if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(isSelected);

        } else {
            // Views that can't be checked use the selected state instead, which selector drawables
            // and color lists can react to.
            view.setSelected(isSelected);
        }
    }

    /**
     * Sets the end margin of the label of the given tab, in dp.
     * @see #setItemMarginStart(int, int)
     */
    public void setItemMarginEnd(int tabPosition, int widthDP) {
        // AppUtils converts the dp value into pixels for the current context before it is applied.
        final int widthPX = AppUtils.dpToPixelsFromContext(getContext(), widthDP);

        switch (tabPosition) {
            case 1:
                // Tabs 1 and 2 assume their labels exist, while tabs 4 and 5 check for null first;
                // position 3 and any other value change nothing.
                ViewGroup.LayoutParams layoutParams = tabOneLabel.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(widthPX);
                    // Setting the params again makes the label request a new layout with the
                    // changed margin.
                    tabOneLabel.setLayoutParams(layoutParams);
                }
                break;
            case 2:
                layoutParams = tabTwoLabel.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(widthPX);
                    tabTwoLabel.setLayoutParams(layoutParams);
                }
                break;
            case 4:
                if (tabFourLabel != null && tabFourIcon != null) {
                    layoutParams = tabFourLabel.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(widthPX);
                        tabFourLabel.setLayoutParams(layoutParams);
                    }
                }
                break;
            case 5:
                if (tabFiveLabel != null && tabFiveIcon != null) {
                    layoutParams = tabFiveLabel.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(widthPX);
                        tabFiveLabel.setLayoutParams(layoutParams);
                    }
                }
                break;
        }
    }

    /**
     * Sets the start margin of the label of the given tab, in dp.
     * @see #setItemMarginEnd(int, int)
     */
    public void setItemMarginStart(int tabPosition, int widthDP) {
        // Same structure as setItemMarginEnd but sets the start margin, which follows layout
        // direction in right-to-left locales.
        final int widthPX = AppUtils.dpToPixelsFromContext(getContext(), widthDP);

        switch (tabPosition) {
            case 1:
                ViewGroup.LayoutParams layoutParams = tabOneLabel.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(widthPX);
                    tabOneLabel.setLayoutParams(layoutParams);
                }
                break;
            case 2:
                layoutParams = tabTwoLabel.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(widthPX);
                    tabTwoLabel.setLayoutParams(layoutParams);
                }
                break;
            case 4:
                if (tabFourLabel != null && tabFourIcon != null) {
                    layoutParams = tabFourLabel.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(widthPX);
                        tabFourLabel.setLayoutParams(layoutParams);
                    }
                }
                break;
            case 5:
                if (tabFiveLabel != null && tabFiveIcon != null) {
                    layoutParams = tabFiveLabel.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(widthPX);
                        tabFiveLabel.setLayoutParams(layoutParams);
                    }
                }
                break;
        }
    }

    /** @return the central button */
    /**
     * The icons and labels that the theme tints.
     */
    public View[] getTintTargets() {
        // A new array on each call, holding the center button itself instead of an icon; an entry
        // is null for any id the layout lacks, since findViewById returns null then.
        return new View[]{tabOneIcon, tabTwoIcon, centerView, tabFourIcon, tabFiveIcon,
                tabOneLabel, tabTwoLabel, centerLabel, tabFourLabel, tabFiveLabel};
    }

    public View getCenterView() {
        return centerView;
    }

    /** Hide the navigation item given its intrinsic position */
    public void hideItem(int tabPosition) {
        // Hides the tab view together with its icon and label; position 3 and other values are
        // ignored, and selectedIndex is left unchanged.
        switch (tabPosition) {
            case 1:
                tabOneView.setVisibility(View.GONE);
                tabOneIcon.setVisibility(View.GONE);
                tabOneLabel.setVisibility(View.GONE);
                break;
            case 2:
                tabTwoView.setVisibility(View.GONE);
                tabTwoIcon.setVisibility(View.GONE);
                tabTwoLabel.setVisibility(View.GONE);
                break;
            case 4:
                tabFourView.setVisibility(View.GONE);
                if (tabFourIcon != null) tabFourIcon.setVisibility(View.GONE);
                if (tabFourLabel != null) tabFourLabel.setVisibility(View.GONE);
                break;
            case 5:
                tabFiveView.setVisibility(View.GONE);
                if (tabFiveIcon != null) tabFiveIcon.setVisibility(View.GONE);
                if (tabFiveLabel != null) tabFiveLabel.setVisibility(View.GONE);
                break;
        }
    }

    public void setSelectedIndex(int index) {
        // Selecting the current index again skips the animation pass; unlike a click, this path
        // never calls the listener.
        if (selectedIndex == index) {
            return;
        }
        selectedIndex = index;
        updateSelection();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /**
     * Turns the fourth tab into the shop tab.
     */
    public void setShopItem() {
        Context context = getContext();

        final String label = context.getString(R.string.shop);
        // Only the text, description and icon change; the view keeps tag 4, so clicks on it still
        // report position 4.
        tabFourLabel.setText(label);
        tabFourView.setContentDescription(label);
        tabFourIcon.setImageResource(R.drawable.ic_shop_cart);
    }

    public void setCenterContentDescription(int fabContentDescription) {
        if (centerView != null) {
            // The same string resource id serves as both the accessibility text and the label
            // text.
            String description = getContext().getString(fabContentDescription);
            centerView.setContentDescription(description);
        }
        if (centerLabel != null) {
            centerLabel.setText(fabContentDescription);
        }
    }

    public void setCenterIcon(int resId) {
        // The center view may be an AppCompatImageView or a MaterialButton, depending on the
        // layout; a view of any other type keeps its icon.
        if (centerView instanceof AppCompatImageView) {
            ((AppCompatImageView) centerView).setImageResource(resId);
            return;
        }
        if (centerView instanceof MaterialButton) {
            ((MaterialButton) centerView).setIconResource(resId);
        }
    }
}
