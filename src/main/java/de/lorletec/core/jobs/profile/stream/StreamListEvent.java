/*
 * Result holder for one stream page; the base receives the page number, boxed, along with the
 * event id.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.ui.home.model.StreamItem;

import java.util.List;

import app.message.ResultGuard;

public class StreamListEvent extends ResultGuard<List<StreamItem>> {

    public StreamListEvent(int page, String eventId) {
        super(Integer.valueOf(page), eventId);
    }
}
