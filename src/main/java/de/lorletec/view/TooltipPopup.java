/*
 * A tooltip shown as a PopupWindow below an anchor view, with an arrow that points up or down. The
 * arrow follows whether the window ended up above the anchor. display inflates the content,
 * registers a global layout listener on the anchor, and measures the content within the activity's
 * decor view size. It then shows the window and sets the arrow, and can schedule an automatic
 * dismiss. dismiss removes the listener and closes the window; a click on the content or the timer
 * calls it. The anchor is held weakly, and each use checks that it is still there.
 */
package de.lorletec.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

import androidx.appcompat.content.res.AppCompatResources;
import app.feed.ContextUtils;

public class TooltipPopup {

    /**
     * Holds the inflated tooltip layout with both arrow images; showUpArrow and showDownArrow each
     * leave exactly one arrow visible.
     */
    private static class TooltipContentView extends FrameLayout {

        private AppCompatImageView arrowUp;
        private AppCompatImageView arrowDown;
        private final int gravity;

        public TooltipContentView(Context context, int gravity, ColorStateList backgroundTint, int textColor) {
            super(context);
            this.gravity = gravity;
            initViews(backgroundTint, textColor);
        }

        private void initViews(ColorStateList backgroundTint, int textColor) {
            LayoutInflater.from(getContext()).inflate(LayoutIds.spinnerDropdownLayoutId, this);

            // backgroundTint is null when no tint resource was given to the popup.
            ViewCompat.setBackgroundTintList(findViewById(Popup.tooltipBackground), backgroundTint);
            arrowUp = findViewById(Popup.arrowUp);
            arrowDown = findViewById(Popup.arrowDown);
            AppCompatImageView icon = findViewById(Popup.tooltipIcon);

            ((TextView) findViewById(Popup.tooltipText)).setTextColor(textColor);
            // The icon and text share textColor, while both arrows take the bubble's background
            // tint so they match it.
            icon.setImageTintList(ColorStateList.valueOf(textColor));
            arrowUp.setImageTintList(backgroundTint);
            arrowDown.setImageTintList(backgroundTint);

            // With END gravity, both arrows are aligned to their parent's end; this relies on
            // their layout params being RelativeLayout params.
            if (gravity == Gravity.END) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowUp.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                arrowUp.setLayoutParams(params);

                params = (RelativeLayout.LayoutParams) arrowDown.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                arrowDown.setLayoutParams(params);
            }
        }

        public void showDownArrow() {
            arrowUp.setVisibility(View.GONE);
            arrowDown.setVisibility(View.VISIBLE);
        }

        public void showUpArrow() {
            arrowUp.setVisibility(View.VISIBLE);
            arrowDown.setVisibility(View.GONE);
        }
    }

    private final WeakReference<View> anchorRef;

    private final int textResId;

    private PopupWindow popupWindow;
    private TooltipContentView tooltipView;

    private final Context context;

    private final ColorStateList backgroundTint;

    private final int textColor;

    public TooltipPopup(int textResId, View anchorView, int backgroundTintResId, int textColorResId) {
        this.textResId = textResId;
        anchorRef = new WeakReference<>(anchorView);
        // The activity found from the anchor's context; display casts it to Activity to reach the
        // window.
        context = ContextUtils.getActivity(anchorView.getContext());

        // A tint id of 0 selects the defaults: no background tint, the COLOR_RES text color, and
        // textColorResId ignored.
        if (backgroundTintResId != 0) {
            backgroundTint = AppCompatResources.getColorStateList(context, backgroundTintResId);
            textColor = ContextCompat.getColor(context, textColorResId);
        } else {
            backgroundTint = null;
            textColor = ContextCompat.getColor(context, ColorResourceIds.COLOR_RES);
        }
    }

    private void onTooltipClicked(View view) {
        dismiss();
    }

    private void attach() {
        // Removing first keeps the same listener from being registered twice on repeated calls.
        detach();
        if (anchorRef.get() != null) {
            anchorRef.get().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    private void detach() {
        if (anchorRef.get() != null) {
            anchorRef.get().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Each global layout of the anchor's tree rechecks the arrow while the anchor still
            // exists.
            if (anchorRef.get() != null) {
                updateArrow();
            }
        }
    };

    private void updateArrow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // When the window is placed above the anchor, the down arrow points back at it;
            // otherwise the up arrow is used.
            if (popupWindow.isAboveAnchor()) {
                tooltipView.showDownArrow();
            } else {
                tooltipView.showUpArrow();
            }
        }
    }

    public void dismiss() {
        // popupWindow is cleared, so a later click or timer call only tries to remove the listener
        // again.
        detach();
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public static TooltipPopup show(int textResId, View anchorView, int duration) {
        return create(textResId, anchorView, duration, Gravity.START);
    }

    public static TooltipPopup create(int textResId, View anchorView, int duration, int gravity) {
        // Tint ids of 0 give the default colors.
        TooltipPopup tooltipPopup = new TooltipPopup(textResId, anchorView, 0, 0);
        tooltipPopup.display(duration, gravity);
        return tooltipPopup;
    }

    /**
     * Shows at once with START gravity; duration only sets when the tooltip dismisses itself.
     */
    public void displayWithDelay(int duration) {
        display(duration, Gravity.START);
    }

    public void display(int duration, int gravity) {
        if (anchorRef.get() != null) {
            // init layout
            tooltipView = new TooltipContentView(context, gravity, backgroundTint, textColor);
            TextView content = tooltipView.findViewById(Popup.tooltipText);
            content.setText(textResId);

            Window window = ((Activity) context).getWindow();
            View parentView = window.getDecorView();
            final int parentWidth = parentView.getWidth();
            // If the decor view has not been laid out yet, both sizes are 0 and the tooltip
            // measures to zero size.
            final int parentHeight = parentView.getHeight();

            // The layout listener is attached before showing, so layouts caused by the popup also
            // update the arrow.
            attach();

            int childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST);
            // AT_MOST lets the content wrap itself, up to the window's size.
            int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.AT_MOST);

            // Display tooltip
            tooltipView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            popupWindow = new PopupWindow(
                    tooltipView,
                    tooltipView.getMeasuredWidth(),
                    tooltipView.getMeasuredHeight());
            popupWindow.showAsDropDown(anchorRef.get());
            // Sets the first arrow right after showing, because the listener only fires on later
            // layouts.
            updateArrow();

            // Set dismissal timer
            if (duration > 0) {
                // A duration of 0 or less keeps the tooltip until it is clicked or dismiss is
                // called.
                tooltipView.postDelayed(this::dismiss, duration);
            }

            popupWindow.setTouchable(true);
            // A click anywhere on the content dismisses the tooltip.
            tooltipView.setOnClickListener(this::onTooltipClicked);
        }
    }

}
