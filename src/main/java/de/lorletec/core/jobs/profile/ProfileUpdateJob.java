/*
 * Builds and runs a background job that patches one user profile on the server and then brings
 * local state in line with the response. Static factories compare an old and a new UserProfile
 * field by field and collect PatchOperation lists. They return a job only when the list is
 * non-empty and null otherwise, so callers must null-check before scheduling. compute() first
 * sends changesModels through ProfileService and applies the local side effects, then separately
 * creates or patches private info from changesPrivate. Its result is "pending" when the tracking
 * checks set pendingProfileChanges, and null otherwise.
 */
package de.lorletec.core.jobs.profile;

import android.content.SharedPreferences;

import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.healthCheck.Contraindications;
import de.lorletec.core.model.healthCheck.ContraindicationsBc;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.Workout;

import app.action.PatchOperation;
import app.cache2.CacheManager;
import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.message.ResultGuard;
import app.model3.BankAccount;
import app.model3.BodyComposition;
import app.model3.ContactInfo;
import app.model3.ContactInfo2;
import app.model3.CustomerProfile;
import app.model3.MedicalInfo;
import app.nav.AuthDataStore;
import app.nav.SettingsManager;
import okhttp3.RequestBody;
import profile.option.ProfileType;
import parsing.ListParser;
import app.patch.ApiPatchUtils;
import app.query.StringRequest;
import app.util2.Equality;
import app.util2.ReflectUtils;
import app.util2.TimeFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import static app.util2.EmptyChecks.isEmptyCollection;
import static app.util2.EmptyChecks.isEmptyString;

/**
 * Update profile
 */
public class ProfileUpdateJob extends AuthenticatedJob<String> {
    /**
     * Holds the stored username and bank account; syncUsername writes the username, and compute()
     * reads the bank account before a private update when tracking is on.
     */
    @Inject
    AuthDataStore authDataStore;

    // API utils
    @Inject
    ApiPatchUtils apiUtils;
    /**
     * Used only for the two category-title lookups in compute(), whose failures runSafely turns
     * into null.
     */
    @Inject
    ProjectApi projectApi;
    /**
     * Holds the locally cached user, app config and workout data that compute() compares with the
     * server response and updates from it.
     */
    @Inject
    UserSettings2 settings;
    /**
     * Supplies localeCountry, the country passed to both category-title lookups.
     */
    @Inject
    CountrySettings language;
    /**
     * Its AI state is reset when a sent patch turns AI profiling off.
     */
    @Inject
    CacheManager cacheManager;
    @Inject
    SettingsManager settingsManager;
    /**
     * Performs the profile patch and the private-info read, create and update calls in compute().
     */
    @Inject
    ProfileService profileService;

    /**
     * Id of the profile every patch targets; compute() also uses it to look up private info.
     */
    private String profileId;
    /**
     * changes to be applied to profile (except the payment info)
     */
    public List<PatchOperation> changesModels;
    /**
     * changes to be applied to private info (payment info)
     */
    public List<PatchOperation> changesPrivate;

    /**
     * Passed straight to updateProfile to decide whether the patched profile is stored locally;
     * only createCookieSettingsChange clears it.
     */
    private boolean updateDB;
    /**
     * Public flag; when true, compute() copies the server's seeking-partner value into the cached
     * workout data if the two differ.
     */
    public boolean is_seeking_partner_change;
    /**
     * When true, compute() refreshes the cached nutrition and training category titles for the
     * locale country after a successful patch.
     */
    public boolean updateTranslations;
    /**
     * Switched on in compute() from the app config before any tracking step runs; it gates
     * markPendingChanges and the bank-account comparison.
     */
    private boolean trackUpdates;
    /**
     * With updateCookies set, compute() stores newCookies as the cookies-enabled preference and
     * records that the choice was sent.
     */
    public boolean updateCookies;
    public boolean newCookies;
    /**
     * Result flag: once set by any tracking check, compute() returns "pending" instead of null.
     */
    private boolean pendingProfileChanges;
    /**
     * When true, compute() writes 0 as the stored notification count in the shared editor.
     */
    private boolean notificationsReadAll;

    /**
     * Passes uid to the authenticated base job and defaults to saving the patched profile locally.
     * changesModels may be null, as createBankAccountChanges passes when only bank data changed;
     * compute() then builds no profile patch and runs only the private-info part.
     */
    public ProfileUpdateJob(String profileId, List<PatchOperation> changesModels, String uid) {
        super(uid);
        this.profileId = profileId;
        this.changesModels = changesModels;
        updateDB = true;
    }

    /**
     * Fetches the localized title of a fixed category id for the given country and returns the
     * payload; compute() wraps the call in runSafely, so errors become null.
     */
    private BaseTitleDescIdItem loadNutritionCatTitle(String country) {
        return projectApi.loadCategoryTitle("cat::6e275e52-e40a-492e-958d-a2463d190860", country).data;
    }

    /**
     * Same lookup as the nutrition title, for a second fixed category id.
     */
    private BaseTitleDescIdItem loadTrainingCatTitle(String country) {
        return projectApi.loadCategoryTitle("cat::4833e587-9ad8-4699-89e1-c9500889ceeb", country).data;
    }

    /**
     * Scans the sent operations and stops at the first whose path ends with has_ai_profiling. Only
     * a false value there resets the cached AI state, so turning profiling on, or sending no such
     * operation, leaves the cache alone. A null or empty list returns at once.
     */
    private void handleAiProfilingChange() {
        if (isEmptyCollection(changesModels)) {
            return;
        }
        for (PatchOperation o : changesModels) {
            if (o.path.endsWith("has_ai_profiling")) {
                // reset the cached AI state once AI profiling gets disabled
                if (o.value == Boolean.FALSE) {
                    cacheManager.resetAiState();
                }
                break;
            }
        }
    }

