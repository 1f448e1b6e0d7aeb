/*
 * Tracks the device location for a fragment through the fused location provider, driven by the
 * fragment's lifecycle. The constructor sends the last known location once and builds a repeating
 * request. On each resume, the location settings are checked; if they pass, one current fix is
 * fetched and periodic updates then start. Pause stops the updates, destroy drops every reference,
 * and a cancelled settings dialog reported through onActivityResult stops all later settings
 * checks.
 */
package app.location.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

@SuppressLint({"MissingPermission", "LogNotTimber"})
public class FragmentLocationTracker
{
    private FragmentActivity activity;

    private LocationConsumer listener;

    private FusedLocationProviderClient locationClient;

    private LocationCallback locationCallback;

    private LocationRequest locationRequest;

    private CancellationTokenSource cancellationSource;

    // Set only by onActivityResult and never cleared, so once the dialog is declined, later
    // resumes neither fetch a fix nor start updates.
    private boolean settingsDeclined;

    public FragmentLocationTracker(Fragment fragment, FragmentActivity activity, LocationConsumer listener)
    {
        this.activity = activity;
        this.listener = listener;

        locationClient = LocationServices.getFusedLocationProviderClient(activity);

        // This is the only place the consumer gets false; the checks drop the result if release
        // ran or the activity began finishing before the task completed.
        locationClient
                .getLastLocation()
                .addOnSuccessListener(this.activity, new OnSuccessListener<Location>()
                {
                    @Override
                    public void onSuccess(Location location)
                    {
                        if(FragmentLocationTracker.this.activity == null || locationClient == null)
                            return;

                        if(FragmentLocationTracker.this.activity.isFinishing())
                            return;

                        if(location != null && FragmentLocationTracker.this.listener != null)
                            FragmentLocationTracker.this.listener.onLocationReceived(location, false);
                    }
                });

        // Updates are requested every 10 * 1000 = 10000 ms, but may arrive as often as every 1000
        // ms when the provider has them sooner.
        LocationRequest.Builder builder = new LocationRequest.Builder(10 * 1000).setMinUpdateIntervalMillis(1 * 1000).setPriority(100);

        locationRequest = builder.build();

        // Events are ignored once the tracker is released; resume is ignored while the activity is finishing.
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (LifecycleOwner source, Lifecycle.Event event) ->
        {
            // A null activity means release has already run, so every later event, ON_DESTROY
            // included, is ignored.
            if(this.activity == null)
                return;

            else if (event == Lifecycle.Event.ON_PAUSE)
                removeLocationUpdates();

            else if (event == Lifecycle.Event.ON_RESUME && !this.activity.isFinishing())
                checkLocationSettings();

            else if (event == Lifecycle.Event.ON_DESTROY)
                release();
        });
    }

    private void checkLocationSettings()
    {
        if(settingsDeclined)
            return;

        // The settings check uses the same request that the updates will use, so success means
        // that request can be served.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().setAlwaysShow(true).addLocationRequest(locationRequest);

        LocationServices.getSettingsClient(activity)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>()
                {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse)
                    {
                        if(activity != null && !activity.isFinishing())
                            getCurrentLocation();
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener()
                {
                    @Override
                    public void onFailure(Exception e)
                    {
                        if(activity == null || activity.isFinishing())
                            return;

                        // A resolvable failure opens the system dialog under request code 253,
                        // whose result the host must pass to onActivityResult; any other failure,
                        // or a failed launch, is ignored and nothing is requested.
                        if (e instanceof ResolvableApiException) try
                        {
                            ((ResolvableApiException) e).startResolutionForResult(activity, 253);
                        }
                        catch (IntentSender.SendIntentException ignore) {}
                    }
                });
    }

    // Only a cancelled result for code 253 changes state; any other code or result leaves the flag
    // as it was.
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The user declined the location settings dialog
        if (requestCode == 253 && resultCode == Activity.RESULT_CANCELED)
            settingsDeclined = true;
    }

    private void createCallback()
    {
        // Builds a callback only when none exists, and each update forwards the batch's last
        // location with true.
        if (locationCallback == null) locationCallback = new LocationCallback()
        {
            @Override
            public void onLocationResult(LocationResult locationResult)
            {
                if(listener != null)
                    listener.onLocationReceived(locationResult.getLastLocation(), true);
            }
        };
    }

    private void getCurrentLocation()
    {
        if(locationClient == null)
            return;

        // Cancels a fix still pending from an earlier resume, so only the newest request can reach
        // its success handler.
        if(cancellationSource != null)
            cancellationSource.cancel();

        cancellationSource = new CancellationTokenSource();

        locationClient
                .getCurrentLocation(100, cancellationSource.getToken())
                .addOnSuccessListener(activity, new OnSuccessListener<Location>()
                {
                    @Override
                    public void onSuccess(Location location)
                    {
                        if (activity != null && !activity.isFinishing())
                        {
                            // Cleared before delivery so a later call does not cancel a token
                            // whose task has already finished.
                            cancellationSource = null;

                            if (location != null && listener != null)
                                listener.onLocationReceived(location, true);

                            // Updates start after the one-shot fix succeeds even when that fix is
                            // null; a failed fix has no listener, so updates never start.
                            requestLocationUpdates();
                        }
                    }
                });
    }

    protected void removeLocationUpdates()
    {
        if (locationClient != null && locationCallback != null)
        {
            locationClient.removeLocationUpdates(locationCallback);
            // Nulling the callback is what lets requestLocationUpdates register again on the next
            // resume, since it returns early while one is set.
            locationCallback = null;
        }
    }

    private void release()
    {
        listener = null;

        // Cancelling here stops a pending fix from reaching requestLocationUpdates after the
        // tracker is gone.
        if(cancellationSource != null)
        {
            cancellationSource.cancel();
            cancellationSource = null;
        }

        locationRequest = null;
        locationCallback = null;
        activity = null;
        locationClient = null;
    }

    private void requestLocationUpdates()
    {
        // A non-null callback means updates are already registered, so a second fix does not add a
        // duplicate registration.
        if (locationClient == null || locationCallback != null)
            return;

        createCallback();

        // The main looper is passed so callbacks run on the main thread.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    public interface LocationConsumer
    {
        /**
         * updatedCoordinates is false only for the cached last known location sent at construction
         * and true for fresh fixes and periodic updates.
         */
        void onLocationReceived(Location location, boolean updatedCoordinates);
    }
}
