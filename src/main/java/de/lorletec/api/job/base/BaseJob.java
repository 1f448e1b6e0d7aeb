package de.lorletec.api.job.base;

import android.content.Context;

import de.lorletec.api.ApiException;

import app.api.error.ApiError;

import app.api.error.ApiResponse;

import app.di.Injector;

import app.message.ResultGuard;

import app.util2.EmptyChecks;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;

/**
 * Base class for job-operations.
 */
public class BaseJob<T> extends Job {

    /**
     * Set by BaseJobInjector.setBus or Injector.inject. postEvent needs it non-null.
     */
    protected EventBus bus;

    public Integer page;
    protected Integer limit;
    protected String eventId;
    protected Object tag;
    protected int count;
    public boolean isSticky;
    /** set false for result will not be published. error are always posted! */
    public boolean publishResult = true;
    /**
     * Set by the JobParams constructor. Used for the silent check and for tag to reach
     * event.data.
     */
    public JobParams jobParams;

    public BaseJob() {
        super(new Params(0));
    }

    /**
     * Should run heavy task to fetch api on network.
     * May return {@code null}
     */
    protected T compute() {
        return null;
    }

    /**
     * compute can run without context. This runs with context.
     */
    protected T runWithContext(Context ctx) {
        return compute();
    }

    /** Return here event which will be publish. You can disable publishing by:
     * <code>publishResult = false;</code>*/
    protected ResultGuard<T> createEvent() {
        return null;
    }

    protected void onError(Throwable ex) {
        ex.printStackTrace();
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {}

    protected void onUnauthorized() {

    }

    /** Used on {@link #executeAndPost(android.content.Context)} when the api error code is 4412. */
    protected void onSpecialError() {

    }

    @Override
    public void onAdded() {

    }

    protected void postEvent(app.message.ApiError event) {
        // Error events are posted even when publishResult is false, and a null event posts
        // nothing. retryable, copied from isSticky, selects postSticky instead of post.
        if(event != null && (publishResult || event.hasError())) {
            if(event.retryable) {
                bus.postSticky(event);
            } else {
                bus.post(event);
            }
        }
    }

    protected void postResult(T data) {
        app.message.ApiError event = createResultEvent(data);
        postEvent(event);
    }

    protected void postDefault() {
        executeAndPost(getApplicationContext());
    }

    /** Runs the job and posts the resulting event, if any. */
    @Override
    public void onRun(){
        // executeAndPost returns a success event as well as an error event, and either one is
        // posted here.
        app.message.ApiError error = executeAndPost(null);

        if(error == null) {
            return;
        }

        postEvent(error);
    }

    protected ResultGuard<T> createErrorEvent(Throwable error, int code, String message, String field) {
        ResultGuard<T> event = createEvent();

        // If createEvent is not overridden, this returns null and no error is published.
        if(event == null) {
            return null;
        }

        if(jobParams != null) {
            event.data = tag;
        }

        event.retryable = isSticky;
        event.throwable = error;
        event.errorResId = code;
        event.prefix = field;

        // Message priority is the explicit message, then the ApiException's resolved text, then
        // the throwable's localized message.
        if(!EmptyChecks.isEmptyString(message)) {
            event.errorMessage = message;
        } else if(error instanceof ApiException) {
            event.errorMessage = getErrorMessage((ApiException) error);
        } else if(error != null) {
            event.errorMessage = error.getLocalizedMessage();
        }

        return event;
    }

    protected String getErrorMessage(ApiException e) {
        return e.resolveMessage(getApplicationContext());
    }

    protected ResultGuard<T> createResponseError(Throwable error, ApiResponse<?> response) {
        int code;
        String message, field;

        // Only the first listed error is used. Example: errors[0] = {code 0, message "", path
        // null, field "email"} gives response.code, response.message and "email".
        if(!EmptyChecks.isEmptyCollection(response.errors)) {
            ApiError err = response.errors.get(0);
            code = EmptyChecks.isNullOrZero(err.code) ? response.code : err.code;
            message = EmptyChecks.isEmptyString(err.message) ? response.message : err.message;
            // path wins over field when both are present.
            field = EmptyChecks.isEmptyString(err.path) ? err.field : err.path;
        } else {
            code = response.code;
            message = response.message;
            field = null;
        }

        ResultGuard<T> event = createErrorEvent(error, code, message, field);

        if(event != null) {
            event.richError = response.desc_obj;
        }

        return event;
    }

    protected ResultGuard<T> createResultEvent(T result) {
        ResultGuard<T> event = createEvent();

        if(event == null) {
            return null;
        }

        if(jobParams != null) {
            event.data = tag;
        }

        event.retryable = isSticky;
        event.value2 = result;
        // count is passed along in errorCode on success events.
        event.errorCode = count;

        return event;
    }

    /**
     * Runs the job at once in the given context, as the upload services do after an upload.
     */
    public app.message.ApiError withContext(Context ctx) {
        return executeAndPost(ctx);
    }

    /**
     * Calls {@link #runWithContext(android.content.Context)}.
     *
     * If silent flag is set via JobParams {@code silent}, the result is not returned but api errors are.
     * If a throwable is thrown, an error event is created.
     */
    public app.message.ApiError executeAndPost(Context ctx) {

        // With a null ctx nothing is injected, so bus and any api fields must already be set.
        if(ctx != null) {
            Injector.inject(this, ctx);
        }
        try {
            T r = runWithContext(ctx);

            // When the job is cancelled or jobParams.silent is set, no success event is returned and
            // publishResult turns false. Later errors are still returned.
            if(!isCancelled() && (jobParams == null || !jobParams.silent)) {
                if(publishResult) {
                    return createResultEvent(r);
                }
            } else {
                publishResult = false;
            }

        } catch (Throwable t) {
            // Catches Errors as well as Exceptions, and onError always runs before the event is
            // built.
            onError(t);
            if (t instanceof ApiException) {

                final ApiResponse response = ((ApiException) t).error;
                // 4412 is checked first, so a 4412 response never triggers onUnauthorized even
                // with httpCode 401.
                if (response.code == 4412) {
                    onSpecialError();
                } else if (response.httpCode == 401 || response.code == 4400) {
                    onUnauthorized();
                    // Normalizes the code. Example: httpCode 401 with code 500 yields an event
                    // whose code is 4400.
                    response.code = 4400;
                }
                return createResponseError(t, response);
            } else {
                return createErrorEvent(t, 0, null, null);
            }
        }

        // Reached when the success event is suppressed.
        return null;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public BaseJob setSticky(boolean sticky) {
        this.isSticky = sticky;
        return this;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    // ---

    public BaseJob(long timeDelay, String eventId) {
        // Unlike the no-argument constructor, this one passes both delay and eventId to the base.
        super(new Params(0).delayInMs(timeDelay).addTags(eventId));
        this.eventId = eventId;
    }

    public BaseJob(String eventId) {
        this(0, eventId);
    }

    public BaseJob(long timeDelay, Integer page, Integer limit, String eventId) {
        this(timeDelay, eventId);
        this.page = page;
        this.limit = limit;
    }

    public BaseJob(JobParams params) {
        // params must be non-null. page and limit may be null.
        this(params.delay, params.page, params.limit, params.eventId);
        this.tag = params.tag;
        this.jobParams = params;
    }
}
