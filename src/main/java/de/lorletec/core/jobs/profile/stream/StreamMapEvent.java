/*
 * Result holder for loaded comments, mapping each parent id to its comment items, keyed by the
 * event id.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.HashMap;

import app.message.ResultGuard;

public class StreamMapEvent extends ResultGuard<HashMap<String, ArrayList<StreamItem>>> {

    public StreamMapEvent(String eventId) {
        super(eventId);
    }
}
