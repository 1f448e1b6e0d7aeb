/*
 * Gives the app's profile features one entry point over the profile REST client. Most methods pass
 * their arguments to ProfileApi and return the response's data field. The main flow is
 * updateProfile with job params. It patches the profile's studio, then loads project, membership
 * and profile-related data through AuthService, PoiService and SettingsManager. It gathers
 * "pending update" flags in a ProjectSettingsLoadResult, copies them onto the returned Profile,
 * and batches preference writes into one editor that is applied at the end. updateFitpoints works
 * the same way, copying fitpoint values into a cached profile and flagging each change.
 */
package de.lorletec.core.api.service;

import app.country.CountrySettings;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import app.api.IbanApi;

import app.api.error.ApiResponse;

import de.lorletec.api.ApiException;
import de.lorletec.api.job.base.JobParams;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.db.model.CachedProfile;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.jobs.profile.GetUserActivitiesJob;
import de.lorletec.core.jobs.profile.ProfileActivityJob;
import de.lorletec.core.jobs.profile.ProfileSearchJob2;
import de.lorletec.core.jobs.profile.ProfileStreamJob2;
import de.lorletec.core.jobs.profile.ProfileUpdateJob2;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.GetVacationPostsJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Avatar;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.user.AccessId;
import de.lorletec.core.model.user.ArtistSong;
import de.lorletec.core.model.user.DataExportRequest;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;

import app.payload.Coupon;
import app.payload.SortOption;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import activity.TextHolder;

import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.nav.ProfileState;
import app.nav.SettingsManager;

import app.pusher.PusherManager;

import app.profile.ProfileStore;

import app.patch.ApiPatchUtils;
import app.patch.JsonRequestBodyWithNames;

import app.action.PatchOperation;

import app.config.Project;

import app.eventindex.BooleanConstants;

import app.media3.MediaType;
import app.media3.UploadBucket;

import app.profile2.PickMode;

import profile.option.LookingFor;

import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.TextHelper;
import app.util2.TimeFormat;

import app.model3.BankAccount2;
import app.model3.BodyMeasures;
import app.model3.ClubConfig;
import app.model3.CustomerProfile;
import app.model3.Gender;
import app.model3.Measurement;

import app.callback.UserData;
import app.callback.UserSettings2;
import app.callback.WorkoutData;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;

/**
 * Silo for retrieving profile-related data from server.
 */
public class ProfileService implements IbanApi {

    /**
     * Client for the profile endpoints. It is public, so other code can call endpoints that have
     * no wrapper here.
     */
    public final ProfileApi profileApi;
    private final PusherManager pusherClient;
    private final AuthService authService;
    private final PreferenceStore prefs;
    private final ProfileStore prefsDb;
    private final CountrySettings language;
    private final PoiService poiService;
    private final ProjectApi projectApi;
    private final AuthDataStore authDataStore;
    private final IntegrationsApi integrationsApi;
    private final ApiPatchUtils apiUtils;
    /**
     * Built once in the constructor by TimeFormat.createUtcIsoFormat. It renders dates for the
     * "$gte:" and "$gt:" query filters and for the notifications_last_received patch value.
     */
    private final SimpleDateFormat df;
    private final SettingsManager settingsManager;


    public ProfileService(ProfileApi profileApi, PusherManager pusherClient,
                          ApiPatchUtils apiUtils,
                          IntegrationsApi integrationsApi,
                          PoiService poiService, ProjectApi projectApi, AuthDataStore authDataStore, PreferenceStore prefs, ProfileStore prefsDb,
                          CountrySettings language, AuthService authService, SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
        this.profileApi = profileApi;
        this.pusherClient = pusherClient;
        this.apiUtils = apiUtils;
        this.integrationsApi = integrationsApi;
        this.poiService = poiService;
        this.projectApi = projectApi;
        this.authDataStore = authDataStore;
        this.prefs = prefs;
        this.prefsDb = prefsDb;
        this.authService = authService;
        this.language = language;
        this.df = TimeFormat.createUtcIsoFormat();
    }

    /**
     * Fields selected when loading the project stream.
     */
    private String getSelectProjectStreamCompat() {
        // Comma-separated field paths passed as the select argument of getProjectStream in
        // getStream. The last entry has no trailing comma, so the list does not end in an empty
        // field; keep it that way when adding fields.
        return "name," +
                "show_target," +
                "duration," +
                "sub_type," +
                "workout_data," +
                "workout_import.from," +
                "meal_data," +
                "activity_type," +
                "target," +
                "has_video," +
                "media.images.cloudinary_id," +
                "media.images.cloudinary_name," +
                "media.images.width," +
                "media.images.height," +
                "media.images.media_type," +
                "media.photo.cloudinary_id," +
                "media.photo.cloudinary_name," +
                "media.photo.width," +
                "media.photo.height," +
                "media.video.cloudinary_id," +
                "media.video.cloudinary_name," +
                "media.video.width," +
                "media.video.height," +
                "owner.media.thumb.cloudinary_id," +
                "owner.media.thumb.cloudinary_name," +
                "owner.media.thumb.width," +
                "owner.media.thumb.height," +
                "owner.media.thumb.imageUrl," +
                "owner.username," +
                "created," +
                "updated," +
                "body_str," +
                "act_cmn_count," +
                "act_lke_count," +
                "act_share_count," +
                "relations.activity_tags.tag," +
                "relations.activity_tags.refId," +
                "relations.profiles.username," +
                "relations.pois.title," +
                "relations.pois.refId";
    }

