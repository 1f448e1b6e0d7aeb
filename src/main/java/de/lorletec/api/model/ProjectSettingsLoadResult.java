package de.lorletec.api.model;

import app.config.Project;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import java.util.Set;

public class ProjectSettingsLoadResult {

    private static final String TAG = "DBG.ProjectSettingsLoadResult";
    private static final boolean DEBUG = false;

    /** not well structured! -> better use {@link #hasChanges(String)}! */
    public Set<String> changedFields;

    /** not well structured! -> better use {@link #hasChangesUser(String)}!
     *  Special list to compare changes from user. */
    public Set<String> changedFieldsUser;


    // ---- Project related (be)
    public Project project;
    /**
     * All flags default to false, meaning no change until set explicitly.
     */
    public boolean changedHealthPoints, changedFitPoints, changedShopVisibility, changedShopProjects, changedShopOpenPayments, changedPoi, selectPoiAtLogin;

    public boolean changedMembershipEnabled, changedLivestreams, changedEsolution, changedMembershipFees;

    public AdResult adResult;
    public MediaSimple introduction_at_first_checkin, introduction_at_every_checkin, introduction_at_first_login;

    public String subproject;

    public String itunes_url, google_play_url;

    // ---- app related
    public boolean  pendingUpdateUserData, pendingUpdateCustomization, pendingUpdateUser;
    public String poiSubProject;
    public boolean singleGym;

    /** Returns whether {@link #changedFields} contains the given field name. */
    public boolean hasChanges(String fieldName) {
        // A null set counts as no change. Example: hasChanges("poi") with changedFields null
        // returns false.
        return changedFields != null && changedFields.contains(fieldName);
    }


    /** Returns whether {@link #changedFieldsUser} contains the given field name. */
    public boolean hasChangesUser(String fieldName) {
        // This reads the separate user set, not changedFields. A null set returns false.
        return changedFieldsUser != null && changedFieldsUser.contains(fieldName);
    }

    /**
     * These booleans are independent of changedFields; setting one does not add a name to the set.
     */
    public boolean hasProListChanges;
    public boolean hasRalveVexChanges;
    public boolean hasGlobalMusicChanges;
    public boolean hasHCChanges;
    public boolean hasProCurrentChanges;
    public boolean hasProPromoChanges;
    public boolean hasProSubscriptionChanges;
    public boolean hasProjectChanges;
    public boolean hasIsApprovedChanges;
}
