/*
 * Collects request options for one job in the inherited JobParams fields through chained setters,
 * then turns itself into a job. Many setters write a field whose name differs from the setter,
 * e.g. setMessage fills projectId and setTag fills country, so a job reads the field, not the
 * setter name. createJob instantiates the job reflectively from jobClass or the subclass's type
 * argument; submitTo tags it and adds it to a BusManager, while toRequest calls executeAndPost on
 * it and returns the ApiError.
 */
package de.lorletec.core.jobs;

import android.content.Context;

import de.lorletec.api.job.base.JobParams;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import logging.Logger2;
import app.message.ApiError;
import app.action.PatchOperation;
import app.payload.SortOption;
import layout.Box;
import layout.Dimensions;
import app.util2.EmptyChecks;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.RequestBody;

public class JobParamsBuilder<JOB extends AuthenticatedJob> extends JobParams implements Cloneable {
    /**
     * When set, createJob instantiates this class instead of reading the generic type argument.
     */
    public Class<AuthenticatedJob> jobClass;
    public MediaUploadContainer mediaUploadContainer;
    public Dimensions uploadCallback;
    /**
     * GetActivityByIdJob reads next and level from this Box to stream comments, and a null value
     * turns that off.
     */
    public Box uploadListener;

    /**
     * Starts with page 1 and limit 20 unless setPage or setLimit overwrite them.
     */
    public JobParamsBuilder() {
        this.page = 1;
        this.limit = 20;
    }

    /**
     * Chains to the no-arg constructor first so the paging defaults still apply; the string
     * becomes eventId, the same field setLocation writes.
     */
    public JobParamsBuilder(String location) {
        this();
        this.eventId = location;
    }

    /**
     * Writes projectId, the same field setMessageAndNotify writes, so whichever runs last wins.
     */
    public JobParamsBuilder setMessage(String message) {
        this.projectId = message;
        return this;
    }

    public JobParamsBuilder setRetryable(Boolean retryable) {
        this.autoRetry = retryable;
        return this;
    }

    public JobParamsBuilder setMessageAndNotify(String message, boolean notifyUser) {
        this.projectId = message;
        this.notify = Boolean.valueOf(notifyUser);
        return this;
    }

    /**
     * A null autoRetry counts as not retryable; only Boolean.TRUE, from setRetryable(true) or
     * enableRetry, returns true.
     */
    public boolean isRetryable() {
        return Boolean.TRUE.equals(this.autoRetry);
    }

    public JobParamsBuilder setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * skipValidation is set to the string "1" here and by setFilterWithSkip with true, and no
     * setter clears it again.
     */
    public JobParamsBuilder skipValidationFlag() {
        this.skipValidation = "1";
        return this;
    }

    /**
     * Empty input per EmptyChecks is ignored, so setValue("a") then setValue("") leaves "a".
     */
    public JobParamsBuilder setValue(String value) {
        if (EmptyChecks.isEmptyString(value)) {
            return this;
        }
        this.value = value;
        return this;
    }

    /**
     * Only a non-null empty string returns early; null still reaches setQuery and sets query2 to
     * null.
     */
    public JobParamsBuilder setQueryIfNotEmpty(String query) {
        if (query != null && query.isEmpty()) {
            return this;
        }
        setQuery(query);
        return this;
    }

    /**
     * Writes both fields unconditionally, unlike setQuery, so an empty value here does overwrite
     * value.
     */
    public JobParamsBuilder setQueryAndValue(String query, String value) {
        this.query2 = query;
        this.value = value;
        return this;
    }

    /**
     * query2 always takes the argument, but value follows only when it isn't empty; e.g.
     * setQuery("x") sets both to "x", then setQuery("") empties query2 and leaves value "x".
     */
    public JobParamsBuilder setQuery(String query) {
        this.query2 = query;
        if (!EmptyChecks.isEmptyString(query)) {
            this.value = query;
        }
        return this;
    }

    public JobParamsBuilder setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public JobParamsBuilder setPage(Integer p) {
        this.page = p;
        return this;
    }