    /**
     * Runs SettingsManager.loadSettings with a fixed set of flags for the given profile. A changed
     * subscription becomes pendingUpdateUser and a changed professional state becomes
     * pendingUpdateUserData. Flags are only ever set to true, so values set earlier in the same
     * result are never cleared.
     */
    private void loadMembershipFacilitiesSubscriptions(Profile user, ProjectSettingsLoadResult result) {
        ProfileState profileState = this.settingsManager.loadSettings(user, null, false, true, false);
        if (profileState.getSubscriptionChanged()) {
            result.pendingUpdateUser = true;
        }
        if (profileState.getProfessionalChanged()) {
            result.pendingUpdateUserData = true;
        }
    }

    /**
     * Patch the studio of the profile if settings are skipped, otherwise return an empty profile.
     *
     * @param patches patches for settings of user
     */
    private Profile patchProfilePoiAndLoadSettings(boolean reset, ProfileUpdateJob2.ProfileUpdateJobParams data, List<PatchOperation> patches) {
        // With skipSettings false, no request is made and a blank Profile comes back; the caller
        // still writes its pending flags onto that blank object.
        if (data.skipSettings) {
            if (reset) {
                // A null list becomes an immutable singleton list, while a non-null list is the
                // caller's own list and gets the removal appended to it.
                if (patches == null) {
                    patches = Collections.singletonList(PatchOperation.remove("settings/studio"));
                } else {
                    patches.add(PatchOperation.remove("settings/studio"));
                }
            } else {
                // set the member to the specified poi/club
                if (patches == null) {
                    // Capacity 2 leaves room for the studio id changes that addStudioIdChanges
                    // appends.
                    patches = new ArrayList<>(2);
                }
                ApiPatchUtils.addStudioIdChanges(patches, data.profileIdOverride, true);
            }
            // The body is tagged with the name "poi", which lets updateProfile tell that the
            // studio was part of the change.
            RequestBody body = apiUtils.requestFromObjectChanges(patches, "poi");
            // data.country is passed as the user id argument. Both flags are false, so neither
            // AuthService nor SettingsManager sees this profile here; the caller's later loading
            // steps take care of that.
            return updateProfile(data.country, body, false, false);

        } else {
            return new Profile();
        }
    }


    public List<UserActivity> getList(ProfileApi.ProfileRequest request, String style, Boolean verbose, SortOption sort, int page, Integer limit) {
        // sort must be non-null because getSort() is called on it. The activity type filter is
        // sent as null.
        return profileApi.getList(request.profileId, request.profileApiType.getValue(), null, sort.getSort(), style, verbose, page, limit).data;
    }

    public List<UserActivity> getList(ProfileApi.ProfileRequest request, ActivityType type, int page, int limit) {
        // Filters by the activity type's name. No sort, style or verbose options are sent.
        return profileApi.getList(request.profileId, request.profileApiType.getValue(), type.getName(), page, limit).data;
    }

    public List<UserActivity> getList(String targetId, String profileApiType, String type, String postStyle, int page, Integer limit) {
        // Raw-string variant: no sort and no verbose flag are sent.
        return profileApi.getList(targetId, profileApiType, type, null, postStyle, null, page, limit).data;
    }

    /**
     * The delete scope is chosen by precedence. A list of referenceIds deletes those entries, a
     * single referenceId deletes one entry, and with neither set the whole list of that type is
     * deleted for the profile.
     */
    public void delete(ProfileApi.ProfileRequest request) {
        if (request.referenceIds != null) {
            profileApi.deleteParticularList(request.profileId, request.profileApiType.getValue(), request.referenceIds);
        } else if (request.referenceId != null) {
            profileApi.deleteParticular(request.profileId, request.profileApiType.getValue(), request.referenceId);
        } else {
            profileApi.delete(request.profileId, request.profileApiType.getValue());
        }
    }

    public UserActivity createUpdMess(ProfileApi.ProfileRequestUpdateMess request) {
        return profileApi.createUpdMess(request.body, request.profileId, request.profileApiType.getValue()).data;
    }

    public UserActivity createInvite(ProfileApi.ProfileRequestInvite request) {
        return profileApi.createInvite(request.body, request.profileId, request.profileApiType.getValue()).data;
    }

    /**
     * Update profile with given body
     *
     * @param body if null, nothing is sent and null is returned
     * @param reloadPreferences set to true to let the {@link AuthService} apply the updated profile
     * @param updateAppState set to true if the {@link SettingsManager} should be notified
     * @return {@link Profile} returned from the server
     */
    public Profile updateProfile(String userId, RequestBody body, boolean reloadPreferences, boolean updateAppState) {
        // A null body is a no-op. The pusher mark is skipped too, and callers get null back.
        if (body == null) {
            return null;
        }
        // The update is marked before the request goes out, so the mark is recorded even when the
        // request then fails.
        pusherClient.markProfileUpdate("SERVER_PROFILE_UPDATE");

        Profile user = profileApi.update(userId, body).data;
        if (user != null && reloadPreferences) {
            // containsPoi defaults to true for bodies that carry no field names. Only a
            // JsonRequestBodyWithNames can report that "poi" was absent. For example,
            // markNotificationsReadUntil names only "notifications_last_received", so AuthService
            // receives false.
            boolean containsPoi = true;
            if (body instanceof JsonRequestBodyWithNames) {
                containsPoi = ((JsonRequestBodyWithNames) body).containsName("poi");
            }
            authService.updateProfile(user, containsPoi, true, null);
        }

        // The settings manager is notified only when the server returned a profile.
        if (updateAppState && user != null) {
            settingsManager.onProfileUpdated(user);
        }
        return user;
    }