    /**
     * Runs only when the debug flag is on. If any sent path ends with username, it stores the
     * username returned by the server, not the one sent. changesModels is read without a null
     * check; compute() calls this only after a non-null patch, which requires a non-null list.
     */
    private void syncUsername(Profile profile) {
        if (!BaseApp.getDebugFlag()) {
            return;
        }
        for (PatchOperation o : changesModels) {
            if (o.path.endsWith("username")) {
                authDataStore.setUsername(profile.getUsername());
                return;
            }
        }
    }

    /**
     * When an operation touched has_ai_profiling, puts the server's value under a preference key,
     * creating an editor only if the caller passed null. Returning the editor lets compute() apply
     * every preference write of one run together at the end. Without the debug flag the editor
     * comes back unchanged.
     */
    private SharedPreferences.Editor putAiProfilingPref(SharedPreferences.Editor editor, Profile profile) {
        if (!BaseApp.getDebugFlag()) {
            return editor;
        }
        for (PatchOperation o : changesModels) {
            if (o.path.endsWith("has_ai_profiling")) {
                if (editor == null) {
                    editor = prefs.edit();
                }
                editor.putBoolean("DORVOVEX_HAS_AI_PROFILING", profile.has_ai_profiling);
                break;
            }
        }
        return editor;
    }

    /**
     * Wraps collectBasicChanges with profession checks on; that method returns null when nothing
     * changed, and createIfChanged then returns null too. Example: with only the salutation edited
     * and both profiles non-professional, the job carries one replace of salutation.
     */
    public static ProfileUpdateJob createGeneralChanges(UserProfile profile, UserProfile newProfile, String uid) {
        List<PatchOperation> changesModels = collectBasicChanges(profile, newProfile, true);
        return createIfChanged(changesModels, profile.profileId, uid);
    }

    /**
     * Combines general profile changes with bank-account patches kept apart in changesPrivate,
     * because compute() sends those to the private-info endpoint instead of the profile. With no
     * old account and a new one, the new account is marked default and added at index 0. With both
     * present, each differing field gets its own operation under bank_accounts/ followed by the
     * old account's version. With no new account nothing bank-related is added. Returns null when
     * both parts are empty.
     */
    public static ProfileUpdateJob createBankAccountChanges(UserProfile profile, UserProfile newProfile, BankAccount bankAccount, BankAccount newAcc, String uid) {
        ProfileUpdateJob job = createGeneralChanges(profile, newProfile, uid);

        ArrayList<PatchOperation> bankAccChanges = new ArrayList<>();
        if (bankAccount == null && newAcc != null) {
            newAcc.isDefault = true;
            // compute() casts the value of the first private operation to BankAccount when no
            // private info exists yet, so this add must remain the first entry.
            bankAccChanges.add(PatchOperation.add("bank_accounts/0", newAcc));
        } else if (bankAccount != null && newAcc != null) {
            // Each differing string field becomes its own operation through addStringChange, keyed
            // by the old account's version segment.
            if (!Equality.equalStrings(bankAccount.bankAccountOwner, newAcc.bankAccountOwner)) {
                ApiPatchUtils.addStringChange(bankAccChanges, "bank_accounts/" + bankAccount.version + "/bank_account_owner", newAcc.bankAccountOwner);
            }
            if (!Equality.equalStrings(bankAccount.bankName, newAcc.bankName)) {
                ApiPatchUtils.addStringChange(bankAccChanges, "bank_accounts/" + bankAccount.version + "/bank_name", newAcc.bankName);
            }
            if (!Equality.equalStrings(bankAccount.iban, newAcc.iban)) {
                ApiPatchUtils.addStringChange(bankAccChanges, "bank_accounts/" + bankAccount.version + "/iban", newAcc.iban);
            }
            if (!Equality.equalStrings(bankAccount.bic, newAcc.bic)) {
                ApiPatchUtils.addStringChange(bankAccChanges, "bank_accounts/" + bankAccount.version + "/bic", newAcc.bic);
            }
            if (bankAccount.allow_in_gym_purchases != newAcc.allow_in_gym_purchases) {
                bankAccChanges.add(PatchOperation.replace("bank_accounts/" + bankAccount.version + "/allow_in_gym_purchases", newAcc.allow_in_gym_purchases));
            }
        }

        // Bank changes reuse the general job when one exists; otherwise a job with null profile
        // operations is built so that only the private part runs.
        if (!isEmptyCollection(bankAccChanges)) {
            if (job == null) {
                job = new ProfileUpdateJob(profile.profileId, null, uid);
            }
            job.changesPrivate = bankAccChanges;
        }

        return job;
    }

    /**
     * Central no-op rule shared by most factories: a null or empty list gives no job, so every
     * factory that ends here may return null.
     */
    public static ProfileUpdateJob createIfChanged(List<PatchOperation> changesModels, String id, String uid) {
        if (isEmptyCollection(changesModels)) {
            return null;
        }
        return new ProfileUpdateJob(id, changesModels, uid);
    }

