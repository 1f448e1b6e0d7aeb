/*
 * Receives a StreamElement result together with its StreamItemContext.
 */
package app.callback;

import app.professional.StreamElement;

public interface ResultHandler {
    void onResult(StreamElement element, StreamItemContext context);
}
