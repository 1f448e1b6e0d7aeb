package app.config;

import de.lorletec.api.modelnoproguard.project.SubProjectSettings;

import jf.c_2;

public class ProjectDetails {
    @c_2("id")
    public String id;
    @c_2("name")
    public String name;
    @c_2("livestream_project")
    public String livestream_project;
    @c_2("application_settings")
    public ApplicationSettings application_settings;
    /**
     * Unlike Project, this holds SubProjectSettings; Project.copySettingsFrom reads it from here.
     */
    @c_2("settings")
    public SubProjectSettings settings;
}