    /**
     * Appends a country replace when the country differs. Then, if any address field including
     * country differs, it replaces the whole address object built from the new values, so one
     * edited phone number resends city, street, zip and mobile as well. A country change therefore
     * appears both on its own and inside the address.
     */
    private static void addAddressChange(UserProfile profile, UserProfile newProfile, ArrayList<PatchOperation> changesModel) {
        if (!Equality.equalStrings(profile.country, newProfile.country)) {
            changesModel.add(PatchOperation.replace("country", newProfile.country));
        }
        if (!Equality.equalStrings(profile.country, newProfile.country) || !Equality.equalStrings(profile.city, newProfile.city) || !Equality.equalStrings(profile.street, newProfile.street) || !Equality.equalStrings(profile.zipCode, newProfile.zipCode) || !Equality.equalStrings(profile.phone, newProfile.phone) || !Equality.equalStrings(profile.mobile, newProfile.mobile)) {
            ContactInfo ci = new ContactInfo();
            ci.city = newProfile.city;
            ci.country = newProfile.country;
            ci.address = newProfile.street;
            ci.phone = newProfile.phone;
            ci.mobile = newProfile.mobile;
            ci.zip = newProfile.zipCode;
            changesModel.add(PatchOperation.replace("address", ci));
        }
    }

    /**
     * Diffs the named body-composition fields under appearance_data/ through getPatchModels, then
     * compares body mass index and visceral fat rate separately with objectsEqual. When anything
     * changed, a removal of appearance_data/dummy is appended as the last operation. Returns null
     * when nothing changed.
     */
    public static AuthenticatedJob<?> createAppearanceChanges(UserProfile profile, UserProfile newProfile, String uid) {
        ArrayList<PatchOperation>
                changesModel =
                ApiPatchUtils.getPatchModels("appearance_data/", profile.appearance, newProfile.appearance, "water", "muscle_mass", "fat_mass", "fat_reserve", "fat_visceral");
        if (!Equality.objectsEqual(profile.appearance.body_mass_index, newProfile.appearance.body_mass_index)) {
            changesModel.add(PatchOperation.replace("appearance_data/body_mass_index", newProfile.appearance.body_mass_index));
        }
        if (!Equality.objectsEqual(profile.appearance.fat_visceral_rate, newProfile.appearance.fat_visceral_rate)) {
            changesModel.add(PatchOperation.replace("appearance_data/fat_visceral_rate", newProfile.appearance.fat_visceral_rate));
        }
        // The dummy removal goes in only alongside real changes, so an unchanged appearance keeps
        // the list empty and yields no job.
        if (!changesModel.isEmpty()) {
            changesModel.add(PatchOperation.remove("appearance_data/dummy"));
        }
        return createIfChanged(changesModel, profile.profileId, uid);
    }

    /**
     * Collects personal-detail diffs: salutation, last name, member id, health data, address and
     * the optional WhatsApp and contact email. Health data is resent whole only when the insurance
     * number differs, so edits to other health fields alone add no health operation here.
     */
    public static ProfileUpdateJob createPersonalChanges(UserProfile profile, UserProfile newProfile, String uid) {
        ArrayList<PatchOperation> changesModel = new ArrayList<>();
        if (!Equality.equalStrings(profile.salutation, newProfile.salutation)) {
            changesModel.add(PatchOperation.replace("salutation", newProfile.salutation));
        }
        if (!Equality.equalStrings(profile.lastName, newProfile.lastName)) {
            changesModel.add(PatchOperation.replace("last_name", newProfile.lastName));
        }
        if (!Equality.equalStrings(profile.memberId, newProfile.memberId)) {
            changesModel.add(PatchOperation.replace("member_id", newProfile.memberId));
        }
        if (!Equality.equalStrings(profile.cachedProfile.healthInsuranceNumber, newProfile.cachedProfile.healthInsuranceNumber)) {
            addHealthCheckChange(changesModel, newProfile);
        }
        addAddressChange(profile, newProfile, changesModel);
        if (!Equality.equalStrings(profile.whatsappNumber, newProfile.whatsappNumber)) {
            ApiPatchUtils.addStringChange(changesModel, "whatsapp_number", newProfile.whatsappNumber);
        }
        if (!Equality.equalStrings(profile.contactEmail, newProfile.contactEmail)) {
            ApiPatchUtils.addStringChange(changesModel, "contact_email", newProfile.contactEmail);
        }
        return createIfChanged(changesModel, profile.profileId, uid);
    }

    /**
     * Always yields a job, since the list holds one operation. ga_disabled is the inverse of
     * enableCookies: enabling cookies sends false, disabling sends true.
     */
    public static ProfileUpdateJob createCookieSettingsChange(String profileId, boolean enableCookies, String uid) {
        ArrayList<PatchOperation> changesModel = new ArrayList<>();
        changesModel.add(PatchOperation.replace("settings/ga_disabled", !enableCookies));
        ProfileUpdateJob job = createIfChanged(changesModel, profileId, uid);
        if (job != null) {
            // no save in db, API only
            job.updateDB = false;
            // compute() uses these two fields after the server accepts the patch to write the
            // cookie preferences.
            job.updateCookies = true;
            job.newCookies = enableCookies;
            job.publishResult = false;
        }
        return job;
    }

