// Stand-in for Google Play Core's AppUpdateInfo (not served by Maven Central): what the store
// reports about the installed app.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    private final String packageName;
    private final int availableVersionCode;
    private final int updateAvailability;
    private final int installStatus;
    private final int updatePriority;
    private final Integer clientVersionStalenessDays;
    private final long bytesDownloaded;

    AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus,
                  int updatePriority, Integer clientVersionStalenessDays, long bytesDownloaded) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.updatePriority = updatePriority;
        this.clientVersionStalenessDays = clientVersionStalenessDays;
        this.bytesDownloaded = bytesDownloaded;
    }

    public String packageName() {
        return packageName;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }

    /** 1 not available, 2 available, 3 a developer-triggered update in progress. */
    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    public int updatePriority() {
        return updatePriority;
    }

    public Integer clientVersionStalenessDays() {
        return clientVersionStalenessDays;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    /** Type 0 flexible, 1 immediate; allowed only while an update is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == 2;
    }
}
