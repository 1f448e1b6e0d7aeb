/*
 * Runs one body-check operation, chosen by the mode in its parameters: list checks, create one
 * from QR data, upload a copy of the latest check overwritten with appearance values, or delete
 * one. Callers build a BodycheckSyncParams with createParams and the fluent setters, then call
 * createJob. BodycheckSyncJobInjector fills the dependency fields before compute runs. createEvent
 * copies the mode onto the result event. The normal, QR, delete and successful upload paths then
 * call authService.loadBodycheck.
 */
package de.lorletec.core.jobs.profile;

import androidx.annotation.IntDef;

import app.model3.BodyScale;
import de.lorletec.api.modelnoproguard.activity.ActivityEntry;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import app.message.ResultGuard;
import javax.inject.Provider;
import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;
import app.util2.EmptyChecks;
import app.util2.Equality;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

public class BodycheckSyncJob extends AuthenticatedJob<List<BodyScale>> {

    /**
     * Parameters read by compute. mode stays 0, which is MODE_NORMAL, unless setMode is called.
     * Only upload mode reads appearanceData, and only QR mode reads qrData.
     */
    public static class BodycheckSyncParams extends JobParamsBuilder {
        private boolean withAnalysis;

        @BodycheckSyncJob.Mode
        private int mode;
        public UserProfileAppearanceData appearanceData;
        private float[] qrData;

        public BodycheckSyncParams(String profileId) {
            super(profileId);
        }

        public BodycheckSyncParams setWithAnalysis(boolean withAnalysis) {
            this.withAnalysis = withAnalysis;
            return this;
        }

        @Override
        public BodycheckSyncJob createJob() {
            return new BodycheckSyncJob(this);
        }

        public BodycheckSyncParams setMode(@Mode int mode) {
            this.mode = mode;
            return this;
        }
        public BodycheckSyncParams setAppearanceData(UserProfileAppearanceData appearanceData) {
            this.appearanceData = appearanceData;
            return this;
        }

        public BodycheckSyncParams setQrData(float[] qrData) {
            this.qrData = qrData;
            return this;
        }
    }

    /**
     * Result event for this job. It carries the mode so one receiver can tell a listing from a QR
     * create, an upload or a delete.
     */
    public static class BodycheckSyncTask extends ResultGuard<List<BodyScale>> {
        @Mode
        public int mode;

        public BodycheckSyncTask(int p, String eventId) {
            super(p, eventId);
        }
    }

    ActivityApi activityApi;
    HealthApi api;
    AuthService authService;
    UserSettings2 settings;
    Provider<ApiPatchUtils> apiUtils;

    private BodycheckSyncJob(BodycheckSyncParams params) {
        super(params);
    }

    public static BodycheckSyncParams createParams(String profileId) {
        return new BodycheckSyncParams(profileId);
    }

    /**
     * Fills in the dates of the latest completed training and nutrition onboarding activities.
     *
     * @param scale - BodyScale from service
     */
    private void applyActivityDates(BodyScale scale, boolean withAnalysis, boolean isAnalysisEnabled) {
        // Runs only when the caller asked for analysis and the setting is on; otherwise the scale
        // keeps the dates the server sent.
        if (withAnalysis && isAnalysisEnabled) {
            // Both dates are cleared first, so a check with no completed activity ends with null
            // dates rather than the server values.
            scale.analysisDate = null;
            scale.updatedDate = null;
            String profileId = settings.getProfileId();
            List<ActivityEntry> analysisActivityes = api.getTrainingAiOnboardingActivity("created,updated,status", profileId, null).data;
            List<ActivityEntry> nutritionalActivityes = api.getNutritionAiOnboardingActivity(profileId, null).data;

            if (!EmptyChecks.isEmptyCollection(analysisActivityes)) {
                // Only the first entry is examined; if it is not completed, no date is set even
                // when a later entry is completed.
                ActivityEntry analysisActivity = analysisActivityes.get(0);

                if (analysisActivity != null && analysisActivity.isCompleted()) {
                    scale.analysisDate = analysisActivity.getLatestDate();
                }
            }
            if (!EmptyChecks.isEmptyCollection(nutritionalActivityes)) {
                ActivityEntry nutritionalActivity = nutritionalActivityes.get(0);

                if (nutritionalActivity != null && nutritionalActivity.isCompleted()) {
                    scale.updatedDate = nutritionalActivity.getLatestDate();
                }
            }
            // synced becomes true only when the server returned no analysis_activity for this
            // scale.
            scale.synced = scale.analysis_activity == null;
        }
    }