    /**
     * Update the profile and load the settings of the selected studio.
     */
    public Profile updateProfile(ProfileUpdateJob2.ProfileUpdateJobParams data, UserSettings2 userSettings, ArrayList<PatchOperation> patches) {
        // Collects the change flags from every loader called below. They are copied onto
        // patchedProfile just before the return.
        ProjectSettingsLoadResult ret = new ProjectSettingsLoadResult();
        // Read before any loading so that it still holds the previous studio. It is compared with
        // newStudioId near the end and passed to updateHCWG.
        String oldId = userSettings.getWorkoutData().getStudioId();

        // Only read when overwriteSettings is set, which is also required where it is used, so the
        // false default never reaches updateHCWG.
        boolean originalHCWG = false;
        if (data.overwriteSettings) {
            originalHCWG = userSettings.getUser().isHcwg();
        }

        boolean pickAndSave = PickMode.pick_and_save_at_login.equals(data.professionalFilter);

        // May be an empty Profile when skipSettings is false. Every flag below is still written
        // onto it.
        Profile patchedProfile = patchProfilePoiAndLoadSettings(data.reset, data, patches);

        // Stays null on reset. On reset, updateHCWG therefore sets HCWG to false, and the sort
        // order and routine are cleared unless oldId was null as well. Example: oldId "A" with a
        // reset gives "A" vs null, so both are cleared.
        String newStudioId = null;
        if (data.reset) {
            // In pick-and-save mode these loaders run later, in the pickAndSave block, with
            // different arguments.
            if (!pickAndSave) {
                // load membership details + facilities + subscriptions + profile related
                loadMembershipFacilitiesSubscriptions(patchedProfile, ret);
                authService.loadProfileRelatedData(userSettings, patchedProfile, data.profileIdOverride, true);
            }
            // Pending workout-data changes are marked on the profile so that the user data is sent
            // again.
            boolean isProfessionalState = userSettings.getWorkoutData().hasPendingChanges();
            if (isProfessionalState) {
                patchedProfile.pendingUpdateUserData = true;
            }

            // The pending id only serves as a presence check. The project that gets fetched and
            // applied is the app project taken from prefs.
            String projectSettings = userSettings.getUser().getPendingProjectId();
            if (!EmptyChecks.isEmptyString(projectSettings)) {
                Project project = projectApi.getProjectData(ProjectManager.getAppProject(prefs), PoiService.getProjectFields(null)).data;
                // With flag33 set, enableFenbevia is switched off before the settings are
                // applied, so the applied settings never enable it.
                if (BooleanConstants.flag33 && project.settings != null) {
                    project.settings.enableFenbevia = false;
                }
                // The project must be applied before updateFromProject compares chat and beacon
                // settings against the workout data.
                userSettings.applyProject(project, project.settings, null);
                if (project.settings != null) {
                    updateFromProject(project.settings, userSettings.getWorkoutData(), ret);
                }
                // the pending project has been applied
                userSettings.getUser().setPendingProjectId(null);

                patchedProfile.pendingUpdateUser = true;
            }
            // Under flag33 the pending auth data is cleared on every reset, whether or not a
            // pending project existed.
            if (BooleanConstants.flag33) {
                authDataStore.setPendingData(null);
            }
        } else {
            // apply settings for specified gym
            newStudioId = data.profileIdOverride;
            if (!pickAndSave) {
                // Loads the chosen studio's project settings into ret first, so membership loading
                // afterwards adds its flags to the same result.
                poiService.loadProjectSettings(newStudioId, ProjectManager.getAppProject(prefs), projectApi, authDataStore, userSettings, integrationsApi, prefs, prefsDb, ret, false, null);
                loadMembershipFacilitiesSubscriptions(patchedProfile, ret);
                authService.loadProfileRelatedData(userSettings, patchedProfile, data.profileIdOverride, true);
            }
        }

        // One editor is shared by the pickAndSave and flag05 blocks. It is created on first need
        // and applied once at the end, so all their keys are written as one batch.
        SharedPreferences.Editor editor = null;
        if (pickAndSave) {
            patchedProfile.pendingUpdateUser = true;
            String project = ProjectManager.getAppProject(prefs);
            // The flags are OR-ed in the next lines so that a true value already in ret is kept.
            // ret.project, however, is replaced outright.
            ProjectSettingsLoadResult result = authService.loadProjectData(false, project, data.profileIdOverride);

            ret.project = result.project;

            ret.pendingUpdateUserData = result.pendingUpdateUserData || ret.pendingUpdateUserData;
            ret.pendingUpdateUser = result.pendingUpdateUser || ret.pendingUpdateUser;
            loadMembershipFacilitiesSubscriptions(patchedProfile, ret);
            // Unlike the other calls, this one passes false as the last argument. Its returned
            // text is stored in preferences a few lines below.
            TextHolder msg = authService.loadProfileRelatedData(userSettings, patchedProfile, data.profileIdOverride, false);
            authService.loadBodycheck(patchedProfile._id, true, true, null, false);
            authService.loadPrivateData(patchedProfile._id);
            // store the time we load the data
            long now = DateTime.now().getMillis();
            editor = prefs.edit()
                    .putLong("MEMBERSHIP_LOADED", now)
                    .putLong("OPENFEES_LOADED", now)
                    .putLong("LAST_GET_PRJ_DATA_TIME", now)
                    .remove("FORCE_SELECT_POI_AT_LOGIN");
            // Written straight through PreferenceStore, not through the batched editor, so it does
            // not wait for apply().
            prefs.setString("magicline_your_year", msg.getText());
            // hasKey tests only whether the key exists, not its stored value. With the key absent
            // (false) and the project enabling country settings (true), the values differ, so the
            // key is written as true and the language settings are re-applied.
            boolean countrySettings = prefs.hasKey("IS_COUNTRY_ALLOWED");
            boolean isAllowed = ret.project != null && ret.project.isCountrySettingsEnabled();
            if (countrySettings != isAllowed) {
                editor.putBoolean("IS_COUNTRY_ALLOWED", isAllowed);
                language.applySettings(isAllowed, null, prefs);
            }
        }

        // HCWG and share-data syncing only happen when settings are both overwritten and skipped.
        if (data.overwriteSettings && data.skipSettings) {
            // set/update whether the HCWG for gym is available
            boolean os = updateHCWG(userSettings.getUser(), oldId, newStudioId, originalHCWG);
            if (os) {
                patchedProfile.pendingUpdateUser = true;
            }
            // Copies the server's share_data_to_gym into the local user data when the two differ.
            if (userSettings.getUser().isShareDataToGym() != patchedProfile.share_data_to_gym) {
                userSettings.getUser().setShareDataToGym(patchedProfile.share_data_to_gym);
                patchedProfile.pendingUpdateUser = true;
            }
        }

        // A studio change drops the stored sort order and routine.
        if (!Equality.equalStrings(oldId, newStudioId)) {
            prefsDb.setSortOrder(null);
            prefsDb.storeRoutine(null);
        }

        // Merges the collected flags. This only sets them to true and never clears flags the
        // profile already had.
        if (ret.pendingUpdateUserData) {
            patchedProfile.pendingUpdateUserData = true;
        }
        if (ret.pendingUpdateUser) {
            patchedProfile.pendingUpdateUser = true;
        }

        // Under flag05 the store links from ret are saved. An empty or null URL removes its key
        // rather than storing an empty value.
        if (BooleanConstants.flag05) {
            // store google and apple links
            if (editor == null) {
                editor = prefs.edit();
            }
            if (EmptyChecks.isEmptyString(ret.itunes_url)) {
                editor.remove("SHARE_ITUNES");
            } else {
                editor.putString("SHARE_ITUNES", ret.itunes_url);
            }

            if (EmptyChecks.isEmptyString(ret.google_play_url)) {
                editor.remove("SHARE_GPLAY");
            } else {
                editor.putString("SHARE_GPLAY", ret.google_play_url);
            }
        }

        // The editor is null when neither pickAndSave nor flag05 applied, and then nothing extra
        // is written.
        if (editor != null) {
            editor.apply();
        }
        return patchedProfile;
    }

