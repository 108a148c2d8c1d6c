/*
 * Reports whether the device's location services are on, asks the user to turn them on, and tells
 * observers when that state changes. isEnabled reads the system location mode. enable posts work
 * to the main thread that asks Google Play services to check high-accuracy location settings; when
 * the user can resolve the gap, it shows the system dialog on the current activity using request
 * code LOCATION_CODE. All observers share one broadcast receiver. It is registered when the first
 * observer is added and unregistered when the last one is removed, so calls to registerObserver
 * and unregisterObserver must be paired.
 */
package com.galvemex.mobileapps.platformabstraction.location;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider;
import com.galvemex.mobileapps.platformabstraction.LocationServicesObserver;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import java.util.ArrayList;
import java.util.List;

public final class LocationServicesManager extends com.galvemex.mobileapps.platformabstraction.LocationServicesManager {

    private Context context;
    private ActivityProvider activityProvider;
    private BroadcastReceiver receiver;
    private PlatformLogger platformLogger;
    /**
     * Shared by the receiver callback and the register methods; whether it is empty decides
     * whether the receiver is currently registered.
     */
    private List<LocationServicesObserver> observers = new ArrayList<>();

    /**
     * Request code passed to startResolutionForResult, so the activity's result callback can
     * recognise the dialog's outcome.
     */
    public static final int LOCATION_CODE = 1;

    public LocationServicesManager(Context context, ActivityProvider activityProvider, PlatformLogger platformLogger) {
        this.context = context;
        this.activityProvider = activityProvider;
        this.platformLogger = platformLogger;
    }

    public boolean isNeeded() {
        // True only below Android 12 (API 31); from that level on, the manager reports location
        // services as not needed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
    }

    public boolean isEnabled() {

        try {
            // Any mode other than off counts as enabled, for example a battery-saving mode.
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;

        } catch (Settings.SettingNotFoundException e) {
            platformLogger.log(
                    com.galvemex.mobileapps.platformabstraction.LogLevel.ERROR,
                    "LocationServicesManager:  Failed to determine if location services are enabled: " + e.getMessage()
            );
            e.printStackTrace();
            // A missing setting is reported as disabled instead of being passed to the caller.
            return false;
        }
    }

    public void enable() {
        // The settings check and its dialog always start on the main thread, whichever thread
        // calls enable.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new EnableLocationServicesRunnable());
    }

    public void registerObserver(LocationServicesObserver observer) {

        // The receiver is registered only when the count goes from zero to one. Adding the same
        // observer twice stores it twice, and it is then notified twice.
        if (observers.size() == 0) {
            addListenerToLocationSettingChanges();
        }

        observers.add(observer);
    }

    public void unregisterObserver(LocationServicesObserver observer) {
        // Only unregister the receiver when the last registered observer goes away
        if (observers.remove(observer) && observers.size() == 0) {
            // receiver is non-null here, because it was assigned when this first observer of the
            // current run was added.
            context.unregisterReceiver(receiver);
        }
    }

    private final class EnableLocationServicesRunnable implements Runnable {
        @Override
        public void run() {

            // The activity is read when the runnable runs, not when enable was called. It scopes
            // the failure listener to that activity's lifecycle and hosts the resolution dialog.
            final Activity activity = activityProvider.getCurrentActivity();

            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            SettingsClient client = LocationServices.getSettingsClient(context);
            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

            // Only failure is handled: when the settings already satisfy the request, nothing
            // further happens and no observer is told.
            task.addOnFailureListener(activity, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Failures that cannot be resolved are logged and dropped.
                    if (!(e instanceof ResolvableApiException)) {
                        platformLogger.log(
                                com.galvemex.mobileapps.platformabstraction.LogLevel.ERROR,
                                "LocationServicesManager:  Failed to enable location: " + e.getMessage()
                        );
                        return;
                    }

                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // A resolvable exception with any other status code is ignored without
                    // logging.
                    if (resolvable.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            resolvable.startResolutionForResult(activity, LOCATION_CODE);
                        } catch (IntentSender.SendIntentException e1) {
                            platformLogger.log(
                                    com.galvemex.mobileapps.platformabstraction.LogLevel.ERROR,
                                    "LocationServicesManager:  Failed to enable location: " + e1.getMessage()
                            );
                            e1.printStackTrace();
                        }
                    }
                }
            });

        }
    }

    private void addListenerToLocationSettingChanges() {
        // A new receiver replaces the old reference. This runs only when the list is empty, which
        // is after the previous receiver was unregistered.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every matching broadcast re-reads isEnabled, so each observer receives the
                // current state instead of a change flag.
                if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                    for (final LocationServicesObserver observer : observers) {
                        observer.onEnabledStateChanged(isEnabled());
                    }
                }
            }
        };

        context.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }
}
