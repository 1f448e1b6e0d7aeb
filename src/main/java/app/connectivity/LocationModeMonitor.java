/*
 * Turns location-mode changes into a stream of booleans. On subscribe it emits the checker's
 * current value, then registers a receiver for LocationManager.MODE_CHANGED_ACTION that re-reads
 * the checker on each broadcast. The receiver is unregistered when the subscription is cancelled.
 * The created stream then passes through n(), l0 and w0, the last two taking nt.a_2.e().
 */
package app.connectivity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class LocationModeMonitor {
    private final Context context;
    private final LocationStateChecker stateChecker;

    LocationModeMonitor(Context context, LocationStateChecker stateChecker) {
        this.context = context;
        this.stateChecker = stateChecker;
    }

    public ct.l_2<Boolean> observeLocationMode() {
        return ct.l_2.j(new ct.n_2<Boolean>() {
            @Override
            public void a(final ct.m_2<Boolean> emitter) {
                // Read and emitted before the receiver is registered, so the subscriber always
                // gets a value first, even if no broadcast ever arrives.
                final boolean initialValue = stateChecker.isLocationEnabled();

                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The broadcast's contents are ignored and the state is queried again, so
                        // a broadcast may emit the same value as before.
                        boolean value = stateChecker.isLocationEnabled();
                        emitter.onNext(value);
                    }
                };

                emitter.onNext(initialValue);
                context.registerReceiver(receiver, new IntentFilter(LocationManager.MODE_CHANGED_ACTION));

                // Unregisters through the same context that registered the receiver, so each
                // subscription removes its own receiver.
                emitter.d(new ft.c_2() {
                    @Override
                    public void cancel() {
                        context.unregisterReceiver(receiver);
                    }
                });
            }
        })
                .n()
                .l0(nt.a_2.e())
                .w0(nt.a_2.e());
    }
}