    /**
     * Set the HCWG flag for the given studio.
     *
     * @param s user data object
     * @param oldId ID of the current studio
     * @param projectId ID of the new studio
     * @param originalHCWG previous HCWG value
     * @return true if the HCWG value has changed
     */
    private boolean updateHCWG(UserData s, String oldId, String projectId, boolean originalHCWG) {
        // There are three cases. No new studio turns HCWG off. The same studio restores the value
        // captured before loading. A different studio sets HCWG to whether AuthService finds
        // courses for it. In each case setHcwg's return value is passed back as the result.
        if (projectId == null) {
            return s.setHcwg(false);
        }
        if (Equality.equalStrings(projectId, oldId)) {
            // same studio; restore value
            return s.setHcwg(originalHCWG);
        }
        // different studio; load
        return s.setHcwg(authService.coursesExist(projectId));
    }

    /**
     * Overwrite the stored (current) user settings with values provided by the {@link ProjectSettings}
     * <p>
     * Only updates if there are different values than the currently stored ones
     * <p>
     * Currently compared:  #WorkoutData.enableChat vs #ProjectSettings.enableChat
     * #WorkoutData.enableBeacons vs #ProjectSettings.enableBeacons
     *
     * @param ps     the ProjectSettings to set
     * @param s      the currently stored workout data
     */
    public static void updateFromProject(ProjectSettings ps, WorkoutData s, ProjectSettingsLoadResult result) {
        // A null ProjectSettings leaves both the workout data and the result untouched. The result
        // flag is only set when a value actually changes.
        if (ps == null) {
            return;
        }
        if (s.isChatEnabled() != ps.enableChat) {
            s.setChatEnabled(ps.enableChat);

            // update the API model
            result.pendingUpdateUserData = true;
        }
        if (s.isBeaconsEnabled() != ps.enableBeacons) {
            s.setBeaconsEnabled(ps.enableBeacons);
            // update the API model
            result.pendingUpdateUserData = true;
        }
    }

    public Profile getProfile(String userId, Boolean verbose, String fields, String projectId, String facilities, Boolean autoRetry) {
        // Pass-through; all arguments go to the API unchanged.
        return profileApi.getProfile(userId, verbose, fields, projectId, facilities, autoRetry).data;
    }

    public List<UserActivity> getGymStream(String projectId, Boolean verbose, String type, Integer limit, Integer offset) {
        return profileApi.getGymStream(projectId, verbose, type, limit, offset).data;
    }

    public List<UserActivity> getStream(String projectId, Boolean verbose, boolean selectedProject, String username, Integer limit, Integer offset) {
        // A selected project uses the project stream with the fixed field list from
        // getSelectProjectStreamCompat. Otherwise the global stream is used, with no field
        // selection.
        if (selectedProject) {
            String pid;
            // Under flag05 an empty project id is sent; otherwise a fixed literal id is sent.
            if (BooleanConstants.flag05) {
                pid = "";
            } else {
                pid = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
            }
            return profileApi.getProjectStream(pid, projectId, verbose, getSelectProjectStreamCompat(), username, limit, offset).data;
        } else {
            return profileApi.getGlobalStream(projectId, verbose, username, limit, offset).data;
        }
    }

