package de.lorletec.api.modelnoproguard.project;

import static app.util2.EmptyChecks.isEmptyString;

import app.annotation.Alias;
import app.config.DeepLinkTargets;
import app.util2.ReflectUtils;

import androidx.annotation.Keep;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import com.google.gson.annotations.SerializedName;

public class ProjectSettings extends SubProjectSettings implements Cloneable {

    @SerializedName("enableCountrySettings")
    public boolean enableCountrySettings;

    @SerializedName("enableMusicPlaylists")
    public boolean enableMusicPlaylists;

    @SerializedName("logo")
    public MediaSimple logo;


    @SerializedName("web-base-url")
    public String webBaseUrl;

    @SerializedName("web-routes")
    public DeepLinkTargets webRoutes;


    /**
     * These titles are transient and have no key annotation, unlike the mapped fields above.
     */
    @Keep
    transient public String trainingCatTitle;
    @Keep
    transient public String nutritionCatTitle;

    /**
     * @return a shallow copy of these settings
     */
    @Override
    public ProjectSettings clone() {
        // The copy is shallow, so logo and webRoutes are shared. Changing either in place affects
        // both objects.
        try {
            return (ProjectSettings) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public void applySettings(SubProjectSettings project, String projectKey) {
        // Copy the fields marked with Alias from the given settings
        ReflectUtils.copyAnnotatedFields(this, project, Alias.class);

        // With a non-empty key, enableFenbevia keeps whatever value the copy set.
        if (isEmptyString(projectKey)) {
            // explicity reset to false.
            this.enableFenbevia = false;
        }
    }
}
