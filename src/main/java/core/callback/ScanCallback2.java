/*
 * Scan listener contract: it returns a Limit for a config, reports pause and cancel state,
 * receives text, events and items, and exposes a result.
 */
package core.callback;

import core.event.ScanEvent;
import core.scan.ScanItem;

public interface ScanCallback2 {

    Limit prepare(ScanConfig config);

    boolean isPaused();

    boolean isCancelled();

    ScanItem getResult();

    void appendText(final CharSequence text);

    void reset();

    void handleEvent(ScanEvent event);

    boolean accept(ScanItem result);

}
