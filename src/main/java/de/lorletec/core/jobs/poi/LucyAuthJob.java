/*
 * Runs one of two Lucy calls through ProfileApi, chosen by the action number in LucyAuthJobParams:
 * action 1 asks for an auth link and action 2 registers the member. Callers build the params with
 * createParams and the with-methods, then createJob wraps them in a job whose event is a
 * LucyAuthRequest carrying the same action. compute returns the link url, the string "1" after a
 * registration, or null; both calls read the api field, so it must be set before compute runs.
 */
package de.lorletec.core.jobs.poi;

import app.message.ResultGuard;
import logging.Logger2;
import app.model2.BacklinkBody;
import app.model2.MemberBody;
import app.model2.UrlBody;
import app.util2.TimeFormat;
import de.aiFitness.R;
import de.tornevia.DeepLinkActivity;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import java.util.Date;

public class LucyAuthJob extends AuthenticatedJob<String> {

    /**
     * Each with-method stores one value and returns the same instance, so the calls can be chained
     * in any order.
     */
    public static class LucyAuthJobParams extends JobParamsBuilder {
        public String login;
        public Date birthday;
        public String locale3;
        public boolean consent;
        /**
         * <ul>
         * <li>1 = fetch auth link</li>
         * <li>2 = register</li>
         * </ul>
         */
        public int action;

        public LucyAuthJobParams(String tag) {
            super(tag);
        }

        @Override
        public LucyAuthJob createJob() {
            return new LucyAuthJob(this);
        }

        public LucyAuthJobParams withAction(int action) {
            this.action = action;
            return this;
        }

        public LucyAuthJobParams withLocale(final String locale) {
            this.locale3 = locale;
            return this;
        }

        public LucyAuthJobParams withLogin(final String login) {
            this.login = login;
            return this;
        }

        public LucyAuthJobParams withBirthday(final Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public LucyAuthJobParams withConsent(final boolean consent) {
            this.consent = consent;
            return this;
        }

        /**
         * The studio the member logs in or registers at; the job sends it as the poi.
         */
        public LucyAuthJobParams withPoiId(final String poiId) {
            // The poi id goes into the inherited country field, and both fetchAuthLink and
            // registerLucy read it from there.
            this.country = poiId;
            return this;
        }
    }

    /**
     * The action is copied into the event so a listener can tell a link result from a registration
     * result.
     */
    public class LucyAuthRequest extends ResultGuard<String> {

        public int action;

        /**
         * @param action 1 = fetch auth link, 2 = register
         */
        public LucyAuthRequest(final int action, final String id) {
            super(id);
            this.action = action;
        }
    }

    ProfileApi api;

    public LucyAuthJob(LucyAuthJob.LucyAuthJobParams jobParams) {
        super(jobParams);
    }

    public static LucyAuthJobParams createParams(final String tag) {
        return new LucyAuthJobParams(tag);
    }

    /**
     * Yields null both when the response data is null and when an ApiException is caught; the
     * error is only logged, so the caller cannot tell the two cases apart.
     */
    private String fetchAuthLink(final LucyAuthJobParams params) {
        try {
            // pass a deep link back into the app
            UrlBody b = api.getLucyAuthLink(params.country, new BacklinkBody(DeepLinkActivity.buildDeepLink())).data;
            if (b != null) {
                return b.url;
            }
        } catch (ApiException e) {
            Logger2.logError(e);
        }
        return null;
    }

    private String registerLucy(final LucyAuthJobParams params) {
        try {
            // The birthday goes out as an ISO date string built by TimeFormat, next to the poi,
            // login, locale and consent.
            api.registerLucy(new MemberBody(params.country, params.login, params.locale3, TimeFormat.formatIsoDate(params.birthday), params.consent));
            return "1";
        } catch (ApiException e) {
            // Only codes 400 and 0 get the generic localized message; any other code keeps the
            // server message, and the exception is rethrown in every case.
            if (e.error.code == 400 || e.error.code == 0) {
                // replace with a generic error message
                e.error.message = getApplicationContext().getString(R.string.unexpected_error);
            }
            throw e;
        }
    }

    @Override
    protected ResultGuard<String> createEvent() {
        final LucyAuthJobParams params = (LucyAuthJobParams) jobParams;
        return new LucyAuthRequest(params.action, eventId);
    }

    @Override
    protected String compute() {
        final LucyAuthJobParams params = (LucyAuthJobParams) jobParams;
        // Any other action, including 0 when withAction was never called, skips both calls and
        // returns null.
        switch (params.action) {
            case 1:
                return fetchAuthLink(params);
            case 2:
                return registerLucy(params);
        }

        return null;
    }
}