    /**
     * Builds a complete health_check replacement from the new cached profile. Both
     * contraindication strings are parsed into lists, and entries unknown to Contraindications or
     * ContraindicationsBc are dropped; for example, a stored list of three names with one unknown
     * sends two. Null or empty parsed lists skip filtering and are sent as parsed.
     */
    private static void addHealthCheckChange(ArrayList<PatchOperation> changesModel, UserProfile newProfile) {
        MedicalInfo medicalInfo = new MedicalInfo();
        // filter out unknown contraindications
        ArrayList<String> ci = ListParser.parseList(newProfile.cachedProfile.contraindications);
        if (!isEmptyCollection(ci)) {
            // Removing through the iterator drops entries during the walk without a
            // ConcurrentModificationException.
            Iterator<String> iterator = ci.iterator();
            while (iterator.hasNext()) {
                if (!Contraindications.hasItem(iterator.next())) {
                    iterator.remove();
                }
            }
        }
        ArrayList<String> cib = ListParser.parseList(newProfile.cachedProfile.contraindicationsBodyCheck);
        if (!isEmptyCollection(cib)) {
            Iterator<String> iterator = cib.iterator();
            while (iterator.hasNext()) {
                if (!ContraindicationsBc.hasItem(iterator.next())) {
                    iterator.remove();
                }
            }
        }
        medicalInfo.waist_circumference = newProfile.cachedProfile.waistCircumference;
        medicalInfo.health_insurance_number = newProfile.cachedProfile.healthInsuranceNumber;
        medicalInfo.contraindications = ci;
        medicalInfo.contraindications_body_check = cib;
        medicalInfo.pre_existent = newProfile.cachedProfile.getPreExistentIllnesses();

        changesModel.add(PatchOperation.replace("health_check", medicalInfo));
    }

    /**
     * When the profile has a body-check id, muscle edits go to a BodycheckSyncJob in mode 2 that
     * carries the whole new appearance; if all five muscle values are equal, no job is returned.
     * Without that id, the five fields are patched under appearance_data/ with the trailing dummy
     * removal. The raw base-job return type lets either kind of job come back.
     */
    public static AuthenticatedJob createMuscleChanges(UserProfile profile, UserProfile newProfile, String uid) {
        if (!isEmptyString(profile.appearance.bodycheckId)) {
            if (Equality.objectsEqual(profile.appearance.left_arm_muscles, newProfile.appearance.left_arm_muscles)
                    && Equality.objectsEqual(profile.appearance.right_arm_muscles, newProfile.appearance.right_arm_muscles)
                    && Equality.objectsEqual(profile.appearance.left_leg_muscles, newProfile.appearance.left_leg_muscles)
                    && Equality.objectsEqual(profile.appearance.right_leg_muscles, newProfile.appearance.right_leg_muscles)
                    && Equality.objectsEqual(profile.appearance.torso_muscles, newProfile.appearance.torso_muscles)) {
                return null;
            }
            return BodycheckSyncJob.createParams(uid)
                    .setMode(2)
                    .setAppearanceData(newProfile.appearance)
                    .createJob();
        }

        ArrayList<PatchOperation>
                changesModel =
                ApiPatchUtils.getPatchModels("appearance_data/", profile.appearance, newProfile.appearance, "left_arm_muscles", "right_arm_muscles", "left_leg_muscles", "right_leg_muscles", "torso_muscles");
        if (!changesModel.isEmpty()) {
            changesModel.add(PatchOperation.remove("appearance_data/dummy"));
        }
        return createIfChanged(changesModel, profile.profileId, uid);
    }

    /**
     * Returns the list itself, possibly empty, instead of a job, so callers decide whether to
     * build one. Losing professional status removes all four profession paths. A null new
     * birthdate or gender becomes a remove; otherwise birthdate is sent as an ISO date and gender
     * in its settings form. Health data and address follow the same rules as
     * createPersonalChanges.
     */
    public static List<PatchOperation> collectProfileChanges(UserProfile profile, UserProfile newProfile, UserSettings2 settings) {
        ArrayList<PatchOperation> changesModel = new ArrayList<>();
        if (!newProfile.isPro && profile.isPro) {
            changesModel.add(PatchOperation.remove("profession"));
            changesModel.add(PatchOperation.remove("profession_data"));
            changesModel.add(PatchOperation.remove("sub_profession"));
            changesModel.add(PatchOperation.remove("sub_sub_profession"));
        }
        if (!Equality.equalStrings(profile.firstName, newProfile.firstName)) {
            changesModel.add(PatchOperation.replace("first_name", newProfile.firstName));
        }
        if (!Equality.equalStrings(profile.lastName, newProfile.lastName)) {
            changesModel.add(PatchOperation.replace("last_name", newProfile.lastName));
        }
        if (!Equality.equalStrings(profile.username, newProfile.username)) {
            changesModel.add(PatchOperation.replace("username", newProfile.username));
        }

        if (profile.hideFromCommunity != newProfile.hideFromCommunity) {
            changesModel.add(PatchOperation.replace("hide_from_community", newProfile.hideFromCommunity));
        }
        if (profile.marketingConsent != newProfile.marketingConsent) {
            changesModel.add(PatchOperation.replace("subscribe/marketing", newProfile.marketingConsent));
        }
        if (profile.cachedProfile.showVacationData != newProfile.cachedProfile.showVacationData) {
            changesModel.add(PatchOperation.replace("show_vacation_data", newProfile.cachedProfile.showVacationData));
        }
        if (!Equality.objectsEqual(profile.birthdate, newProfile.birthdate)) {
            if (newProfile.birthdate == null) {
                changesModel.add(PatchOperation.remove("birthdate"));
            } else {
                changesModel.add(PatchOperation.replace("birthdate", TimeFormat.formatIsoDate(newProfile.birthdate)));
            }
        }

        if (!Equality.objectsEqual(profile.gender, newProfile.gender)) {
            if (newProfile.gender == null) {
                changesModel.add(PatchOperation.remove("settings/gender"));
            } else {
                changesModel.add(PatchOperation.replace("settings/gender", newProfile.gender.getSettingsValue()));
            }
        }
        // training heart rate
        if (!Equality.objectsEqual(profile.cachedProfile.trainingHeartRate, newProfile.cachedProfile.trainingHeartRate)) {
            changesModel.add(PatchOperation.replace("settings/training_heart_rate", newProfile.cachedProfile.trainingHeartRate));
        }
        if (!Equality.equalStrings(profile.cachedProfile.healthInsuranceNumber, newProfile.cachedProfile.healthInsuranceNumber)) {
            addHealthCheckChange(changesModel, newProfile);
        }
        addAddressChange(profile, newProfile, changesModel);

        if (!Equality.objectsEqual(profile.lookingFor, newProfile.lookingFor)) {
            changesModel.add(PatchOperation.replace("settings/looking_for", newProfile.lookingFor));
        }

        return changesModel;
    }

