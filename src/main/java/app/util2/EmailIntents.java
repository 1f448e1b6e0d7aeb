/*
 * Lets the user pick an installed email app and opens that app's main screen, not a compose
 * screen. It asks the PackageManager which activities handle a bare mailto: link and turns each
 * package into a labeled launch intent. A single match is started directly, several are offered in
 * a system chooser, and no match does nothing; any failure is only logged.
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.config2.BiometricStrings;
import logging.Logger2;

public class EmailIntents {
    public static void openChooser(Activity act) {
        if (act == null)
            return;
        try {
            // Find every app that handles a bare mailto: link, then offer their launch intents
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            PackageManager pm = act.getPackageManager();
            List<ResolveInfo> resInfo = pm.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (!resInfo.isEmpty()) {
                List<LabeledIntent> intentList = new ArrayList<>();
                for (ResolveInfo info : resInfo) {
                    String packageName = info.activityInfo.packageName;
                    // The system fallback handler is not a real email app, so it is left out of
                    // the choices.
                    if (packageName.equals("com.android.fallback"))
                        continue;
                    // Packages with no launchable main activity return null here and are dropped.
                    Intent intent = pm.getLaunchIntentForPackage(packageName);
                    if (intent == null)
                        continue;
                    // Keeps the resolver's label and icon so the chooser shows each app by its own
                    // name.
                    LabeledIntent labeledIntent = new LabeledIntent(intent, packageName, info.loadLabel(pm), info.icon);
                    intentList.add(labeledIntent);
                }

                if (!intentList.isEmpty()) {
                    // The first app becomes the chooser's target; the rest are passed as
                    // EXTRA_INITIAL_INTENTS so they are listed beside it.
                    LabeledIntent mainIntent = intentList.remove(0);
                    // With exactly one app left, no chooser is shown and the app opens at once.
                    if (intentList.isEmpty())
                        act.startActivity(mainIntent);
                    else {
                        LabeledIntent[] rest = intentList.toArray(new LabeledIntent[0]);
                        Intent chooser = Intent.createChooser(mainIntent, act.getString(BiometricStrings.email_chooser_title));
                        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, rest);
                        act.startActivity(chooser);
                    }
                }
            }
        } catch (Throwable ignore) {
            Logger2.logError(ignore);
        }
    }
}