    public List<ArtistSong> getArtistSongs(String userId, Integer skip, Integer limit) {
        return profileApi.getArtistSongs(userId, skip, limit).data;
    }

    public void createArtistSong(String userId, ArtistSong artistSong) {
        profileApi.createArtistSong(userId, artistSong);
    }

    public List<Coupon> getCoupons(Integer skip, Integer limit) {
        return profileApi.getCoupons(skip, limit).data;
    }

    public List<ProfileEvent> getProfileEvents(String projectId, Integer skip, Integer limit) {
        return profileApi.getProfileEvents(projectId, skip, limit).data;
    }

    public void createProfileEvent(String projectId, ProfileEvent profileEvent) {
        profileApi.createProfileEvent(projectId, profileEvent);
    }

    public void deleteProfileEvent(String projectId, String profileEventId) {
        profileApi.deleteProfileEvent(projectId, profileEventId);
    }

    public void updateProfileEvent(String projectId, String profileEventId, RequestBody body) {
        profileApi.updateProfileEvent(projectId, profileEventId, body);
    }

    /**
     * Invites given user
     */
    public UserActivity invite(String userId, InviteType inviteType) {
        // The invite type is wrapped in an InviteBody as the request body.
        return profileApi.invite(userId, new ProfileApi.InviteBody(inviteType)).data;
    }

    public List<Profile> getPresentPoiMembers(JobParams data) {
        // JobParams.country and JobParams.password are passed as the two query arguments, in that
        // order.
        return profileApi.getPresentPoiMembers(data.country, data.password).data;
    }

    public List<Profile> getIncomingPoiMembers(String poiId) {
        return profileApi.getIncomingPoiMembers(poiId).data;
    }

    public ClubConfig getFitpoints(String profileId) {
        return profileApi.getFitpoints(profileId).data;
    }

    public void updateArtistSong(String userId, String songId, RequestBody requestBody) {
        profileApi.updateArtistSong(userId, songId, requestBody);
    }

    public void deleteArtistSong(String userId, String songId) {
        profileApi.deleteArtistSong(userId, songId);
    }

    public List<AutoSuggest> queryAutosuggest(String v, String type, int limit) {
        try {
            // A null result or an empty list is returned unchanged.
            List<AutoSuggest> results = profileApi.queryAutosuggest(v, type, limit).data;
            if (!EmptyChecks.isEmptyCollection(results)) {
                // Null entries are removed through the iterator, which avoids a
                // ConcurrentModificationException while the loop walks the list.
                for (Iterator<AutoSuggest> it = results.iterator(); it.hasNext(); ) {
                    final AutoSuggest autoSuggest = it.next();
                    if (autoSuggest == null) {
                        it.remove();
                        continue;
                    }
                    if (AutoSuggestType.profile.equals(autoSuggest.type)) {
                        // profiles are shown by their username
                        autoSuggest.title = autoSuggest.username;
                    }
                }
            }
            return results;
        } catch (ApiException e) {
            // HTTP 400 (for example an input the server rejects) yields null. Any other API error
            // is rethrown to the caller.
            if (e.error.httpCode == 400) {
                return null;
            }
            throw e;
        }
    }

    public void deleteMeal(String userId, String mealId) {
        profileApi.deleteMeal(userId, mealId);
    }

    public void deleteWorkout(String userId, String workoutId) {
        profileApi.deleteWorkout(userId, workoutId);
    }

    public List<UserActivity> getProfileStream(GetUserActivitiesJob.GetUserActivitiesJobParams data) {
        // Uses the activities job's activityTypes as the type filter. Compare the overload near
        // the end of the class that sends filterTypes.
        return profileApi.getProfileStream(data.country, data.activityTypes, data.groupId, data.email, data.randomOrder, data.page, data.limit).data;
    }

    public List<UserActivity> getProfessionalsStream(String projectId, String username, Integer limit, Integer offset) {
        return profileApi.getProfessionalsStream(projectId, username, limit, offset).data;
    }

    /**
     * Blocks the given user for the current user.
     *
     * @return the users blocked by the current user, or null
     */
    public List<String> blockUser(String userId) {
        // The legacy token from preferences identifies the current user. The result is the
        // blocker's full blocking list after the change, not only the user just blocked.
        ProfileApi.BlockingResponse response = profileApi.blockUser(prefs.getLegacyToken(), userId).data;
        if (response.blocker != null) {
            return response.blocker.getBlocking();
        }
        return null;
    }

    /**
     * Unblocks the given user for the current user.
     *
     * @return the users blocked by the current user, or null
     */
    public List<String> unblockUser(String userId) {
        ProfileApi.BlockingResponse response = profileApi.unblockUser(prefs.getLegacyToken(), userId).data;
        if (response.blocker != null) {
            return response.blocker.getBlocking();
        }
        return null;
    }

    public UserActivity changeStatus(RequestBody body, String userId, String statusId) {
        return profileApi.changeStatus(body, userId, statusId).data;
    }

    public List<UserActivity> getMeals(String userId, int limit, int skip) {
        return profileApi.getMeals(userId, limit, skip).data;
    }

    /**
     * Remove current user's avatar.
     */
    public void deleteAvatar() {
        // requestRemoval may return null, and then no request is made. Otherwise reloadPreferences
        // is true, so AuthService applies the returned profile.
        RequestBody requestBody = apiUtils.requestRemoval("media/thumb");
        if (requestBody != null) {
            updateProfile(prefs.getLegacyToken(), requestBody, true, false);
        }
    }

