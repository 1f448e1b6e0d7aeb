/*
 * Lets a screen react to the back key while the soft keyboard is open: onKeyPreIme sees the key
 * before the input method does, and the callback from setCallback takes it.
 */
package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.callback.SuccessCallback;

/**
 * An edit text that reports the back key pressed while the keyboard is up to its callback.
 */
public class EditTextWithBackButton extends AppCompatEditText {
    private SuccessCallback callback;

    public EditTextWithBackButton(Context context) {
        super(context);
    }

    public EditTextWithBackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of back is handled, and only once a callback is set; returning true
        // consumes the key, otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && callback != null) {
            callback.onSuccess();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
