package app.config2;

import de.lorletec.api.model.ProjectSettingsLoadResult;

/**
 * Callback for project settings result
 */
public interface ProjectSettingsCallback {
    /**
     * Single abstract method, so a lambda can implement this callback.
     */
    void onProjectSettingsLoaded(ProjectSettingsLoadResult result);
}
