/*
 * Turns an app component, found by class name within the context's package, on or off through
 * PackageManager, and skips the write when the stored setting already matches. c reads the current
 * setting through a, folds it to a boolean through b, and calls setComponentEnabledSetting only
 * when that boolean differs from the request. Any exception along the way is logged and not
 * rethrown.
 */
package androidx.work.impl.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.Logger;

public class PackageManagerHelper {

    private static final String a = Logger.tagWithPrefix("PackageManagerHelper");

    /** Get the component state from the component class name **/
    private static int a(Context context, String name) {
        PackageManager pm = context.getPackageManager();
        ComponentName componentName = new ComponentName(context, name);
        int state = pm.getComponentEnabledSetting(componentName);
        return state;
    }

    /**
     * Returns isEnabled only for COMPONENT_ENABLED_STATE_DEFAULT, true for ENABLED, and false for
     * every other state, such as DISABLED or DISABLED_USER.
     */
    private static boolean b(int state, boolean isEnabled) {
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            return isEnabled;
        }
        if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Sets the component state based on whether it is enabled
     */
    public static void c(Context context, Class<?> klazz, boolean enabled) {
        try {
            int state = a(context, klazz.getName());
            // The false fallback counts a component still at its manifest default as disabled, so
            // asking to enable it always writes ENABLED, even when the manifest already enables
            // it.
            boolean isEnabled = b(state, false);
            if (enabled == isEnabled) {
                Logger.get().debug(a,"Skipping component enablement for " + klazz.getName());
                return;
            }
            PackageManager pm = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, klazz.getName());
            int newState = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            // DONT_KILL_APP keeps the running process alive while the setting changes.
            pm.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
            Logger.get()
                    .debug(a,klazz.getName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception exception) {
            Logger.get().error(a, (klazz.getName() + "could not be " + (enabled ? "enabled" : "disabled")), exception);
        }
    }

}