    /**
     * Menstruation is compared with sameBoolean, and the listed nutrition fields are diffed from
     * appearance under nutrition/. A nutrition/dummy removal is appended only when nutrition diffs
     * exist, so a lone menstruation change carries none. Returns a possibly empty list.
     */
    public static List<PatchOperation> collectNutritionChanges(UserProfile profile, UserProfile newProfile) {
        List<PatchOperation> changesModel = new ArrayList<>();
        if (!Equality.sameBoolean(profile.appearance.is_menstruation, newProfile.appearance.is_menstruation)) {
            changesModel.add(PatchOperation.replace("is_menstruation", newProfile.appearance.is_menstruation));
        }
        ArrayList<PatchOperation> nutriChanges = ApiPatchUtils.getPatchModels("nutrition/", profile.appearance, newProfile.appearance, "stock", "pref", "intolers", "non_prefs", "social_cultural_adjust", "vitamins", "body_specifics", "diabetes", "heart_desease", "meals_per_day", "snaks_per_day", "training_time", "office_meal", "easy_prepare");
        if (!nutriChanges.isEmpty()) {
            changesModel.addAll(nutriChanges);
            changesModel.add(PatchOperation.remove("nutrition/dummy"));
        }
        return changesModel;
    }

    /**
     * Collects privacy, consent and AI-profiling toggles. When the two cookie flags differ it adds
     * one ga_disabled operation. It then lets ReflectUtils report further changed fields, with
     * argument 4, and appends a replace for each one under the reported name.
     */
    public static ProfileUpdateJob createSettingsChanges(UserProfile profile, UserProfile newProfile, boolean oldCookies, boolean newCookies, String uid) {
        List<PatchOperation> changesModel = new ArrayList<>();
        if (profile.hideFromCommunity != newProfile.hideFromCommunity) {
            changesModel.add(PatchOperation.replace("hide_from_community", newProfile.hideFromCommunity));
        }

        if (profile.shareDataToGym != newProfile.shareDataToGym) {
            changesModel.add(PatchOperation.replace("share_data_to_gym", newProfile.shareDataToGym));
        }

        if (profile.cachedProfile.showTrainingInfo != newProfile.cachedProfile.showTrainingInfo) {
            changesModel.add(PatchOperation.replace("show_traininginfo_data", newProfile.cachedProfile.showTrainingInfo));
        }
        if (profile.cachedProfile.showVacationData != newProfile.cachedProfile.showVacationData) {
            changesModel.add(PatchOperation.replace("show_vacation_data", newProfile.cachedProfile.showVacationData));
        }
        if (profile.marketingConsent != newProfile.marketingConsent) {
            changesModel.add(PatchOperation.replace("subscribe/marketing", newProfile.marketingConsent));
        }
        if (profile.has_ai_profiling != newProfile.has_ai_profiling) {
            changesModel.add(PatchOperation.replace("has_ai_profiling", newProfile.has_ai_profiling));
        }
        if (oldCookies != newCookies) {
            changesModel.add(PatchOperation.replace("settings/ga_disabled", !oldCookies));
        }

        // The callback appends to the same list, so fields found by reflection follow the explicit
        // operations in the patch.
        ReflectUtils.notifyChangedFields(profile, newProfile, (name, field, value) -> {
            changesModel.add(PatchOperation.replace(name, value));
        }, 4);

        return createIfChanged(changesModel, profile.profileId, uid);
    }

