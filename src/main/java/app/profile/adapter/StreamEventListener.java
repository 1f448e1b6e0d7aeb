/*
 * Callbacks for a stream item action and a chosen body-scale entry.
 */
package app.profile.adapter;

import app.model3.BodyScale;

public interface StreamEventListener {
    void onStreamAction(String id, String what, String comment);
    void onHistorySelected(BodyScale s);
}
