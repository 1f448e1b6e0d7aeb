/*
 * Gson-mapped project with its own ApplicationSettings and ProjectSettings. Each feature check
 * returns false while settings is null, and otherwise reads the matching flag from settings.
 * copySettingsFrom fills settings from a ProjectDetails, creating it first if needed, so the
 * checks give real answers after it runs.
 */
package app.config;

import de.lorletec.api.modelnoproguard.project.ProjectSettings;

import app.annotation.Alias;
import app.professional.ProfessionalItem;
import com.google.gson.annotations.SerializedName;

public class Project implements ProfessionalItem {
    @SerializedName("id")
    @Alias("id")
    public String id;
    @SerializedName("parent")
    @Alias("parent")
    public String parent;
    @SerializedName("sub_parent")
    public String sub_parent;
    @SerializedName("application_settings")
    public ApplicationSettings application_settings;
    @SerializedName("settings")
    public ProjectSettings settings;

    public boolean isFitpointEnabled() {
        if (settings == null) {
            return false;
        }
        return settings.enableFitpoint;
    }

    public boolean isOneTimeOfferEnabled() {
        if (settings == null) {
            return false;
        }
        return settings.enableOneTimeOffer;
    }

    /**
     * True when either the paid or the free variant flag is set.
     */
    public boolean isFnSubscriptionEnabled() {
        if (settings == null) {
            return false;
        }
        return settings.enableFNSubscription || settings.enableFNSubscriptionFree;
    }

    /**
     * Reads the same enableCountrySettings flag as isCountrySettingsEnabled, so the two always
     * agree.
     */
    public boolean isCountryAllowed() {
        if (settings == null) {
            return false;
        }
        return settings.enableCountrySettings;
    }

    /**
     * pd must not be null, because pd.settings is read directly. The settings object is created on
     * demand so that applySettings always has a target.
     */
    public void copySettingsFrom(ProjectDetails pd, String preference){
        if(this.settings == null) {
            this.settings = new ProjectSettings();
        }
        this.settings.applySettings(pd.settings, preference);
    }

    public boolean isBarmerEnabled() {
        if(settings == null)
            return false;
        return settings.enableBarmer;
    }

    public boolean isCountrySettingsEnabled() {
        if(settings == null)
            return false;
        return settings.enableCountrySettings;
    }
}
