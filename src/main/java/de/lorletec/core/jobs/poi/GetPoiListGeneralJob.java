/*
 * Loads pois through PoiService in one of two ways. When the params carry poiIds, each id is
 * fetched separately with getById and the results are collected in a list. Otherwise a single
 * PoiService.get call takes the generic job params. The result goes out through a
 * PoiListByIdRequest that carries the page and eventId.
 */
package de.lorletec.core.jobs.poi;

import androidx.annotation.Keep;

import app.request.PoiListByIdRequest;
import app.message.ResultGuard;
import app.util2.EmptyChecks;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.gyms.Poi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GetPoiListGeneralJob extends AuthenticatedJob<List<Poi>> {
    protected transient PoiService poiService;

    @Keep
    public GetPoiListGeneralJob(JobParamsBuilder params) {
        super(params);
    }

    @Override
    protected ResultGuard<List<Poi>> createEvent() {
        return new PoiListByIdRequest(page, eventId);
    }

    @Override
    protected List<Poi> compute() {
        // The constructor accepts any JobParamsBuilder, but this cast requires a
        // PoiListGeneralJobParams. Any other builder throws a ClassCastException here.
        PoiListGeneralJobParams params = (PoiListGeneralJobParams) this.jobParams;

        // load by ids
        if (!EmptyChecks.isEmptyCollection(params.poiIds)) {
            // This makes one service call per id. HashSet iteration order is unspecified, so the
            // result order may differ from the order the ids were added. A null returned by
            // getById is added as is.
            List<Poi> res = new ArrayList<>(params.poiIds.size());
            for (String poiId : params.poiIds) {
                res.add(poiService.getById(poiId,
                        this.jobParams.projectId,
                        this.jobParams.email,
                        this.jobParams.notify,
                        this.jobParams.autoRetry,
                        this.jobParams.password,
                        this.jobParams.query));
            }
            return res;
        }

        return poiService.get(this.jobParams);
    }

    public static class PoiListGeneralJobParams extends JobParamsBuilder<GetPoiListGeneralJob> {

        /**
         * A null or empty set selects the generic search path in compute.
         */
        public HashSet<String> poiIds;

    }
}
