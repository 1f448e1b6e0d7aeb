package app.chat.model;

import java.util.List;

public class SettingsPayload {
    @jf.c_2("settings")
    private FailedSettings settings;

    /**
     * The list is stored by reference, so later changes to it appear in the payload.
     */
    public SettingsPayload(List<String> failed) {
        this.settings = new FailedSettings(failed);
    }

    private static class FailedSettings {
        @jf.c_2("failed")
        public List<String> failed;
        public FailedSettings(List<String> failed) {
            this.failed = failed;
        }
    }
}
