/*
 * Withdraws a pending membership suspension or cancellation and returns the membership id it acted
 * on. The id and an action type travel in MembershipStatusParams. Action 0 handles the suspension
 * and action 1 the cancellation. When the app config enables Magicline, the withdrawal goes to a
 * Magicline endpoint chosen by the action type. Otherwise changeMembershipRequest marks the
 * request disapproved, whatever the action type. In both cases the matching request is then
 * removed from the locally stored user.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.patch.ApiPatchUtils;
import app.rate.IdlePeriodRequest;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

public class MembershipStatusJob extends AuthenticatedJob<String> {

    /**
     * Entry point for callers; chain setActionType on the result, then call createJob.
     */
    public static MembershipStatusParams createParams(String membershipId) {
        return new MembershipStatusParams(membershipId);
    }

    /**
     * Event type that carries the membership id returned by compute.
     */
    public static class MembershipStatusRequest extends ResultGuard<String> {
        public MembershipStatusRequest(String id) {
            super(id);
        }
    }

    ProfileApi api;
    ApiPatchUtils apiUtils;
    UserSettings2 settings;

    @Override
    protected ResultGuard<String> createEvent() {
        return new MembershipStatusRequest(eventId);
    }

    @Override
    protected String compute() {
        if (settings.getAppConfig().enableMagicline()) {
            // The action type is reread from params at each check and is not cached.
            if (MembershipStatusParams.getActionType((MembershipStatusParams) jobParams) == 0) {
                // id is stored as "<second>___<first>"
                String[] data = jobParams.country.split("___");
                // An id without the separator splits into one element, so the suspension call is
                // silently skipped while the local removal below still runs. For example, "x___y"
                // yields data ["x","y"], and the request is built with ("y","x").
                if (data.length > 1) {
                    api.withdrawMagiclineSuspension(new IdlePeriodRequest(data[1], data[0]));
                }
            } else if (MembershipStatusParams.getActionType((MembershipStatusParams) jobParams) == 1) {
                api.withdrawMagiclineCancellation(new IdlePeriodRequest(jobParams.country));
            }
        } else {
            // This branch ignores the action type: every action sends approve_status set to
            // disapproved for the membership id.
            api.changeMembershipRequest(jobParams.country, apiUtils.requestWithValue("approve_status", "disapproved"));
        }
        // Under Magicline, an action type other than 0 or 1 makes no API call and clears no local
        // record, yet the id is still returned.
        if (MembershipStatusParams.getActionType((MembershipStatusParams) jobParams) == 0) {
            settings.getUser().removeSuspensionRequest(jobParams.country);
        } else if (MembershipStatusParams.getActionType((MembershipStatusParams) jobParams) == 1) {
            settings.getUser().removeCancellationRequest(jobParams.country);
        }
        return jobParams.country;
    }

    public static class MembershipStatusParams extends JobParamsBuilder<MembershipStatusJob> {
        /**
         * Defaults to 0, so params built without setActionType take the suspension path.
         */
        private int actionType;

        public MembershipStatusParams(String membershipId) {
            super(membershipId);
        }

        /**
         * Static accessor that lets the enclosing job read this private field.
         */
        static int getActionType(MembershipStatusParams params) {
            return params.actionType;
        }

        @Override
        public MembershipStatusJob createJob() {
            return new MembershipStatusJob(this);
        }

        public MembershipStatusParams setActionType(int actionType) {
            this.actionType = actionType;
            return this;
        }
    }

    public MembershipStatusJob(JobParamsBuilder<MembershipStatusJob> builder) {
        super(builder);
    }
}
