/*
 * Partial ScanCallback2 with inert defaults: it is never paused or cancelled, and it ignores text,
 * resets and events. It rejects every item, so subclasses still supply prepare and getResult.
 */
package core.callback;

import core.event.ScanEvent;
import core.scan.ScanItem;

public abstract class NoOpScanCallback implements ScanCallback2 {

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void appendText(CharSequence text) {

    }

    @Override
    public void reset() {

    }

    @Override
    public void handleEvent(ScanEvent event) {

    }

    @Override
    public boolean accept(ScanItem res) {
        return false;
    }
}
