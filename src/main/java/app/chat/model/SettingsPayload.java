/*
 * Request body that Gson writes as a settings object holding a failed list.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SettingsPayload {
    @SerializedName("settings")
    private FailedSettings settings;

    /**
     * Stores the given list in the nested holder without copying it, so later changes to that list
     * show up in the body.
     */
    public SettingsPayload(List<String> failed) {
        this.settings = new FailedSettings(failed);
    }

    private static class FailedSettings {
        @SerializedName("failed")
        public List<String> failed;
        public FailedSettings(List<String> failed) {
            this.failed = failed;
        }
    }
}
