// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a plain line chart.
package com.github.mikephil.charting.components;

/**
 * A chart part that can be switched off.
 */
public class ComponentBase {
    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
