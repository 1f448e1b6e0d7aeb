/*
 * Wraps an EditText so it shows a start icon and an end icon that reacts to touches. It can swap
 * in a clear icon while the field holds text. Setup stores, tints and sizes the drawables, records
 * how wide the touchable end area is, and then attaches editor-action, touch and text listeners.
 * Those listeners report to a DrawableEditTextListener and to the deprecated callbacks, and every
 * text change recomputes the shown drawables from the current text. Instances come from the
 * builder, whose build feeds the icons through refreshDrawables into setup, or from the deprecated
 * constructors, which go through setup directly.
 */
package widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.ViewTints;

import app.keyboard.KeyboardUtils;

import app.callback.ValueCallback2;
import app.callback.SuccessCallback;

public class DrawableEditText {

    private EditText editText;

    @Deprecated
    private SuccessCallback iconClickListener;
    @Deprecated
    private ValueCallback2<String> textListener;
    private DrawableEditTextListener listener;

    private Drawable startDrawable;

    public Drawable endDrawable;

    private Drawable clearDrawable;

    /**
     * Width in pixels, measured from the end edge, in which touches count as icon touches. It is
     * the end padding plus the icon's intrinsic width.
     */
    private int clickAreaWidth;

    /**
     * When true, icon touches erase the field's text.
     */
    private boolean clearTextOnTap;
    /**
     * When false, updateCompoundDrawables returns at once and leaves the field's drawables
     * untouched.
     */
    public boolean drawablesEnabled;

    private DrawableEditText() {
    }

    /**
     * A clear icon turns both flags on and measures the click area from itself. Setup then
     * remeasures from the end icon if one exists, so the end icon's width wins. Without a clear
     * icon, a freshly built instance keeps both flags false, so it never draws its icons. Passing
     * -1 means no tint.
     */
    private void refreshDrawables(){
        if(clearDrawable != null) {
            clearTextOnTap = true;
            drawablesEnabled = true;
            clickAreaWidth = editText.getPaddingEnd() + clearDrawable.getIntrinsicWidth();
        }
        setup(editText,startDrawable, endDrawable, -1, drawablesEnabled, clearTextOnTap);
    }

    /**
     * Through setStartIcon, the drawable from startDrawableResId becomes the end icon, and
     * drawable8Dp, if non-zero, becomes the start icon. textColor is a color resource that is
     * resolved to a color value, and -1 skips tinting.
     */
    @Deprecated
    public DrawableEditText(EditText editText, int drawable8Dp, int startDrawableResId, int textColor) {
        Context ctx = editText.getContext();
        if (textColor != -1) {
            setStartIcon(editText, drawable8Dp, AppCompatResources.getDrawable(ctx, startDrawableResId), androidx.core.content.ContextCompat.getColor(ctx, textColor));
        } else {
            setStartIcon(editText, drawable8Dp, AppCompatResources.getDrawable(ctx, startDrawableResId), -1);
        }
    }

    /**
     * The given drawable becomes the end icon, with no start icon, and both flags are turned on.
     * tintColor must already be a color value here, not a resource.
     */
    @Deprecated
    public DrawableEditText(EditText editText, Drawable startDrawable, int tintColor) {
        setup(editText, null, startDrawable, tintColor, true, true);
    }

    /**
     * A zero resource means no start icon. startTempDrawable is passed to setup in the end-icon
     * slot.
     */
    public void setStartIcon(EditText editText, int startIcon8dp, Drawable startTempDrawable, int tintColor){
        if(startIcon8dp == 0) {
            setup(editText, null, startTempDrawable, tintColor, true, true);
        } else {
            setup(editText, AppCompatResources.getDrawable(editText.getContext(), startIcon8dp), startTempDrawable, tintColor, true, true);
        }
    }

