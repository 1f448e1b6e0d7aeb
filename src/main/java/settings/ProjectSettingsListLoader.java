/*
 * Typed ResultGuard for a list of ContentItem that passes its message straight to the base
 * constructor.
 */
package settings;

import app.config.ContentItem;
import app.message.ResultGuard;

import java.util.List;

public class ProjectSettingsListLoader extends ResultGuard<List<ContentItem>> {
    public ProjectSettingsListLoader(String message) {
        super(message);
    }
}
