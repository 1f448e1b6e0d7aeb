/*
 * Opens a URL in a custom tab and turns the way the user comes back into an activity result for
 * the caller, which starts it with request code 248. Coming back without a redirect finishes with
 * RESULT_CANCELED on the next onResume. A deep link routed by DeepLinkActivity arrives in one of
 * two ways. It can come as an ACTION_REDIRECT new intent. If that intent started a fresh instance
 * instead, it comes as a local broadcast, which this activity turns into an ACTION_REFRESH intent
 * to itself. Both paths end in RESULT_OK, with the intent, carrying EXTRA_URL, as data.
 */
package de.tornevia;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.di.Injector;
import app.callback.UserSettings2;
import de.aiFitness.R;
import app.util2.BitmapUtils;
import app.util2.BuildConfigUtils;
import app.util2.DrawableUtils;
import app.util2.EmptyChecks;
import app.util2.ViewTints;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CustomTabMainActivity extends Activity {
    public static final String EXTRA_URL = CustomTabMainActivity.class.getSimpleName() + ".url";
    public static final String ACTION_REFRESH = CustomTabMainActivity.class.getSimpleName() + ".refresh";
    /**
     * Injected only when the CUSTOM_APP build flag is true; when it is null, the toolbar color
     * falls back to a color resource.
     */
    UserSettings2 settings;
    /**
     * False once the tab is launched. The first onResume sets it, so only a later resume, after
     * the tab was left, finishes the activity.
     */
    private boolean paused;
    private BroadcastReceiver refreshReceiver;

    private void finishWithResult(int result, Intent data) {
        // Unregistered first, so no further redirect broadcast reaches this instance.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);

        // Without data, only the result code is set.
        if(data != null) {
            this.setResult(result, data);
        } else {
            this.setResult(result);
        }

        this.finish();
    }

    public static void launch(Activity activity, String url) {
        Intent intent = new Intent(activity, CustomTabMainActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Results come back to the caller with request code 248.
        activity.startActivityForResult(intent, 248);
    }

    public static void launchFromFragment(Fragment fragment, String url) {
        Intent intent = new Intent(fragment.getContext(), CustomTabMainActivity.class);
        intent.putExtra(EXTRA_URL, url);
        fragment.startActivityForResult(intent, 248);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and only in builds whose CUSTOM_APP flag is true.
        if(BuildConfigUtils.getBoolean("CUSTOM_APP")) {
            Injector.injectActivity(this);
        }

        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();

        // A redirect that created a new instance, rather than reaching an existing one through
        // onNewIntent, is answered with RESULT_CANCELED at once. DeepLinkActivity then broadcasts
        // the redirect so the instance that opened the tab can handle it. This instance registers
        // no receiver.
        if(DeepLinkActivity.ACTION_REDIRECT.equals(action)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // Answers a redirect broadcast by starting itself with ACTION_REFRESH. SINGLE_TOP and
        // CLEAR_TOP bring this instance to the top, so the intent arrives in onNewIntent with the
        // URL.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intent refreshIntent = new Intent(CustomTabMainActivity.this, CustomTabMainActivity.class);
                refreshIntent.setAction(ACTION_REFRESH);
                refreshIntent.putExtra(EXTRA_URL, intent.getStringExtra(EXTRA_URL));
                refreshIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                CustomTabMainActivity.this.startActivity(refreshIntent);
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(DeepLinkActivity.ACTION_REDIRECT);
        // Registered before the re-creation check, so a re-created instance still receives
        // redirects.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter);

        // On re-creation the tab is already open, so it is not opened again.
        if(savedInstanceState != null) {
            return;
        }

        String url = getIntent().getStringExtra(EXTRA_URL);

        // Without a URL there is nothing to open, so the caller gets RESULT_CANCELED.
        if(EmptyChecks.isEmptyString(url)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        Uri uri = Uri.parse(url);

        // Create custom tabs
        Drawable navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_close);
        // The close icon is tinted and turned into a bitmap, which is passed to the tab builder
        // through setIcon.
        ViewTints.tintDrawableWithRes(navigationIcon, R.color.primary_text_inverse, this);

        Bitmap bitmap = BitmapUtils.drawableToBitmap(navigationIcon, navigationIcon.getIntrinsicWidth(), 0);

        int color = settings != null ? settings.getThemeStyle().getToolbarColor()
                : ContextCompat.getColor(this, DrawableUtils.getColorId(this, "default_toolbar_color"));

        // Create intent
        CustomTabHelper.CustomTabsIntentBuilder builder = new CustomTabHelper.CustomTabsIntentBuilder(this, uri).setIcon(bitmap).setToolbarColor(color);
        builder.launch();

        paused = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if(ACTION_REFRESH.equals(intent.getAction())) {
            // Die DeepLinkActivity wird per Broadcast beendet
            // und diese Activity mit RESULT_OK geschlossen
            Intent broadcast = new Intent(DeepLinkActivity.ACTION_DESTROY);
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);

            // The refresh intent is returned as result data, so the caller reads the deep link
            // from EXTRA_URL.
            finishWithResult(RESULT_OK, intent);
        } else if(DeepLinkActivity.ACTION_REDIRECT.equals(intent.getAction())){
            // Weiterleitung aus der DeepLinkActivity: Activity mit RESULT_OK beenden
            finishWithResult(RESULT_OK, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Wird die Activity erneut fortgesetzt, wird sie mit RESULT_CANCELED beendet
        if(paused) {
            finishWithResult(RESULT_CANCELED, null);
        }

        paused = true;
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned early, before the receiver was created.
        if(refreshReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }
}