    /**
     * Set a new avatar for the current user.
     */
    public Avatar updateAvatar(String userId, int width, int heigh, String mediaId, String baseUrl, String defaultUrl, String cloudinaryId) {
        ProfileApi.UpdateAvatarRequest request = new ProfileApi.UpdateAvatarRequest(
                userId, width, heigh, baseUrl, defaultUrl, cloudinaryId);
        // The legacy token and mediaId are sent alongside the request object built from the
        // dimensions and URLs.
        return profileApi.updateAvatar(prefs.getLegacyToken(), request, mediaId).data;
    }

    public List<UserActivity> getPersonalStream(ProfileStreamJob2.ProfileStreamParams data) {
        return profileApi.getPersonalStream(data.country, data.page3, data.sortOrder4, data.projectId,
                data.notify, data.autoRetry, data.name, data.groupId, data.origin, data.page, data.limit).data;
    }

    @SuppressLint("DefaultLocale")
    public List<Profile> filteredUsers(String type, String fitness_level, Integer lower_age, Integer upper_age, Gender gender, LookingFor appearing, String country, String postal_code, Date startDate, Date endDate, Boolean verifiedProfessional, int page, int limit) {
        String age = null;
        if (lower_age > 0 || upper_age > 0) {
            // The age filter is only sent when at least one bound is positive. Both bounds are
            // always included. Example: lower 18 and upper 0 give "$gte:18+$lte:0".
            age = String.format("$gte:%d+$lte:%d", lower_age, upper_age);
        }
        // Results are always sorted by "-created". Null gender, appearing and date values become
        // null query parameters, which means no filter.
        return profileApi.filteredUsers(type, fitness_level, age,
                country, postal_code, null,
                (gender == null) ? null : gender.getSettingsValue(),
                null, (appearing == null) ? null : appearing.toString(),
                startDate == null ? null : ApiPatchUtils.gteDateFilter(startDate),
                endDate == null ? null : ApiPatchUtils.lteDateFilter(endDate),
                verifiedProfessional,
                null, null, null, "-created", page, limit).data;
    }

    /**
     * search for professional users based on a query string.
     *
     * @return a list of professional profiles
     */
    public List<Profile> query(String v, int limit, int skip) {
        return profileApi.query(v, limit, skip).data;
    }

    public AccessId createAccessId(AccessId accessId) {
        return profileApi.createAccessId(accessId).data;
    }

    public void updateAccessId(String userId, RequestBody requestBody) {
        profileApi.updateAccessId(userId, requestBody);
    }

    public void deleteAccessId(String userId) {
        profileApi.deleteAccessId(userId);
    }

    public List<UserActivity> getUserPhotos(String userId, String userOrsportType, Boolean groupByUser, Boolean facets, String keywords, int limit, int skip) {
        return profileApi.getUserPhotos(userId, userOrsportType, groupByUser, facets, keywords, limit, skip).data;
    }

    public UserActivity getUserStatus(String profileId, boolean verbose) {
        return profileApi.getUserStatus(profileId, verbose).data;

    }

    public int countUserVideos(String userId) {
        return profileApi.countVideos(userId).data;
    }

    public int countUserPhotos(String userId) {
        return profileApi.countPhotos(userId).data;
    }

    public void markNotificationAsRead(String userId) {
        profileApi.markNotificationAsRead(userId);
    }

    public List<UserActivity> getUserMedias(String userId, String type, int limit, int skip) {
        return profileApi.getUserMedias(userId, type, limit, skip).data;
    }

    public List<UserActivity> getInvites(String projectId) {
        return profileApi.getInvites(projectId).data;
    }

    public Measurement createBodyMeasurement(String userId, Measurement body) {
        return profileApi.createBodyMeasurement(userId, body).data;
    }

    public List<Measurement> getBodyMeasurement(String userId, String orderBy, Integer limit, Integer skip) {
        return profileApi.getBodyMeasurement(userId, orderBy, limit, skip).data;
    }

    public Measurement updateBodyMeasurement(String measurementId, RequestBody body) {
        return profileApi.updateBodyMeasurement(measurementId, body).data;
    }

    public void deleteBodyMeasurement(String measurementId) {
        profileApi.deleteBodyMeasurement(measurementId);
    }

    public UserActivity createGlobalStatus(ActivityApi.ActivityPostBody bodydata, String authToken, Boolean verbose) {
        return profileApi.createGlobalStatus(apiUtils.requestFromObject(bodydata), authToken, verbose).data;
    }

    public void deleteStatus(String projectId, String batchId) {
        profileApi.deleteStatus(projectId, batchId);
    }

    public UserActivity getStatus(String authToken, String profileId) {
        return profileApi.getStatus(authToken, profileId).data;
    }

    /**
     * Loads a vacation; default select and populate values are used when not given.
     *
     * @return vacation
     */
    public VacationPost getVacation(String userId, String select, String populate) {
        // Fields selected when no select is given. They cover the owner, trip dates, destination
        // and participant profiles and statuses; populate must expand owner and
        // participants.profile for those nested fields to resolve.
        if (select == null) {
            select = "owner.username,owner.media.thumb.cloudinary_id,trip_end,trip_start,destination,participants.profile.username,participants.profile.media.thumb.cloudinary_id,participants.profile.media.defaultUrl,owner,participants.status";
        }
        if (populate == null) {
            populate = "owner,participants.profile";
        }
        return profileApi.getVacation(userId, select, populate).data;
    }