    /**
     * Returns an upload-appearance job only when the old profile has a bodycheckId and at least
     * one of water, fat_mass, muscle_mass, fat_visceral or body_mass_index differs; otherwise it
     * returns null, so callers must check for null. Changes to weight, height or per-limb muscles
     * alone yield null. oldProfile.appearance must be non-null.
     */
    public static BodycheckSyncJob createAppearanceChangeJob(UserProfile oldProfile, UserProfile newProfile, String profileId) {
        if (EmptyChecks.isEmptyString(oldProfile.appearance.bodycheckId)) {
            return null;
        }
        UserProfileAppearanceData oldAppearanceData = oldProfile.appearance;
        UserProfileAppearanceData currentAppearanceData = newProfile.appearance;
        boolean appearanceChanged = !Equality.objectsEqual(oldAppearanceData.water, currentAppearanceData.water) ||
                !Equality.objectsEqual(oldAppearanceData.fat_mass, currentAppearanceData.fat_mass) ||
                !Equality.objectsEqual(oldAppearanceData.muscle_mass, currentAppearanceData.muscle_mass) ||
                !Equality.objectsEqual(oldAppearanceData.fat_visceral, currentAppearanceData.fat_visceral) ||
                !Equality.objectsEqual(oldAppearanceData.body_mass_index, currentAppearanceData.body_mass_index);
        return appearanceChanged ? createParams(profileId).setMode(MODE_UPLOAD_APPEARANCE).setAppearanceData(currentAppearanceData).createJob() : null;
    }

    @Override
    protected ResultGuard<List<BodyScale>> createEvent() {
        BodycheckSyncTask task = new BodycheckSyncTask(page, eventId);
        task.mode = ((BodycheckSyncParams) jobParams).mode;
        return task;
    }

