/*
 * Typed ResultGuard for a ProjectSettingsLoadResult that passes its message straight to the base
 * constructor.
 */
package settings;

import app.message.ResultGuard;

import de.lorletec.api.model.ProjectSettingsLoadResult;

public class ProjectSettingsLoader extends ResultGuard<ProjectSettingsLoadResult> {
    public ProjectSettingsLoader(String message) {
        super (message);
    }
}