    public JobParamsBuilder setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
        return this;
    }

    public JobParamsBuilder setFilter(String filt) {
        setFilterWithSkip(filt, false);
        return this;
    }

    public JobParamsBuilder setFilterWithSkip(String filt, boolean skipValid) {
        // Empty input becomes null, so an empty filter unsets an earlier one; skipValid false
        // leaves an earlier skip flag in place.
        if (EmptyChecks.isEmptyString(filt)) {
            this.filter = null;
        } else {
            this.filter = filt;
        }
        if (skipValid) {
            this.skipValidation = "1";
        }
        return this;
    }

    public JobParamsBuilder setFormat2(String format) {
        this.format2 = format;
        return this;
    }

    public JobParamsBuilder setRequestParams(RequestParams requestParams) {
        // Maps project to filter, language through setQueryIfNotEmpty into query2 and possibly
        // value, and the sub-project fields as they are; a null requestParams throws
        // NullPointerException.
        setFilter(requestParams.project).setQueryIfNotEmpty(requestParams.language).setSubProject(requestParams.subProject).setSubSubProject(requestParams.subSubProject);
        return this;
    }

    /**
     * The text searched for; the services send locale as the q parameter.
     */
    public JobParamsBuilder setSearchText(String text) {
        this.locale = text;
        return this;
    }

    public JobParamsBuilder setPushKey(String key) {
        this.pushKey = key;
        return this;
    }

    public JobParamsBuilder setProvider(String provider) {
        this.password = provider;
        return this;
    }

    public JobParamsBuilder setQueryFrom(SortOption option) {
        // The sort key goes into groupId, shared with setGroupId, so the later call wins.
        this.groupId = option.getSort();
        return this;
    }

    /**
     * The gym (sub-sub-project) filter; jobs that send it in another field override this.
     */
    public JobParamsBuilder setGymIds(String gymIds) {
        this.subSubProject = gymIds;
        return this;
    }

    public JobParamsBuilder setGroupId(String groupIdLocal) {
        this.groupId = groupIdLocal;
        return this;
    }

    public void submitTo(BusManager busManager) {
        // setLocation replaces eventId with the bus manager's tag before the job is created, so an
        // earlier location is lost.
        AuthenticatedJob job = setLocation(busManager.getOrCreateTag()).createJob();
        // createJob returns null when it cannot build the job, and then nothing is queued.
        if (job != null) {
            busManager.addJob(job);
        }
    }

    public JobParamsBuilder setAsync(boolean async) {
        this.async = async;
        return this;
    }

    public JobParamsBuilder clearQuery() {
        this.query2 = "";
        return this;
    }

    public JobParamsBuilder setSubProject(String subProject) {
        this.subProject = subProject;
        return this;
    }

    public JobParamsBuilder setUploadListener(Box uploadListener) {
        this.uploadListener = uploadListener;
        return this;
    }

    public JobParamsBuilder setUploadCallback(Dimensions callback) {
        this.uploadCallback = callback;
        return this;
    }

    public JobParamsBuilder setSubSubProject(String subSubProject) {
        this.subSubProject = subSubProject;
        return this;
    }

    public JobParamsBuilder setRequestBody(RequestBody body) {
        this.requestBody = body;
        return this;
    }

    public JobParamsBuilder setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    /**
     * The object the job hands back on its result event (as the event's data), e.g. the picked poi.
     */
    public JobParamsBuilder setExtraValue(Object value) {
        // This fills tag, which is separate from setTag; that one writes country.
        this.tag = value;
        return this;
    }

    @Override
    public Object clone() {
        try {
            // Any Throwable, including a checked CloneNotSupportedException, leaves through
            // sneakyThrow unwrapped, so clone declares no checked exception.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public JOB createJob() {
        try {
            if (this.jobClass != null) {
                // getConstructor matches only public constructors with exactly these parameter
                // types, so the job needs a public constructor declared with JobParamsBuilder
                // itself.
                return (JOB) this.jobClass.getConstructor(new Class[]{JobParamsBuilder.class}).newInstance(new Object[]{this});
            }
            Type type = getClass().getGenericSuperclass();
            // A subclass declared as extends JobParamsBuilder<SomeJob> gives a ParameterizedType
            // whose first argument is SomeJob; a non-parameterized superclass returns null here
            // without logging.
            if (!(type instanceof ParameterizedType)) {
                return null;
            }
            return (JOB) ((Class) ((ParameterizedType) type).getActualTypeArguments()[0]).getConstructor(new Class[]{JobParamsBuilder.class}).newInstance(new Object[]{this});
        } catch (Exception e) {
            Logger2.logException(e);
            return null;
        }
    }

    public JOB build() {
        return createJob();
    }

    public JobParamsBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * Holds a single key/value pair; a second call replaces both rather than adding an entry.
     */
    public JobParamsBuilder setExtraEntry(String key, Object extraValue) {
        this.extraKey = key;
        this.extraValue = extraValue;
        return this;
    }

    public JobParamsBuilder enableRefresh() {
        this.refresh = true;
        return this;
    }

    public JobParamsBuilder setRefresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    public JobParamsBuilder setRecipients(List<PatchOperation> recipients) {
        this.recipients = recipients;
        return this;
    }

    public JobParamsBuilder enable() {
        this.enabled = Boolean.TRUE;
        return this;
    }

    public JobParamsBuilder setSilent(Boolean silent) {
        this.silent2 = silent;
        return this;
    }

    public JobParamsBuilder setTimeoutMs(long timeout) {
        this.timeoutMs = timeout;
        return this;
    }

    public JobParamsBuilder setNotifyUser(Boolean notify) {
        this.notify = notify;
        return this;
    }

    public JobParamsBuilder enableSticky() {
        this.sticky = true;
        return this;
    }

    public JobParamsBuilder setLocation(String location) {
        this.eventId = location;
        return this;
    }

    public JobParamsBuilder setOrigin(String origin) {
        this.origin = origin;
        return this;
    }

    public ApiError toRequest(Context context) {
        JOB job = createJob();
        if (job == null) {
            return null;
        }
        // The job's sticky setting comes from this builder's async flag, and the ApiError from
        // executeAndPost is returned as is.
        return job.setSticky(this.async).executeAndPost(context);
    }

    public JobParamsBuilder enableRetry() {
        this.autoRetry = Boolean.TRUE;
        return this;
    }

    public JobParamsBuilder setCached(boolean cached) {
        this.cached = cached;
        return this;
    }

    public JobParamsBuilder setTag(String tag) {
        // country is what GetActivityByIdJob and RateActivityJob pass to the service as the
        // activity id.
        this.country = tag;
        return this;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the original throwable
        // propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
