package de.lorletec.core.jobs;

import de.lorletec.api.job.base.BaseJob;
import logging.Logger2;

import java.io.Serializable;

/**
 * Job params that travel in an Intent (wrapped by Parcels, see SerializableJobParams$$Parcelable)
 * and turn back into the job's JobParamsBuilder: id goes to tag2, sort to groupId, select to
 * provider, dailyGroup to silent2 and hasNextPage to cached.
 */
public class SerializableJobParams implements Serializable {
    public final Class job;
    public final String env;
    public String id, sort, select;
    public Boolean dailyGroup;
    public boolean hasNextPage;
    public Integer page;

    public SerializableJobParams(Class job, String env) {
        this.job = job;
        this.env = env;
    }

    public SerializableJobParams id(String id) {
        this.id = id;
        return this;
    }

    public SerializableJobParams sort(String sort) {
        this.sort = sort;
        return this;
    }

    public SerializableJobParams select(String select) {
        this.select = select;
        return this;
    }

    public SerializableJobParams dailyGroup(Boolean dailyGroup) {
        this.dailyGroup = dailyGroup;
        return this;
    }

    public SerializableJobParams hasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
    }

    public SerializableJobParams page(Integer page) {
        this.page = page;
        return this;
    }

    /**
     * The job's own params class (a JobParamsBuilder nested in the job, built from env) receives
     * the values; a job without one gets a plain JobParamsBuilder.
     */
    public JobParamsBuilder toJobParams() {
        JobParamsBuilder params = null;
        for (Class nested : job.getDeclaredClasses()) {
            if (params == null && JobParamsBuilder.class.isAssignableFrom(nested)) {
                try {
                    params = (JobParamsBuilder) nested.getConstructor(String.class).newInstance(env);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
        if (params == null) {
            params = new JobParamsBuilder(env);
        }
        params.jobClass = job;
        params.tag2 = id;
        params.groupId = sort;
        params.provider = select;
        params.silent2 = dailyGroup;
        params.cached = hasNextPage;
        params.page = page;
        return params;
    }

    public BaseJob build() {
        return toJobParams().createJob();
    }
}
