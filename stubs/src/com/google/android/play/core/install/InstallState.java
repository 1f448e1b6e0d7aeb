// Stand-in for Google Play Core's InstallState (not served by Maven Central): the state of a
// download or install the store reports.
package com.google.android.play.core.install;

public class InstallState {

    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    /** 1 pending, 2 downloading, 11 downloaded, others finished or failed. */
    public int installStatus() {
        return installStatus;
    }
}
