// Stand-in for Google Play Core's InstallStateUpdatedListener (not served by Maven Central).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
