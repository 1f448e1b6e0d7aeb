/*
 * Opens a link parsed from JSON in a custom-tab activity, then reads the outcome from that
 * activity's result Intent. openLink stores the back link and posts the launch to the UI thread.
 * extractLinkResult returns that back link for a non-OK result, or a value taken from the success
 * URL's query. release clears the activity and fragment, so a launch still queued finds no
 * activity and does nothing.
 */
package browser.link;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import de.tornevia.CustomTabMainActivity;

import app.links.ObjectLinks;

import app.util2.BuildConfigUtils;
import app.util2.EmptyChecks;

public class CustomTabLauncher {
    private Activity activity;
    private Fragment fragment;
    /**
     * Set by each successful openLink and returned for a non-OK tab result; it is null until then.
     */
    private String backLink;

    public CustomTabLauncher(Activity context, Fragment fragment) {
        this.activity = context;
        this.fragment = fragment;
    }

    /**
     * A parse exception, a null result or an empty link all end in the "Incorrect link" toast;
     * only the success path returns early.
     */
    public void openLink(String json, Gson gson) {
        try {
            ObjectLinks result = gson.fromJson(json, ObjectLinks.class);
            if (result != null && !EmptyChecks.isEmptyString(result.link)) {
                backLink = result.backLink;

                /*
                 Add a mobileBrowser parameter carrying the application id.
                  */
                String mobileBrowser = "&mobileBrowser=" + BuildConfigUtils.getString("APPLICATION_ID");
                // The parameter is appended with '&', so the link needs an existing query part to
                // stay well formed.
                result.link = result.link + mobileBrowser;

                activity.runOnUiThread(() -> openCustomTab(result));
                return;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Copied to a local so the posted toast uses the activity held now, even if release clears
        // the field later.
        final Activity toastActivity = activity;
        toastActivity.runOnUiThread(() ->
                Toast.makeText(toastActivity, "Incorrect link", Toast.LENGTH_LONG).show());
    }

    private void openCustomTab(ObjectLinks result) {
        // The activity may have finished, or been released, before the posted launch runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (fragment != null) {
            CustomTabMainActivity.launchFromFragment(fragment, result.link);
        } else {
            CustomTabMainActivity.launch(activity, result.link);
        }
    }

    /**
     * Tries to extract the good result from an Intent returned from a custom tab
     */
    public String extractLinkResult(int requestCode, int resultCode, Intent data, String successRoute) {
        // request code of the custom tab
        if (requestCode == 248) {
            if (resultCode != Activity.RESULT_OK) {
                return backLink;
            }

            String url = data.getStringExtra(CustomTabMainActivity.EXTRA_URL);
            // A URL is parsed further only if it starts with the app's own scheme and application
            // id and mentions successRoute.
            if (url != null
                    && url.startsWith("lftsqt://" + BuildConfigUtils.getString("APPLICATION_ID"))
                    && !EmptyChecks.isEmptyString(successRoute)
                    && url.contains(successRoute)) {
                Uri parse = Uri.parse(url);
                String query = parse.getQuery();
                // Example: with successRoute "token", the query "token=abc" passes the length
                // check (9 > 6) and returns "abc", while "token=" or "a=1&token=abc" return null.
                if (query != null && query.startsWith(successRoute + "=")
                        && query.length() > successRoute.length() + 1) {
                    return query.substring(successRoute.length() + 1);
                }
            }
        }
        return null;
    }

    public void release() {
        this.activity = null;
        this.fragment = null;
    }
}
