/*
 * Creates, updates or deletes the user's access code on the server and mirrors the outcome into
 * local access-id settings. fromProfiles compares the access codes of an old and a new profile and
 * picks a mode, or returns null when nothing changed; compute then runs the matching
 * ProfileService call and writes the code and its server id into settings. createEvent copies the
 * mode into the request's index. The service, patch utils and settings fields are set through
 * AccessIdJobInjector and must be in place before compute runs.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.AccessId;
import app.query.AccessIdRequest;
import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.util2.EmptyChecks;
import app.util2.Equality;

import okhttp3.RequestBody;

public class AccessIdJob extends AuthenticatedJob<AccessId> {

    /**
     * Both profiles and their accessData must be non-null. Example: old code empty and new "A1"
     * gives mode 1; old "A1" and new empty gives mode 3 with the old _id; old "A1" and new "B2"
     * gives mode 2 with the old _id; two empty or two equal codes return null.
     */
    public static AccessIdJob fromProfiles(UserProfile userProfile, UserProfile newUserProfile, String eventId) {
        if (EmptyChecks.isEmptyString(userProfile.accessData.access_code) && EmptyChecks.isEmptyString(newUserProfile.accessData.access_code)) {
            return null; //nothing to update
        }
        if (EmptyChecks.isEmptyString(userProfile.accessData.access_code) && !EmptyChecks.isEmptyString(newUserProfile.accessData.access_code)) {
            //create
            return new AccessIdJob(newUserProfile.accessData.access_code, null, 1, eventId);
        } else if (!EmptyChecks.isEmptyString(userProfile.accessData.access_code) && EmptyChecks.isEmptyString(newUserProfile.accessData.access_code)) {
            //delete
            return new AccessIdJob(null, userProfile.accessData._id, 3, eventId);
        } else if (!Equality.equalStrings(userProfile.accessData.access_code, newUserProfile.accessData.access_code)) {
            //update
            return new AccessIdJob(newUserProfile.accessData.access_code, userProfile.accessData._id, 2, eventId);
        }
        //no updates
        return null;
    }

    protected ProfileService profileService;

    protected ApiPatchUtils apiUtils;

    protected UserSettings2 settings;

    private String access_code;
    private String modelId;

    /**
     * 1 - create
     * 2 - update
     * 3 - delete
     */
    private int mode;

    /**
     * @param action 1 - create, 2 - update, 3 - delete
     */
    public AccessIdJob(String newAccessCode, String id, int action, String eventId) {
        super(eventId);
        this.access_code = newAccessCode;
        this.modelId = id;
        this.mode = action;
    }

    @Override
    protected ResultGuard<AccessId> createEvent() {
        AccessIdRequest r = new AccessIdRequest(eventId);
        r.index = mode;
        return r;
    }


    @Override
    protected AccessId compute() {
        switch (mode) {
            case 1: { //CREATE
                AccessId n = new AccessId(access_code, "workout");
                AccessId accessId = profileService.createAccessId(n);
                // Stores the code together with the id the server returned for the new entry.
                settings.getAccessIdSettings().setAccessId(access_code, accessId._id);
                break;
            }
            case 2: { //EDIT
                RequestBody body = apiUtils.requestWithValue("access_code", access_code);
                // With no request body the update branch stops before calling the server, leaving
                // settings untouched.
                if (body == null) {
                    break;
                }
                profileService.updateAccessId(modelId, body);
                settings.getAccessIdSettings().setAccessId(access_code, modelId);
                break;
            }
            case 3: { //DELETE
                profileService.deleteAccessId(modelId);
                // After deletion, settings are reset to an empty code and a null id.
                settings.getAccessIdSettings().setAccessId("", null);
                break;
            }
        }
        // Every mode returns null, so the result carries no AccessId; the operation that ran is
        // identified by the event's index.
        return null;
    }
}
