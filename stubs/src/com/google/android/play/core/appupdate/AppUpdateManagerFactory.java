// Stand-in for Google Play Core's AppUpdateManagerFactory (not served by Maven Central): the
// manager it makes reports the installed version as the newest one.
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        final Context app = context.getApplicationContext();
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                int versionCode = 0;
                try {
                    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                    versionCode = info.versionCode;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // UPDATE_NOT_AVAILABLE (1), nothing downloaded (install status 0), no update type allowed.
                return Tasks.forResult(new AppUpdateInfo(app.getPackageName(), versionCode, 1, 0, 0, null, 0L));
            }

            // Listeners are dropped, so no install state update ever reaches them.
            @Override
            public void registerListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public Task<Void> completeUpdate() {
                return Tasks.forException(new IllegalStateException("No downloaded update to install"));
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo,
                                                    ActivityResultLauncher<IntentSenderRequest> launcher,
                                                    AppUpdateOptions options) {
                // Info from this manager has availability 1, so this gives false and never uses
                // the launcher, whereas Play Core launches the update flow.
                return appUpdateInfo.isUpdateTypeAllowed(options.appUpdateType());
            }
        };
    }
}
