/*
 * Keeps one shared BluetoothStateManager, built lazily by whichever of getInstance, initLegacy or
 * initWith runs first, and every later call reuses that object. Each path uses double-checked
 * locking: it reads the volatile instance field without the lock, then checks again while holding
 * lockObject. The deprecated constructor loads settings from the private "new_prefs" file, and the
 * public one from a supplied SharedPreferences. isEnabled reports the public enabled field.
 */
package app.bluetooth2;

import android.content.Context;
import android.content.SharedPreferences;

import app.callback.Toggleable;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public class BluetoothStateManager implements Toggleable {

    /**
     * Volatile so that a thread which sees a non-null value without taking the lock also sees
     * every write the constructor made.
     */
    private static volatile BluetoothStateManager instance;
    private static final Object lockObject;

    private Provider<OkHttpClient> httpClientProvider;
    public boolean enabled;

    @Deprecated
    private BluetoothStateManager(Context context) {
        loadPreferences(context, context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE));
    }

    public static void warmUp() {

    }

    /**
     * The context is used only by the call that creates the instance, and later calls ignore it.
     * An instance created here has no HTTP client provider.
     */
    public static BluetoothStateManager getInstance(Context context) {
        BluetoothStateManager manager = instance;
        if (manager != null) {
            return manager;
        }
        synchronized (lockObject) {
            manager = instance;
            if (manager == null) {
                BluetoothStateManager newManager = new BluetoothStateManager(context);
                instance = newManager;
                manager = newManager;
            }
        }
        return manager;
    }   static {
        // The static initializer runs when the class is initialized, before any of its static
        // methods, so the lock exists before its first use.
        lockObject = new Object();
    }

    @Deprecated
    public static void initLegacy(Context context) {
        if (instance == null) {
            synchronized (lockObject) {
                if (instance == null) {
                    instance = new BluetoothStateManager(context);
                    return;
                }
            }
        }
        // Reached when an instance already existed, including one created by another thread
        // between the two null checks. Only then is BLUETOOTH_ENABLED (default false) passed to
        // it, and a newly created instance skips this.
        SharedPreferences sharedPrefs = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
        instance.setBluetoothEnabled(sharedPrefs.getBoolean("BLUETOOTH_ENABLED", false));
    }

    /**
     * Calling this constructor directly gives an object that is not stored in instance.
     */
    public BluetoothStateManager(Context context, Provider<OkHttpClient> httpClientProvider, SharedPreferences prefs) {
        this.httpClientProvider = httpClientProvider;
        loadPreferences(context, prefs);
    }

    /**
     * Does nothing once any instance exists, so a provider and prefs passed after that are
     * dropped.
     */
    public static void initWith(Context context, Provider<OkHttpClient> httpClientProvider, SharedPreferences prefs) {
        if (instance != null) {
            return;
        }
        synchronized (lockObject) {
            if (instance == null) {
                instance = new BluetoothStateManager(context, httpClientProvider, prefs);
            }
        }
    }

    private void loadPreferences(Context context, SharedPreferences prefs) {
    }

    public void setBluetoothEnabled(boolean enabled) {
    }

    @Override
    public void activate() {

    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void deactivate() {

    }
}
