/*
 * Fetches the body-scan list from the health service and turns each raw entry into a parsed model,
 * keeping the list order. HealthServiceInjector sets the api field from outside, and it must be
 * set before compute runs. The result event is a BodyScanListKey built from the page and event id.
 */
package de.lorletec.core.jobs.profile;

import app.message.ResultGuard;
import app.util2.EmptyChecks;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.bodyscan.BodyScanParsed;
import de.lorletec.core.model.bodyscan.BodyscanIq;

import java.util.ArrayList;
import java.util.List;

public class BodyScanListJob extends AuthenticatedJob<List<BodyScanParsed>> {

    HealthService api;

    @Override
    protected ResultGuard<List<BodyScanParsed>> createEvent() {
        return new BodyScanListKey(page, eventId);
    }

    @Override
    protected List<BodyScanParsed> compute() {
        List<BodyscanIq> iqList = api.getBodyScanIqList();
        // A null or empty list gives null, not an empty list.
        if (EmptyChecks.isEmptyCollection(iqList))
            return null;

        ArrayList<BodyScanParsed> result = new ArrayList<>(iqList.size());
        for (BodyscanIq bodyscanIq : iqList) {
            result.add(new BodyScanParsed(bodyscanIq));
        }

        return result;
    }

    public static class BodyScanListKey extends ResultGuard<List<BodyScanParsed>> {

        public BodyScanListKey(int page, String eventId) {
            super(page, eventId);
        }
    }

}
