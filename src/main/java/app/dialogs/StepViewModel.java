package app.dialogs;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.t0_2;

/**
 * Holds the current StepStyle and the event stream that StepController posts to.
 */
public class StepViewModel extends t0_2 {
    private final b0_2<StepStyle> style = new b0_2<>();
    public final b0_2<StepEvent> events = new b0_2<>();

    public StepStyle getStyle() {
        return style.e();
    }

    public void postEvent(StepEvent event) {
        events.l(event);
    }

    public void setStyle(StepStyle style) {
        this.style.o(style);
    }
}
