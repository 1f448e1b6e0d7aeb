package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A label with an on/off switch beside it; the switch shows one text when on and another when off.
 */
public class SwitchOnOff extends LinearLayout {

    private final TextView label;
    private final SwitchCompat switchView;
    private CompoundButton.OnCheckedChangeListener listener;

    public SwitchOnOff(Context context) {
        this(context, null);
    }

    public SwitchOnOff(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        switchView = new SwitchCompat(context);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getLabel() {
        return label;
    }

    public void setText(int resId) {
        label.setText(resId);
    }

    /** Hides the switch (gone), leaving the label alone on its row. */
    public void setSwitchVisible(boolean visible) {
        switchView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The listener hears the member's toggles; a state set by setChecked is not reported. */
    public void setOnCheckedChanged(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
        switchView.setOnCheckedChangeListener(listener);
    }

    public void setChecked(boolean checked) {
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(checked);
        switchView.setOnCheckedChangeListener(listener);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        switchView.setEnabled(enabled);
    }

    public void setEnabledText(CharSequence text) {
        switchView.setTextOn(text);
        switchView.setShowText(true);
    }

    public void setDisabledText(CharSequence text) {
        switchView.setTextOff(text);
        switchView.setShowText(true);
    }
}
