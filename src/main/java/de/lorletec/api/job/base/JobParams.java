/*
 * Mutable options object with public fields, passed to BaseJob's JobParams constructor. That
 * constructor copies delay, page, limit, eventId and tag into the job and keeps the object itself,
 * whose presence puts the tag into the data of each event the job builds.
 */
package de.lorletec.api.job.base;

import java.util.List;

import app.action.PatchOperation;

import okhttp3.RequestBody;

public class JobParams {

    public Integer limit;
    public Integer page;
    public String sortOrder;
    public Boolean forceRefresh;
    public String userId;
    public Boolean notify;
    public Object payload;
    public String projectId;
    public String userToken;
    public List<PatchOperation> filters;
    public Object tag;
    public String url;
    public String path;
    public String query;
    public String format;
    public String eventId;
    public Boolean autoRetry;
    public Boolean verbose;

    public String locale;
    public String country;
    public String language;

    public boolean background;
    public boolean offline;
    /**
     * When true, BaseJob.executeAndPost returns no success event and sets publishResult to false,
     * but errors are still returned.
     */
    public boolean silent;
    public boolean sticky;
    public boolean persistent;
    /**
     * Milliseconds passed to Params.delayInMs; 0 adds no delay.
     */
    public long delay;

    public String email;
    public String password;
    public String token;

    public String deviceId;

    public String region;

    public RequestBody headers;

    /**
     * Set through JobParamsBuilder and read by the jobs.
     */
    public String name, skipValidation, value, query2, filter, format2, subProject, subSubProject;
    public String pushKey, groupId, key, extraKey, origin, fields;
    public Boolean enabled, silent2;
    public boolean async, refresh, cached, dryRun;
    public long timeoutMs;
    public RequestBody requestBody;
    public Object extra, extraValue;
    public List<PatchOperation> recipients;
}
