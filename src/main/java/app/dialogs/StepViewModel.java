/*
 * Holds the current StepStyle and the latest StepEvent for the step dialogs that share this
 * ViewModel.
 */
package app.dialogs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StepViewModel extends ViewModel {
    private final MutableLiveData<StepStyle> style = new MutableLiveData<>();
    public final MutableLiveData<StepEvent> events = new MutableLiveData<>();

    public StepStyle getStyle() {
        // Null until setStyle is first called.
        return style.getValue();
    }

    public void postEvent(StepEvent event) {
        // postValue can be called from any thread, but if several events are posted before the
        // main thread runs, observers see only the last one.
        events.postValue(event);
    }

    public void setStyle(StepStyle style) {
        // setValue must run on the main thread and notifies observers at once.
        this.style.setValue(style);
    }
}