    /**
     * Each call stores new state and runs attachListeners again, which adds another TextWatcher to
     * the EditText.
     */
    public void setup(EditText editText, Drawable startDrawable, Drawable endDrawable, int tintColor, boolean drawablesEnabled, boolean clearTextOnTap) {
        this.clearTextOnTap = clearTextOnTap;
        this.drawablesEnabled = drawablesEnabled;
        this.editText = editText;
        this.startDrawable = startDrawable;
        if (startDrawable != null) {
            if (tintColor != -1) {
                this.startDrawable = ViewTints.tintDrawable(startDrawable, tintColor);
            }
            // The start icon keeps its intrinsic size. setCompoundDrawablesRelative draws only
            // drawables that have bounds set.
            this.startDrawable.setBounds(0, 0, this.startDrawable.getIntrinsicWidth(), this.startDrawable.getIntrinsicHeight());
        }

        Context ctx = editText.getContext();
        // With no end icon given, the one already on the EditText is reused. Index 2 is the end
        // slot of the relative array (start, top, end, bottom).
        if (endDrawable == null) {
            Drawable[] endDrawables = this.editText.getCompoundDrawablesRelative();
            if (!EmptyChecks.isEmptyArray(endDrawables)) {
                this.endDrawable = endDrawables[2];
            }

        } else {
            if (tintColor != -1) {
                this.endDrawable = ViewTints.tintDrawable(endDrawable, tintColor);
            } else {
                this.endDrawable = endDrawable;
            }
        }
        if (this.endDrawable != null) {
            // The end icon is resized to an 18 dp square, converted to pixels, only when drawables
            // are managed.
            if (drawablesEnabled) {
                int drawable2Dp = AppUtils.dpToPixelsFromContext(ctx, 18);
                this.endDrawable.setBounds(0, 0, drawable2Dp, drawable2Dp);
            }
            // The click area uses the intrinsic width, not the 18 dp bounds, so the touchable
            // width can differ from the drawn width.
            clickAreaWidth = editText.getPaddingEnd() + this.endDrawable.getIntrinsicWidth();
        }

        attachListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attachListeners() {
        // These calls replace any editor-action or touch listener already on the EditText,
        // including one set by setOnEnterListener.
        editText.setOnEditorActionListener(this::onEditorAction);
        editText.setOnTouchListener(this::onIconTouch);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChanged2(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icons are updated before the text callback runs, so they already match the
                // new text when that callback fires.
                updateCompoundDrawables();
                if (textListener != null) {
                    textListener.onSuccess(editText.getText().toString());
                }
            }
        });
        // Shows the right icons for the text that is already present before any edit.
        updateCompoundDrawables();
    }

    /**
     * Without a clear icon, the end icon shows only while there is text. With a clear icon, the
     * end icon shows while the field is empty and the clear icon shows while it has text. The top
     * and bottom slots are set to null in every branch.
     */
    private void updateCompoundDrawables() {
        if (!drawablesEnabled) {
            return;
        }
        if (clearDrawable == null) {
            if (EmptyChecks.isEmptyString(editText.getText().toString())) {
                editText.setCompoundDrawablesRelative(startDrawable, null, null, null);
            } else {
                editText.setCompoundDrawablesRelative(startDrawable, null, endDrawable, null);
            }
        } else {
            if (EmptyChecks.isEmptyString(editText.getText().toString())) {
                editText.setCompoundDrawablesRelative(startDrawable, null, endDrawable, null);
            } else {
                editText.setCompoundDrawablesRelative(startDrawable, null, clearDrawable, null);
            }
        }
    }

    /**
     * Switches the keyboard action to Done and lets KeyboardUtils handle the submit.
     */
    public void setOnDoneListener(SuccessCallback listener) {
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        KeyboardUtils.setOnSubmitListener(editText, listener);
    }

    @Deprecated
    public void setIconClickListener(SuccessCallback listener) {
        this.iconClickListener = listener;
    }

    @Deprecated
    public void setOnEnterListener(ValueCallback2<String> listener) {
        // The Search action and this lambda replace onEditorAction, so the listener's
        // onEnterPressed and onCancel no longer fire from the keyboard for this field.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener((v, actionId, event) -> onEnterKey(listener, v, actionId, event));

        //also set the general text changed listener
        this.textListener = listener;
    }


    public void setTextListener(ValueCallback2<String> listener) {
        this.textListener = listener;
    }

    /**
     * In a right-to-left layout the end icon sits on the left, so a touch counts when x is below
     * clickAreaWidth. Otherwise x must exceed the view width minus that area. For example, a 300
     * px view with a 60 px area accepts x above 240.
     */
    private boolean isInIconArea(View v, MotionEvent e) {
        boolean isRtl = v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float pointerX = e.getX();
        return isRtl ? pointerX < clickAreaWidth : pointerX > (v.getWidth() - clickAreaWidth);
    }

    /**
     * A hardware Enter key-down is checked first and reports onEnterPressed. Other submit actions
     * report onCancel. Returning false lets the default editor handling run.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(listener != null) {
            if (KeyboardUtils.isEnterKeyDown(event)) {
                listener.onEnterPressed();
                return true;
            } else if (KeyboardUtils.isSubmitAction(actionId, event)) {
                listener.onCancel();
                return true;
            }
            return false;
        }
        return false;
    }

    private boolean onEnterKey(ValueCallback2<String> listener, TextView v, int actionId, KeyEvent event) {
        // Fires on the Search action or on a hardware Enter key-down. The event is null-checked
        // because keyboard actions can arrive without a KeyEvent.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            listener.onSuccess(editText.getText().toString());
            return true;
        }

        return false;
    }

    /**
     * A press inside the icon area calls both click callbacks, clears the text when clearTextOnTap
     * is set, and consumes the touch so later events arrive here. A release inside the area
     * submits the trimmed text only when a listener exists. When clearTextOnTap is set, the press
     * has already cleared the text, so the release submits an empty string. Touches outside the
     * area return false, so normal editing works.
     */
    private boolean onIconTouch(View v, MotionEvent event) {
        int action = event.getAction();
        boolean inIconArea = isInIconArea(v, event);
        if (action == MotionEvent.ACTION_UP) {
            if (listener != null && inIconArea) {
                boolean ret = listener.onTextSubmitted(editText.getText().toString().trim());
                if (ret && clearTextOnTap) {
                    editText.getText().clear();
                }
                // Returning the listener's answer lets it decline, which leaves the release to the
                // EditText.
                return ret;
            }
        } else if (action ==  MotionEvent.ACTION_DOWN) {
            if (inIconArea) {
                if (iconClickListener != null) {
                    iconClickListener.onSuccess();
                }
                if (listener != null) {
                    listener.onIconClicked();
                }
                if (clearTextOnTap) {
                    editText.getText().clear();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Every method defaults to doing nothing, so implementers override only what they need.
     * onTextSubmitted defaults to false, which leaves the text in place.
     */
    public interface DrawableEditTextListener {
        default void onEnterPressed() {
        }

        default void onCancel() {
        }

        default void onTextChanged2(CharSequence text) {
        }

        default boolean onTextSubmitted(String text) {
            return false;
        }

        default void onIconClicked() {
        }
    }

    /**
     * Collects icons and a listener for one EditText. build passes them through refreshDrawables
     * into setup.
     */
    public static class DrawableEditTextBuilder {
        private final EditText editText;
        private Drawable startIcon;
        private Drawable endIcon;
        private Drawable clearIcon;
        private DrawableEditTextListener listener;

        public DrawableEditTextBuilder(EditText editText) {
            this.editText = editText;
        }

        public DrawableEditText build() {
            DrawableEditText drawableEditText = new DrawableEditText();
            drawableEditText.listener = listener;
            drawableEditText.editText = editText;

            drawableEditText.startDrawable = startIcon;

            drawableEditText.endDrawable = endIcon;

            drawableEditText.clearDrawable = clearIcon;
            // Must run after every field is assigned, because setup reads these fields and
            // attaches the listeners.
            drawableEditText.refreshDrawables();
            return drawableEditText;
        }

        //========================================================
        public DrawableEditTextBuilder setListener(DrawableEditTextListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Zero means no resource and keeps any clear icon set earlier.
         */
        public DrawableEditTextBuilder setClearIconRes(int clearDrawableId){
            if(clearDrawableId == 0) {
                return this;
            }
            this.clearIcon = AppCompatResources.getDrawable(editText.getContext(), clearDrawableId);

            return this;
        }
        /**
         * Tints the icon and gives it intrinsic bounds. A later tintIcons call resizes it to 18
         * dp.
         */
        public DrawableEditTextBuilder setClearIcon(Context context, int drawable2Dp, int tintColor){

            if(drawable2Dp != 0) {
                Drawable drawable = ViewTints.getTintedDrawable(drawable2Dp, tintColor, context);
                this.clearIcon = drawable;
                if(this.clearIcon != null) {
                    this.clearIcon.setBounds(0, 0, this.clearIcon.getIntrinsicWidth(), this.clearIcon.getIntrinsicHeight());
                }
            }
            return this;
        }
        public DrawableEditTextBuilder setClearIconDrawable(Drawable clearIcon) {
            if(clearIcon == null) {
                return this;
            }
            this.clearIcon = clearIcon;

            return this;
        }

        public DrawableEditTextBuilder setEndIconRes(int endIconId) {
            //Not tinting/sizing, do it extrnally

            if(endIconId == 0) {
                // Zero keeps any end icon set earlier.
                return this;
            }
            this.endIcon = AppCompatResources.getDrawable(editText.getContext(), endIconId);

            return this;
        }

        /**
         * tintColor is a color resource. Only the start icon is tinted with it, while the end and
         * clear icons are only resized to 18 dp squares. The call affects only icons set before
         * it, so call it after the icon setters. Passing -1 does nothing.
         */
        public DrawableEditTextBuilder tintIcons(int tintColor) {
            if(tintColor != -1) {
                int tint = androidx.core.content.ContextCompat.getColor(editText.getContext(), tintColor);
                if(startIcon != null) {
                    startIcon = ViewTints.tintDrawable(startIcon, tint);
                }

                if(endIcon != null || clearIcon != null) {
                    int drawable2Dp = AppUtils.dpToPixelsFromContext(editText.getContext(), 18);
                    if(clearIcon != null) {
                        clearIcon.setBounds(0, 0, drawable2Dp, drawable2Dp);
                    }
                    if(endIcon != null) {
                        endIcon.setBounds(0, 0, drawable2Dp, drawable2Dp);
                    }

                }
            }
            return this;
        }


    }
}