    /**
     * Unlike the other collectors, this returns null, not an empty list, when nothing changed;
     * createIfChanged treats null as empty. Any change among the seven contact fields resends all
     * of them together as profession_data.
     */
    public static ArrayList<PatchOperation> collectBasicChanges(UserProfile profile, UserProfile newProfile, boolean checkProfession) {
        ArrayList<PatchOperation> changesModel = new ArrayList<>();

        // Turning professional status off is sent regardless of checkProfession. Turning it on is
        // only sent inside the checkProfession block below.
        if (profile.isPro != newProfile.isPro) {
            if (!newProfile.isPro) {
                changesModel.add(PatchOperation.replace("is_professional", false));
                changesModel.add(PatchOperation.remove("profession"));
                changesModel.add(PatchOperation.remove("profession_data"));
                changesModel.add(PatchOperation.remove("sub_profession"));
                changesModel.add(PatchOperation.remove("sub_sub_profession"));
            }
        }
        if (!Equality.equalStrings(profile.salutation, newProfile.salutation)) {
            changesModel.add(PatchOperation.replace("salutation", newProfile.salutation));
        }
        if (!Equality.equalStrings(profile.cachedProfile.nutritionStr, newProfile.cachedProfile.nutritionStr)) {
            changesModel.add(PatchOperation.replace("settings/nutrition_str", newProfile.cachedProfile.nutritionStr));
        }
        if (!Equality.equalStrings(profile.cachedProfile.workoutStr, newProfile.cachedProfile.workoutStr)) {
            changesModel.add(PatchOperation.replace("settings/workout_str", newProfile.cachedProfile.workoutStr));
        }

        if (!Equality.equalStrings(profile.cachedProfile.email, newProfile.cachedProfile.email) || !Equality.equalStrings(profile.cachedProfile.phone, newProfile.cachedProfile.phone) || !Equality.equalStrings(profile.cachedProfile.websiteUrl, newProfile.cachedProfile.websiteUrl) || !Equality.equalStrings(profile.cachedProfile.facebookUrl, newProfile.cachedProfile.facebookUrl) || !Equality.equalStrings(profile.cachedProfile.instagramUrl, newProfile.cachedProfile.instagramUrl) || !Equality.equalStrings(profile.cachedProfile.address, newProfile.cachedProfile.address) || !Equality.equalStrings(profile.cachedProfile.description, newProfile.cachedProfile.description)) {
            ContactInfo2 ci2 = new ContactInfo2();
            ci2.email = newProfile.cachedProfile.email;
            ci2.phone = newProfile.cachedProfile.phone;
            ci2.website_url = newProfile.cachedProfile.websiteUrl;
            ci2.facebook_url = newProfile.cachedProfile.facebookUrl;
            ci2.instagram_url = newProfile.cachedProfile.instagramUrl;
            ci2.address = newProfile.cachedProfile.address;
            ci2.description = newProfile.cachedProfile.description;
            changesModel.add(PatchOperation.replace("profession_data", ci2));
        }

        // Sports uses add when the old value was empty and replace otherwise, and the
        // body-composition object sent carries only sports.
        if (!Equality.equalStrings(profile.appearance.sports, newProfile.appearance.sports)) {
            BodyComposition bc = new BodyComposition();
            bc.sports = newProfile.appearance.sports;
            if (isEmptyString(profile.appearance.sports)) {
                changesModel.add(PatchOperation.add("appearance_data", bc));
            } else {
                changesModel.add(PatchOperation.replace("appearance_data", bc));
            }
        }

        if (checkProfession) {
            if (newProfile.isPro) {
                if (!profile.isPro) {
                    changesModel.add(PatchOperation.replace("is_professional", true));
                }
                if (!Equality.objectsEqual(profile.cachedProfile.profession, newProfile.cachedProfile.profession)) {
                    changesModel.add(PatchOperation.replace("profession", newProfile.cachedProfile.profession));
                }
                // Creator and athlete keep sub and sub-sub professions in sync with the new lists.
                // Any other type removes them only when the old profile had some, so no removal is
                // sent for paths that were never set.
                if (newProfile.cachedProfile.profession == ProfileType.creator || newProfile.cachedProfile.profession == ProfileType.athlete) {
                    if (!Equality.equalStringCollections(profile.cachedProfile.subProfessions, newProfile.cachedProfile.subProfessions)) {
                        changesModel.add(PatchOperation.replace("sub_profession", newProfile.cachedProfile.subProfessions));
                    }
                    if (!Equality.equalStringCollections(profile.cachedProfile.subSubProfessions, newProfile.cachedProfile.subSubProfessions)) {
                        changesModel.add(PatchOperation.replace("sub_sub_profession", newProfile.cachedProfile.subSubProfessions));
                    }
                } else {
                    if (!isEmptyCollection(profile.cachedProfile.subProfessions)) {
                        changesModel.add(PatchOperation.remove("sub_profession"));
                    }
                    if (!isEmptyCollection(profile.cachedProfile.subSubProfessions)) {
                        changesModel.add(PatchOperation.remove("sub_sub_profession"));
                    }
                }
            }
        }
        if (isEmptyCollection(changesModel)) {
            return null;
        }
        return changesModel;
    }

    /**
     * Toggling seeking-partner replaces settings/workout, and turning it off also removes the
     * whole train2gether object. Its text and list fields are diffed only while seeking stays on.
     * Gender preference and community body data are diffed in every case.
     */
    public static ProfileUpdateJob createTrain2GetherChanges(UserProfile profile, UserProfile newProfile, String uid) {
        ArrayList<PatchOperation> changesModel = new ArrayList<>();

        if (profile.cachedProfile.seekingPartner != newProfile.cachedProfile.seekingPartner) {
            changesModel.add(PatchOperation.replace("settings/workout", new Workout(newProfile.cachedProfile.seekingPartner)));
            if (!newProfile.cachedProfile.seekingPartner) {
                changesModel.add(PatchOperation.remove("train2gether"));
            }
        }
        if (newProfile.cachedProfile.seekingPartner) {
            if (!Equality.equalStrings(profile.cachedProfile.shortText, newProfile.cachedProfile.shortText)) {
                changesModel.add(PatchOperation.replace("train2gether/short_text", newProfile.cachedProfile.shortText));
            }
            if (!Equality.equalStrings(profile.cachedProfile.favoriteSports, newProfile.cachedProfile.favoriteSports)) {
                // Compared as stored strings but sent as parsed lists.
                changesModel.add(PatchOperation.replace("train2gether/favorite_sports", ListParser.parseList(newProfile.cachedProfile.favoriteSports)));
            }
            if (!Equality.equalStrings(profile.cachedProfile.preferences, newProfile.cachedProfile.preferences)) {
                changesModel.add(PatchOperation.replace("train2gether/preferences", ListParser.parseList(newProfile.cachedProfile.preferences)));
            }
        }

        if (!Equality.objectsEqual(profile.cachedProfile.genderPreference, newProfile.cachedProfile.genderPreference)) {
            changesModel.add(PatchOperation.replace("settings/gender_preference", newProfile.cachedProfile.genderPreference));
        }
        if (!Equality.objectsEqual(profile.cachedProfile.height, newProfile.cachedProfile.height)) {
            changesModel.add(PatchOperation.replace("community_data/height", newProfile.cachedProfile.height));
        }
        if (!Equality.objectsEqual(profile.cachedProfile.weight, newProfile.cachedProfile.weight)) {
            changesModel.add(PatchOperation.replace("community_data/weight", newProfile.cachedProfile.weight));
        }
        if (!Equality.objectsEqual(profile.cachedProfile.bodyFat, newProfile.cachedProfile.bodyFat)) {
            changesModel.add(PatchOperation.replace("community_data/fat", newProfile.cachedProfile.bodyFat));
        }
        if (!Equality.equalStrings(profile.cachedProfile.nutrition, newProfile.cachedProfile.nutrition)) {
            changesModel.add(PatchOperation.replace("community_data/nutrition", newProfile.cachedProfile.nutrition));
        }
        if (!Equality.equalStrings(profile.cachedProfile.trainingGoal, newProfile.cachedProfile.trainingGoal)) {
            changesModel.add(PatchOperation.replace("community_data/training_goal", newProfile.cachedProfile.trainingGoal));
        }
        if (!Equality.equalStrings(profile.cachedProfile.communityTrainingLevel, newProfile.cachedProfile.communityTrainingLevel)) {
            changesModel.add(PatchOperation.replace("community_data/training_level", newProfile.cachedProfile.communityTrainingLevel));
        }

        return createIfChanged(changesModel, profile.profileId, uid);
    }

