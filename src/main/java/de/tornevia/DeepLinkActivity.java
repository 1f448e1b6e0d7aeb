/*
 * Receives the deep link and forwards its data string as EXTRA_URL to CustomTabMainActivity with
 * ACTION_REDIRECT. SINGLE_TOP and CLEAR_TOP let an existing instance handle it in onNewIntent. If
 * a fresh instance answers RESULT_CANCELED instead, the link is broadcast locally to the instance
 * that opened the tab. This activity then waits for ACTION_DESTROY before finishing.
 */
package de.tornevia;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.util2.BuildConfigUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DeepLinkActivity extends Activity {

    public static final String ACTION_REDIRECT = DeepLinkActivity.class.getSimpleName() + ".redirect";
    public static final String ACTION_DESTROY = DeepLinkActivity.class.getSimpleName() + ".destroy";

    private BroadcastReceiver destroyReceiver;

    /**
     * Redirect URI built from a fixed scheme and the APPLICATION_ID build value.
     */
    public static String buildDeepLink() {
        return "lftsqt://" + BuildConfigUtils.getString("APPLICATION_ID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every request code is handled alike, and a RESULT_OK result takes no action here.
        if(resultCode == RESULT_CANCELED) {
            // Es wird ein Broadcast mit der aktuellen URL losgeschickt
            // Diese Aktion wird in der CustomTabMainActivity verarbeitet
            // Dort wird ein neuer Intent erzeugt der im CustomTabMainActivity "onNewIntent"
            // verarbeitet wird.
            // Intent ist: Intent(this, CustomTabMainActivity.class);
            Intent i = new Intent(ACTION_REDIRECT);
            i.putExtra(CustomTabMainActivity.EXTRA_URL, getIntent().getDataString());
            LocalBroadcastManager.getInstance(this).sendBroadcast(i);

            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_DESTROY);

            destroyReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Finish activity wenn ein Broadcast
                    // aus der CustomTabMainActivity gesendet wird
                    finish();
                }
            };

            // Registered only after a canceled result, so destroyReceiver stays null otherwise.
            LocalBroadcastManager.getInstance(this).registerReceiver(destroyReceiver, filter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, CustomTabMainActivity.class);
        intent.setAction(ACTION_REDIRECT);
        intent.putExtra(CustomTabMainActivity.EXTRA_URL, getIntent().getDataString());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The result for this request comes back in onActivityResult.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(destroyReceiver);
        super.onDestroy();
    }
}