    public void deleteVacation(String id) {
        profileApi.deleteVacation(id);
    }

    public Vacation createVacation(CreateVacationJob.CreateVacationParams params) {
        // A VacationPost takes precedence. The plain Vacation is only sent when vacationPost is
        // null.
        if (params.vacationPost != null) {
            return profileApi.createVacationNew(params.vacationPost).data;
        }
        return profileApi.createVacation(params.vacation).data;
    }

    public Vacation updateVacation(String vacationId, RequestBody body) {
        return profileApi.updateVacation(vacationId, body).data;
    }

    public List<VacationPost> getFutureVacationsByProfile(GetVacationPostsJob.GetVacationPostsParams params) {
        // The date filter uses the current time formatted by df, so only vacations from now on are
        // returned.
        return profileApi.getFutureVacationsByProfile(params.profileId, "$gte:" + df.format(new Date()), params.password, params.projectId, params.notify).data;
    }

    public List<Vacation> getFutureVacationsByProfileSimple(GetVacationPostsJob.GetVacationPostsParams params) {
        // Same "from now on" date filter, but with fewer parameters and returning plain Vacation
        // objects.
        return profileApi.getFutureVacationsByProfileSimple(params.profileId, "$gte:" + df.format(new Date()), params.password).data;
    }

    /**
     * count followers of a profile
     *
     * @param userId
     * @return followers
     */
    public int countUserFollowers(String userId) {
        return profileApi.countFollowers(userId).data;
    }

    public List<Poi> getFavoritedPois(String userId) {
        // Loads the profile with its favorites and returns only the POI list. A null profile gives
        // null.
        Profile profile = profileApi.getProfileWithFavorites(userId).data;
        if (profile != null) {
            return profile.getFavoritePois();
        }
        return null;
    }

    public List<Profile> getCommunityHomeScreen(int page, int limit, SortOption sort) {
        return profileApi.getCommunityListHomeScreen(page, limit, sort.getSort()).data;
    }


    public void updateFitpoints(String userId, CachedProfile cache, ProjectSettingsLoadResult loadResult, boolean shouldCallApi) {
        // When the API call is not wanted, nothing changes, not even the cache.
        if (!shouldCallApi) return;
        ClubConfig clubConfig = getFitpoints(userId);
        // Every value defaults to 0, so a null club config resets any non-zero cached value to 0
        // and flags that as a change.
        int fpn = 0;
        int fpl = 0;
        int fpnex = 0;
        int fpnglobal = 0;
        int fpngym = 0;
        int fpnlevelmin = 0;
        int fpnlevelmax = 0;

        if (clubConfig != null) {
            fpn = clubConfig.fitpoint_number;
            fpl = clubConfig.shop_discount_level;
            fpnex = clubConfig.shop_discount;
            fpnglobal = clubConfig.fitpoint_global_position;
            fpngym = clubConfig.fitpoint_gym_position;
            fpnlevelmin = clubConfig.fitpoint_level_min;
            fpnlevelmax = clubConfig.fitpoint_level_max;
        }

        // Each field below is copied only when it differs, and each difference sets both
        // changedFitPoints and pendingUpdateUserData. Example: cached fitpointNumber 120 and
        // server value 150 give 150 with both flags true. Flags are never cleared here.
        if (fpn != cache.fitpointNumber) {
            cache.fitpointNumber = fpn;
            loadResult.changedFitPoints = true;
            loadResult.pendingUpdateUserData = true;
        }

        // The config fields map onto the cache as follows: shop_discount_level to strengthScore,
        // shop_discount to cardioScore, the global and gym positions to flexScore and
        // balanceScore, and level max and min to endurance and coreScore.
        if (fpl != cache.strengthScore) {
            cache.strengthScore = fpl;
            loadResult.changedFitPoints = true;
            loadResult.pendingUpdateUserData = true;
        }

        if (fpnex != cache.cardioScore) {
            cache.cardioScore = fpnex;
            loadResult.changedFitPoints = true;
            loadResult.pendingUpdateUserData = true;
        }

        if (fpnglobal != cache.flexScore) {
            cache.flexScore = fpnglobal;
            loadResult.changedFitPoints = true;
            loadResult.pendingUpdateUserData = true;
        }

        if (fpngym != cache.balanceScore) {
            cache.balanceScore = fpngym;
            loadResult.changedFitPoints = true;
            loadResult.pendingUpdateUserData = true;
        }

        if (fpnlevelmax != cache.endurance) {
            cache.endurance = fpnlevelmax;
            loadResult.changedFitPoints = true;
            loadResult.pendingUpdateUserData = true;
        }

        if (fpnlevelmin != cache.coreScore) {
            cache.coreScore = fpnlevelmin;
            loadResult.changedFitPoints = true;
            loadResult.pendingUpdateUserData = true;
        }
    }

    public List<UserActivity> getNotificationsAfterTime(String authToken, String time, Integer limit, Integer skip, SortOption sort) {
        // time is passed through as given, and the second query argument is sent as null.
        return profileApi.getNotifications(authToken, null, time, limit, skip, sort.getSort()).data;
    }

    public int getNotificationsCount(String authToken, long time) {
        // SimpleDateFormat accepts a millisecond Number. "$gt:" is a strict lower bound, so
        // notifications stamped exactly at that time are not counted.
        return profileApi.getNotificationsCount(authToken, "$gt:" + df.format(time)).data;
    }

    public List<UserActivity> getActivityComments(List<String> activityIds) {
        // The ids are sent as a single comma-separated parameter, for example "a,b,c".
        String ids = TextHelper.join(",", activityIds);
        return profileApi.getActivityComments(ids).data;
    }