    /**
     * Only the body-scan id is compared, so the job is either null or carries exactly one replace.
     */
    public static ProfileUpdateJob createBodyScanChanges(UserProfile profile, UserProfile newProfile, String uid) {
        ArrayList<PatchOperation> changesModel = new ArrayList<>();
        if (!Equality.equalStrings(profile.cachedProfile.bodyScanIqId, newProfile.cachedProfile.bodyScanIqId)) {
            changesModel.add(PatchOperation.replace("bodyscaniq_id", newProfile.cachedProfile.bodyScanIqId));
        }
        return createIfChanged(changesModel, profile.profileId, uid);
    }

    /**
     * Compares training level and training heart rate only; the heart-rate path is the same one
     * collectProfileChanges uses.
     */
    public static ProfileUpdateJob createTrainingChanges(UserProfile profile, UserProfile newProfile, String uid) {
        ArrayList<PatchOperation> changesModel = new ArrayList<>();
        if (!Equality.equalStrings(profile.cachedProfile.trainingLevel, newProfile.cachedProfile.trainingLevel)) {
            changesModel.add(PatchOperation.replace("training_level", newProfile.cachedProfile.trainingLevel));
        }
        // training heart rate
        if (!Equality.objectsEqual(profile.cachedProfile.trainingHeartRate, newProfile.cachedProfile.trainingHeartRate)) {
            changesModel.add(PatchOperation.replace("settings/training_heart_rate", newProfile.cachedProfile.trainingHeartRate));
        }
        return createIfChanged(changesModel, profile.profileId, uid);
    }

