/*
 * Logs in through HealthApi with the e-mail and password from its params, creates a bodycheck from
 * a float signature and hands it on for syncing. compute runs in a fixed order: login, mark the
 * login in prefs, create the bodycheck, load it for the current user, then post a
 * BodycheckSyncTask carrying the new scale under the given name. The job's own result is null. The
 * EgymLoginCallback event decides which error toast appears.
 */
package de.lorletec.core.jobs.profile;

import android.content.Context;
import android.widget.Toast;

import de.aiFitness.R;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import app.payload.RfidCard;
import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;
import app.model3.BodyScale;
import app.message.ResultGuard;

import java.util.Collections;

public class EgymLoginBodycheckJob extends AuthenticatedJob<Boolean> {

    public static class EgymLoginBodycheckJobParams extends JobParamsBuilder {
        public float[] signature;

        public EgymLoginBodycheckJobParams(String eventId) {
            super(eventId);
        }

        /**
         * Each setter returns the params object, so calls can be chained before createJob.
         */
        public EgymLoginBodycheckJobParams setSignature(float[] signature) {
            this.signature = signature;
            return this;
        }


        @Override
        public EgymLoginBodycheckJob createJob() {
            return new EgymLoginBodycheckJob(this);
        }

        public EgymLoginBodycheckJobParams setBodycheckName(String bodycheckName) {
            this.bodycheckName = bodycheckName;
            return this;
        }

        public EgymLoginBodycheckJobParams setEmail(String email) {
            this.email2 = email;
            return this;
        }

        public EgymLoginBodycheckJobParams setPassword(String password) {
            this.password3 = password;
            return this;
        }

        public String bodycheckName;
        public String email2;
        public String password3;
    }

    public static EgymLoginBodycheckJobParams newParams(String eventId) {
        return new EgymLoginBodycheckJobParams(eventId);
    }

    HealthApi api;

    AuthService authService;

    ApiPatchUtils apiUtils;

    UserSettings2 settings;

    public EgymLoginBodycheckJob(EgymLoginBodycheckJobParams params) {
        super(params);
    }

    @Override
    protected ResultGuard<Boolean> createEvent() {
        return new EgymLoginCallback(eventId);
    }

    @Override
    protected Boolean compute() {
        EgymLoginBodycheckJobParams params = (EgymLoginBodycheckJobParams) this.jobParams;

        // Login comes first; prefs are marked only after that call returns.
        api.egymLogin(new RfidCard(params.email2, params.password3));
        prefs.setEgymLogged();

        // The signature array becomes the request body.
        BodyScale scale = api.createBodycheckFromQr(apiUtils.requestFromObject(params.signature)).data;
        // The scale is loaded for the user id from settings before the sync task is posted.
        authService.loadBodycheck(settings.getUserId(), false, false, scale, false);

        // Posts a sync task with operation 1 and the bodycheck name, its value set to a
        // one-element list holding the new scale.
        ResultGuard message = new BodycheckSyncJob.BodycheckSyncTask(1, params.bodycheckName);
        message.value2 = Collections.singletonList(scale);
        postEvent(message);

        return null;
    }

    /**
     * Callback that handles error messages itself
     */
    public static class EgymLoginCallback extends ResultGuard<Boolean> {

        public EgymLoginCallback(String eventId) {
            super(eventId);
        }

        /**
         * Returns false when there is no error. An error with errorResId 4803 gets the default
         * toast, and any other error shows the login error message and returns true.
         */
        @Override
        public boolean showErrorToast(Context c) {
            if (this.throwable == null) {
                return false;
            }
            if (this.errorResId == 4803) {
                return super.showErrorToast(c);
            }

            Toast.makeText(c, R.string.login_error, Toast.LENGTH_LONG).show();
            return true;
        }
    }
}