    @Override
    protected List<BodyScale> compute() {
        BodycheckSyncParams params = (BodycheckSyncParams) jobParams;
        @Mode
        int mode = params.mode;
        boolean isAnalysisEnabled = false;
        // The same field list serves the normal listing and the upload lookup; normal mode may
        // append the analysis body to it.
        String fields = "profile,created,_id,weight,free_fat_mass,fm_fat_mass,percentage_body_fat,skeletal_muscle_mass,total_body_water," +
                "health_score,leftArmFatMassRadar,rightArmFatMassRadar,trunkFatMassRadar,leftLegFatMassRadar,rightLegFatMassRadar," +
                "body_type_analysis_axis_x,body_type_analysis_axis_y,right_arm_lean_mass,left_arm_lean_mass,trunk_lean_mass,right_leg_lean_mass," +
                "left_leg_lean_mass,right_arm_fat_mass,left_arm_fat_mass,trunk_fat_mass,right_leg_fat_mass,left_leg_fat_mass,lean_mass,protein_mass," +
                "bacal_metabolic_rate,body_mass_index,muscle_mass_assessment,biological_age,smm_standardization,user_height," +
                "fat_mass_normal_range_lower_limit,fat_mass_normal_range_upper_limit,protein_normal_range_lower_limit," +
                "protein_normal_range_upper_limit,ecw_normal_range_lower_limit,ecw_normal_range_upper_limit,icw_range_lower,icw_range_upper";

        switch (mode) {
            case MODE_NORMAL: {
                isAnalysisEnabled = settings.isAnalysisEnabled();
                String expand = null;
                // The analysis activity is expanded only when the setting is on, so scales carry
                // analysis_activity and its body_str only then.
                if (isAnalysisEnabled) {
                    expand = "analysis_activity";
                    fields += ",analysis_activity.body_str";
                }
                List<BodyScale> scales = api.getBodycheckList(expand, fields).data;
                // With no checks, loadBodycheck is still called with a null scale, and the empty
                // or null list becomes the result.
                if (EmptyChecks.isEmptyCollection(scales)) {
                    authService.loadBodycheck(settings.getProfileId(), false, true, null, true);
                    return scales;
                }
                // Only the first returned check is passed on and given activity dates; the rest
                // are returned as the server sent them.
                BodyScale scale = scales.get(0);
                authService.loadBodycheck(settings.getProfileId(), false, true, scale, true);
                applyActivityDates(scale, params.withAnalysis, isAnalysisEnabled);
                return scales;
            }

            case MODE_QR_SCAN: {
                // qrData becomes the request body through ApiPatchUtils; the created check is
                // returned as a one-element list.
                BodyScale scale = api.createBodycheckFromQr(apiUtils.get().requestFromObject(params.qrData)).data;
                authService.loadBodycheck(settings.getProfileId(), false, false, scale, true);
                return Collections.singletonList(scale);
            }

            case MODE_UPLOAD_APPEARANCE: {
                List<BodyScale> lastBodyScales = api.getBodycheckLastItem(fields).data;
                // With no previous check there is nothing to copy, so nothing is uploaded and the
                // result is null.
                BodyScale scaleItem = !EmptyChecks.isEmptyCollection(lastBodyScales) ? lastBodyScales.get(0) : null;
                if (scaleItem == null) {
                    return null;
                }
                // Clearing _id and created sends the copy to createBodycheck without the old
                // check's identity and creation time.
                scaleItem._id = null;
                scaleItem.created = null;
                scaleItem.weight = scaleItem.weight == params.appearanceData.weight ? scaleItem.weight : params.appearanceData.weight;
                scaleItem.total_body_water = params.appearanceData.water;
                scaleItem.fm_fat_mass = params.appearanceData.fat_mass;
                scaleItem.skeletal_muscle_mass = params.appearanceData.muscle_mass;
                scaleItem.muscle_mass_assessment = (int) params.appearanceData.fat_visceral;
                // BMI comes from the appearance value if non-zero, else from the appearance
                // height, else from the check's user_height; otherwise the copied value stays.
                // Example: weight 80 and height 180 give 80 / 32400 * 10000 ≈ 24.7.
                if (params.appearanceData.body_mass_index != 0) {
                    scaleItem.body_mass_index = params.appearanceData.body_mass_index;
                } else if (params.appearanceData.height != 0) {
                    scaleItem.body_mass_index = scaleItem.weight / (params.appearanceData.height * params.appearanceData.height) * 10000;
                } else if (scaleItem.user_height != 0) {
                    scaleItem.body_mass_index = scaleItem.weight / (scaleItem.user_height * scaleItem.user_height) * 10000;
                }
                scaleItem.left_arm_lean_mass = params.appearanceData.left_arm_muscles;
                scaleItem.right_arm_lean_mass = params.appearanceData.right_arm_muscles;
                scaleItem.left_leg_lean_mass = params.appearanceData.left_leg_muscles;
                scaleItem.right_leg_lean_mass = params.appearanceData.right_leg_muscles;
                scaleItem.trunk_lean_mass = params.appearanceData.torso_muscles;
                scaleItem.profile = settings.getProfileId();

                BodyScale bodyScale = api.createBodycheck(apiUtils.get().requestFromObject(scaleItem)).data;
                authService.loadBodycheck(settings.getProfileId(), false, false, bodyScale, true);
            }
            // After the break, control reaches the final return null, so a successful upload also
            // yields a null result.
            break;

            case MODE_DELETE: {
                // country holds the id. The returned BodyScale only carries that id so receivers know
                // which check was removed.
                api.deleteBodycheck(params.country);
                authService.loadBodycheck();
                return Collections.singletonList(new BodyScale(params.country));
            }
        }
        // Reached by upload mode and by any mode value outside the four constants.
        return null;
    }

    /**
     * Source-retention IntDef: lint checks the constants at compile time, nothing checks them at
     * runtime, so other values end at compute's final return.
     */
    @IntDef({MODE_NORMAL, MODE_UPLOAD_APPEARANCE, MODE_DELETE, MODE_QR_SCAN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    private static final int MODE_NORMAL = 0;
    private static final int MODE_QR_SCAN = 1;
    private static final int MODE_UPLOAD_APPEARANCE = 2;
    private static final int MODE_DELETE = 3;
}
