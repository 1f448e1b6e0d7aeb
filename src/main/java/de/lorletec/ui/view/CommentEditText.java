/*
 * A comment field with a character counter that sends when the user taps the area of its end
 * compound drawable. The layout is inflated on construction, and the width of the tap area is
 * measured once from the end padding and the drawable's width. Each text change trims the text to
 * maxLength and refreshes the "length/max" counter. A down touch inside the end area hands the
 * trimmed text to the SendListener.
 */
package de.lorletec.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.aiFitness.R;

import app.util2.SimpleTextWatcher;


public class CommentEditText extends RelativeLayout {

    private EditText editText;
    private int maxLength;
    /**
     * Width in pixels of the tap zone at the right edge of the field.
     */
    private int rightPadding;

    private SendListener sendListener;
    private TextView counterView;

    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * updateCounter("") writes the initial counter text, for example "0/300"; maxLength stays 0
     * when no attributes are passed.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommentEditText, 0, 0);
            try {
                maxLength = a.getInt(0, 300);
            } finally {
                a.recycle();
            }
        }
        LayoutInflater.from(context).inflate(R.layout.view_comment_edit_text, this);
        bindViews();
        computeRightPadding();
        updateCounter("");
    }

    private void bindViews() {
        counterView = (TextView) findViewById(R.id.view_comment_edit_text_tv_counter);
        editText = (EditText) findViewById(R.id.view_comment_edit_text_et_comment);
        editText.setOnTouchListener(this::onTouch);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateCounter(s);
            }
        });
    }

    // a touch on the end drawable sends the comment
    private boolean onTouch(View v, MotionEvent event) {
        // Example: a width of 400 and a rightPadding of 96 make any down touch with x above 304 a
        // send tap. Such a tap is consumed even when the text is empty, so the field itself does
        // not handle it.
        if (sendListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getX() > v.getWidth() - rightPadding) {
                String comment = editText.getText().toString().trim();
                if (!comment.isEmpty()) {
                    sendListener.onSend(comment);
                }
                return true;
            }
        }
        return false;
    }

    private void updateCounter(CharSequence s) {
        // setText calls updateCounter again through the watcher. The nested call finds the text
        // within the limit and sets the counter, and then this call sets it again.
        if (s.length() > maxLength) {
            editText.setText(s.toString().substring(0, maxLength));
            // move the cursor to the end of the shortened text
            editText.setSelection(editText.getText().length());
        }
        if (counterView != null) {
            counterView.setText(String.format("%s/%s", editText.getText().length(), maxLength));
        }
    }

    /**
     * Index 2 of the relative compound drawables is the end drawable. Without one, only the end
     * padding counts.
     */
    private void computeRightPadding() {
        if (rightPadding == 0) {
            rightPadding = editText.getPaddingEnd();
            Drawable drawable = editText.getCompoundDrawablesRelative()[2];
            if (drawable != null) {
                rightPadding += drawable.getIntrinsicWidth();
            }
        }
    }

    @Override
    public void clearFocus() {
        editText.clearFocus();
    }

    public Editable getText() {
        return editText.getText();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setOnSendClickListener(SendListener x) {
        this.sendListener = x;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // A view holds only one touch listener, so this replaces the one installed in bindViews
        // and turns off sending by tapping the end drawable.
        editText.setOnTouchListener(listener);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public interface SendListener {

        void onSend(String comment);
    }

}
