/*
 * Wraps HealthApi calls for health checks, body scans and workout generation, and returns each
 * response's data field. Endpoints that answer with a list are reduced to their first element
 * where the caller wants a single value.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.model.bodyscan.BodyscanIq;

import java.util.List;

import app.util2.EmptyChecks;

import app.model3.BodyScale;
import app.model3.MedicalInfo;

public class HealthService {
    private final HealthApi api;

    public HealthService(HealthApi api) {
        this.api = api;
    }

    public MedicalInfo createHealthCheck(String fullName, MedicalInfo healthCheck) {
        return api.createHealthCheck(fullName, healthCheck).data;
    }

    public List<BodyscanIq> getBodyScanIqList() {
        return api.getBodyScanIqList().data;
    }

    /**
     * Requests the last body-check item for the "health_score" field and returns that item's
     * score. When EmptyChecks reports the list empty the result is 0F, so callers cannot tell "no
     * data" from a real zero score.
     */
    public float getBodycheckHealthPoints() {
        List<BodyScale> res = api.getBodycheckLastItem("health_score").data;
        if (!EmptyChecks.isEmptyCollection(res)) {
            return res.get(0).health_score;
        }
        return 0F;
    }

    public MedicalInfo getLastHealthCheck(String userId, String projectId) {
        List<MedicalInfo> res = api.getLastHealthCheck(userId,projectId).data;
        return EmptyChecks.isEmptyCollection(res) ? null : res.get(0);
    }

    public boolean healthCheckExist(String fullName, String userId){
        return api.getHealthCheckIds(fullName, userId).data > 0;
    }

    public boolean workoutGenExist(String fullName, String userId){
        return api.getWorkoutGenIds(fullName, userId).data > 0;
    }
}