    /**
     * Runs the callable and turns any Throwable, errors included, into null. A failed title lookup
     * therefore leaves the cached title unchanged, and compute() carries on.
     */
    private <T> T runSafely(Callable<T> f) {
        try {
            return f.call();
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Runs only when tracking is on, a profile came back and operations were sent. For each
     * operation whose path ends with a tracked name, it compares the server value with the locally
     * stored user and sets pendingProfileChanges when they match; strings must also be non-empty
     * to match. For address paths, the first matching sub-field sets the flag and returns from the
     * whole method, skipping the remaining operations.
     */
    private void markPendingChanges(Profile profile, List<PatchOperation> changes) {
        if (profile == null || isEmptyCollection(changes) || !trackUpdates) {
            return;
        }

        UserProfile current = (UserProfile) settings.getUser();
        for (PatchOperation o : changes) {
            // Gender is read through settings.getUser() directly, while the other fields come from
            // the cast current user.
            markChangeIfDifferent(o.path, "gender", profile.getGenderStr(), settings.getUser().getGenderStr());
            markChangeIfDifferent(o.path, "country", profile.getCountry(), current.country);
            markChangeIfDifferent(o.path, "birthdate", profile.getBirthdate(), current.birthdate);
            markChangeIfDifferent(o.path, "first_name", profile.first_name, current.firstName);
            markChangeIfDifferent(o.path, "last_name", profile.last_name, current.lastName);

            if (o.path.endsWith("address")) {
                String city, address, phone1, phone2, zip, mail;
                if (profile.address != null) {
                    city = profile.address.city;
                    address = profile.address.address;
                    phone1 = profile.address.phone;
                    phone2 = profile.address.mobile;
                    zip = profile.address.zip;
                    mail = profile.address.email;
                } else {
                    city = address = phone1 = phone2 = zip = mail = null;
                }
                if (Equality.equalNonEmpty(city, current.city)) {
                    pendingProfileChanges = true;
                    return;
                }
                if (Equality.equalNonEmpty(address, current.street)) {
                    pendingProfileChanges = true;
                    return;
                }
                if (Equality.equalNonEmpty(phone1, current.phone)) {
                    pendingProfileChanges = true;
                    return;
                }
                if (Equality.equalNonEmpty(phone2, current.mobile)) {
                    pendingProfileChanges = true;
                    return;
                }
                if (Equality.equalNonEmpty(zip, current.zipCode)) {
                    pendingProfileChanges = true;
                    return;
                }
                if (Equality.equalNonEmpty(mail, current.contactEmail)) {
                    pendingProfileChanges = true;
                    return;
                }
            }
        }
    }

    /**
     * Strings are compared with equalNonEmpty and other values with objectsEqual; a path that does
     * not end with validPath changes nothing. Because endsWith is used, a path such as
     * settings/gender also matches gender.
     */
    private void markChangeIfDifferent(String path, String validPath, Object profileValue, Object currentValue) {
        if (path.endsWith(validPath)) {
            if (profileValue instanceof String) {
                if (Equality.equalNonEmpty((String) profileValue, (String) currentValue)) {
                    pendingProfileChanges = true;
                }
            } else if (Equality.objectsEqual(profileValue, currentValue)) {
                pendingProfileChanges = true;
            }
        }
    }

    /**
     * Creates the result holder as a StringRequest keyed by the inherited eventId.
     */
    @Override
    protected ResultGuard<String> createEvent() {
        return new StringRequest(eventId);
    }

    /**
     * Order matters here. The profile patch and its local side effects run first, and the shared
     * preference editor is applied once after all of its writers. Private info is then read and
     * either created or patched, and last the pending flag decides the result. The private part
     * runs even when no profile patch was built or the update returned null.
     */
    @Override
    protected String compute() {
        RequestBody patch = changesModels != null ? apiUtils.requestFromObject(changesModels) : null;
        // Tracking has to be switched on before markPendingChanges and the bank-account snapshot
        // read it.
        if (settings.getAppConfig().enableMagicline()) {
            trackUpdates = true;
        }
        if (patch != null) {
            // updateDB decides whether the response is stored locally; a null profile skips every
            // side effect in this block.
            Profile profile = profileService.updateProfile(profileId, patch, updateDB, true);
            if (profile != null) {
                handleAiProfilingChange();
                // sync the cached seeking-partner flag with the server response
                if (is_seeking_partner_change) {
                    boolean isSeekingPartner = profile.isSeekingPartner();
                    // The cache is rewritten and cleared only when the server value differs from
                    // the cached one.
                    boolean isSeekingPartnerCache = settings.getWorkoutData().isSeekingPartner();
                    if (isSeekingPartner != isSeekingPartnerCache) {
                        settings.getWorkoutData().setSeekingPartner(isSeekingPartner);
                        settings.clearCache();
                    }
                }
                // One editor is passed through the cookie, notification and AI-profiling steps and
                // applied once after the username and pending steps, so nothing is written unless
                // some step needed it.
                SharedPreferences.Editor preferences = null;
                if (updateCookies) {
                    // Records both that the cookie choice was sent and its new value.
                    preferences = prefs.edit().putBoolean("COOKIES_ENABLED_SEND", true).putBoolean("COOKIES_ENABLED", newCookies);
                }
                if (notificationsReadAll) {
                    if (preferences == null) {
                        preferences = prefs.edit();
                    }
                    preferences.putInt("NOTIFICATIONS_COUNT", 0);
                }
                preferences = putAiProfilingPref(preferences, profile);
                if (updateTranslations) {
                    // Both lookups use the locale country. flush records whether either title
                    // changed, so the project config is saved at most once.
                    String country = language.localeCountry;
                    String nutritionTitle;
                    boolean flush = false;
                    BaseTitleDescIdItem o = runSafely(() -> loadNutritionCatTitle(country));
                    if (o != null) {
                        nutritionTitle = o.title;
                        if (!Equality.equalStrings(settings.getAppConfig().nutritionCatTitle(), nutritionTitle)) {
                            settings.getAppConfig().setNutritionCatTitle(nutritionTitle);
                            flush = true;
                        }
                    }
                    o = runSafely(() -> loadTrainingCatTitle(country));
                    if (o != null) {
                        nutritionTitle = o.title;
                        if (!Equality.equalStrings(settings.getAppConfig().trainingCatTitle(), nutritionTitle)) {
                            settings.getAppConfig().setTrainingCatTitle(nutritionTitle);
                            flush = true;
                        }
                    }
                    if (flush) {
                        settings.saveProjectConfig();
                    }
                }
                syncUsername(profile);
                markPendingChanges(profile, changesModels);
                if (preferences != null) {
                    preferences.apply();
                }
            }
        }
        if (changesPrivate != null) {
            // The stored default account is captured before the request so it can be compared with
            // the one the server returns.
            BankAccount oldAcc = trackUpdates ? authDataStore.getBankAccount() : null;

            // Looks up existing private info with "_id" as the second argument; a null result
            // leads to creating the record instead of patching it.
            CustomerProfile cur = profileService.getPrivateInfo(profileId, "_id");
            if (cur == null) {
                CustomerProfile create = new CustomerProfile();
                // Creation sends a customer profile whose only bank account is the value of the
                // first private operation. This relies on changesPrivate starting with the add
                // that createBankAccountChanges builds for a first account.
                create.bankAccounts = Collections.singletonList((BankAccount) changesPrivate.get(0).value);

                // The new record is tied to the best project id from the cached workout data.
                cur = profileService.createPrivateInfo(apiUtils.requestFromObject(create), settings.getWorkoutData().getBestProjectId());
            } else {
                // An existing record receives the whole private operation list as a patch, keyed
                // by its id.
                cur = profileService.updatePrivateInfo(cur.id, apiUtils.requestFromObject(changesPrivate));
            }
            if (trackUpdates) {
                BankAccount o = cur.getDefaultBankAccount();
                // Sets the pending flag when the returned default account equals the one stored
                // before the update.
                if (Equality.objectsEqual(oldAcc, o)) {
                    pendingProfileChanges = true;
                }
            }
            // The returned private data is stored through the inherited authService, with both
            // flags true.
            authService.storePrivateData(cur, true, true);
        }

        // For example, a tracked first_name whose server value equals the stored name makes the
        // job return "pending"; with no tracked match the result is null.
        if (pendingProfileChanges) {
            return "pending";
        }
        return null;
    }
}
