/*
 * Fetches auto-suggest entries for a query string from the profile service and delivers them
 * through the nested AutoSuggestRequest result event.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.AutoSuggest;
import app.message.ResultGuard;

import java.util.List;

public class QueryAutoSuggestJob extends AuthenticatedJob<List<AutoSuggest>> {

    public static class AutoSuggestRequest extends ResultGuard<List<AutoSuggest>> {

        public AutoSuggestRequest(String eventId) {
            super(eventId);
        }
    }

    private final String query;

    ProfileService profileService;

    public QueryAutoSuggestJob(String query, String eventId) {
        // Page 1 and limit 10 are fixed for every instance, and compute passes that limit to the
        // service.
        super(1, 10, eventId);
        this.query = query;
    }

    @Override
    protected ResultGuard<List<AutoSuggest>> createEvent() {
        return new AutoSuggestRequest(eventId);
    }

    @Override
    protected List<AutoSuggest> compute() {

        // The second argument is always null, and the query is passed unchanged, even when empty.
        return profileService.queryAutosuggest(query, null, limit);

    }
}
