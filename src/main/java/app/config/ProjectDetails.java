/*
 * Gson-mapped project details whose settings are typed as SubProjectSettings.
 * Project.copySettingsFrom passes these settings, together with a preference string, into a
 * Project's ProjectSettings.
 */
package app.config;

import de.lorletec.api.modelnoproguard.project.SubProjectSettings;

import com.google.gson.annotations.SerializedName;

public class ProjectDetails {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("livestream_project")
    public String livestream_project;
    @SerializedName("application_settings")
    public ApplicationSettings application_settings;
    @SerializedName("settings")
    public SubProjectSettings settings;
}