    public List<UserActivity> getUserVideos(String userId, int limit) {
        return profileApi.getUserVideos(userId, limit).data;
    }

    public void deleteNotification(String notificationId) {
        profileApi.deleteNotification(notificationId);
    }

    /**
     * Every notification up to the given time counts as read: the profile's last received time is
     * moved there, and the returned profile is applied like any other profile update.
     */
    public Profile markNotificationsReadUntil(String userId, long time) {
        // The body sets only notifications_last_received. Its name is declared on the request
        // body, so updateProfile passes containsPoi as false to AuthService.
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("notifications_last_received", df.format(new Date(time)));
        return updateProfile(userId, JsonRequestBodyWithNames.create(body.toString(), "notifications_last_received"), true, false);
    }

    public List<Profile> following(ProfileApi.ProfilesRequest request) {
        return profileApi.following(request.getTargetId(), request.getPage(), request.getLimit()).data;
    }

    public List<Profile> followers(ProfileApi.ProfilesRequest request) {
        return profileApi.followers(request.getTargetId(), request.getPage(), request.getLimit()).data;
    }

    public List<Profile> blockedUsers(ProfileApi.ProfilesRequest request) {
        return profileApi.blockedUsers(request.getTargetId(), request.getPage(), request.getLimit()).data;
    }

    public List<CustomTag> getCustomTags() {
        // Uses the locale's country when there is one; otherwise null is sent.
        return profileApi.getCustomTags(language.getLocaleCountryOrNull()).data;
    }

    public UserActivity createActFromParams(ProfileActivityJob.ProfileActivityParams params) {
        return profileApi.createAct(params.postBody,
                params.country, params.activityBody.getValue(),
                params.verbose).data;
    }

    public List<Profile> getScores(String query, Integer limit) {
        return profileApi.getScores(query, limit).data;
    }

    public List<Profile> getOnlineProfiles(String authToken, int limit, int skip) {
        return profileApi.getOnlineProfiles(limit, skip, authToken).data;
    }

    public CustomerProfile getPrivateInfo(String projectId, String authToken) {
        return profileApi.getPrivateInfo(projectId, authToken).data;
    }

    public CustomerProfile createPrivateInfo(RequestBody body, String authToken) {
        return profileApi.createPrivateInfo(body, authToken).data;
    }

    public CustomerProfile updatePrivateInfo(String profileId, RequestBody body) {
        return profileApi.updatePrivateInfo(profileId, body).data;
    }

    public BodyMeasures getBodyMeasurementSummary(String profileId) {
        // Returns only the body_measurement part of the summary response.
        return profileApi.getBodyMeasurementSummary(profileId).data.body_measurement;
    }

    public MediaContainer updateAdvertImage(String jsonB, MediaRequest mediaRequest) {
        return profileApi.updateAdvertImage(jsonB, mediaRequest).data;
    }

    public MediaContainer uploadAdvertImage(String jsonB, MediaRequest mediaRequest) {
        return profileApi.uploadAdvertImage(jsonB, mediaRequest).data;
    }

    public Media uploadUserMedia(String userId, String token, String cloudinaryId, MediaType mediaType, String caption, String description, UploadBucket bucket) {
        // This variant sends the caller's token with a request built from the upload fields.
        return profileApi.uploadUserPhoto(new ProfileApi.UploadMediaActivityRequest(userId, cloudinaryId, mediaType, caption, description, bucket), token).data;
    }

    public Media uploadUserMedia(MediaType mediaType, Media media, UploadBucket bucket) {
        // This variant builds the request from an existing Media and sends a null token.
        return profileApi.uploadUserPhoto(new ProfileApi.UploadMediaActivityRequest(media, mediaType, bucket), null).data;
    }

    public DataExportRequest requestExportUserData() {
        return profileApi.requestExportUserData().data;
    }

    public ResponseBody downloadExportUserData(String fileName) {
        return profileApi.downloadExportUserData(fileName).data;
    }

    public List<DataExportRequest> getRequestsExportUserData() {
        return profileApi.getRequestsExportUserData().data;
    }

    public MediaContainer updatePhotoBodyBefore(Media media) {
        return profileApi.updatePhotoBodyBefore(media).data;
    }

    public MediaContainer updatePhotoBodyAfter(Media media) {
        return profileApi.updatePhotoBodyAfter(media).data;
    }

    public List<UserActivity> getProfileStream(ProfileStreamJob2.ProfileStreamParams data) {
        return profileApi.getProfileStream(data.country, data.filterTypes, data.groupId, data.email, data.sortOrder4, data.page, data.limit).data;
    }

    public List<Profile> getProfilesSearchingForTrainingPartner(ProfileSearchJob2.ProfileSearchParams data) {
        // An empty search term (format2) clears the fields searched (sortField) too, so neither is
        // sent. This changes the caller's params object.
        if (EmptyChecks.isEmptyString(data.format2)) {
            data.format2 = null;
            data.sortField = null;
        }
        return profileApi.getProfilesSearchingForTrainingPartner(data.gender, data.format2, data.sortField, data.name2, data.ageRange, data.location3, data.goal, data.ownerId, data.noFilter, data.ageFrom, data.level, data.experience, data.availability, data.height, data.weight, data.origin, data.projectId, data.notify, data.password, data.groupId, data.page, data.limit).data;
    }

    @Override
    public ApiResponse<BankAccount2> getIbanInfo(String profileId) {
        return profileApi.getIbanInfo(profileId);
    }

}
