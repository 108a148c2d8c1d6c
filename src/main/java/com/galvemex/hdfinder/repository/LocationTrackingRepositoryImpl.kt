/*
 * Reads the phone's location from Android's LocationManager. Requested updates come from every
 * enabled provider on the main looper; a fix replaces the held one only when it is not older, so a
 * late fix of a slower provider cannot move the location back in time. The current location is the
 * newest of the held fix and each provider's last known fix. Without location permission there are
 * no updates and no current location. The location setting is read again on each
 * MODE_CHANGED broadcast while the flow is collected.
 */
package com.galvemex.hdfinder.repository

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import com.galvemex.hdfinder.data.LocationInfo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

@Singleton
class LocationTrackingRepositoryImpl @Inject constructor(
    private val context: Context,
    private val locationManager: LocationManager,
) : LocationTrackingRepository {
    private val deviceLocation = MutableStateFlow<LocationInfo?>(null)
    override val deviceLocationFlow: StateFlow<LocationInfo?> = deviceLocation.asStateFlow()

    private val listener = LocationListenerCompat { location ->
        deviceLocation.update { newest(it, location.toLocationInfo()) }
    }

    override val globalLocationEnabledFlow: Flow<Boolean> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(LocationManagerCompat.isLocationEnabled(locationManager))
            }
        }
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(LocationManager.MODE_CHANGED_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        send(LocationManagerCompat.isLocationEnabled(locationManager))
        awaitClose { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged()

    // Requesting again with the same listener replaces the earlier request of each provider.
    @SuppressLint("MissingPermission")
    override fun requestDeviceLocationUpdates() {
        try {
            locationManager.getProviders(true).forEach { provider ->
                locationManager.requestLocationUpdates(
                    provider,
                    UPDATE_INTERVAL_MILLIS,
                    0f,
                    listener,
                    Looper.getMainLooper(),
                )
            }
        } catch (e: SecurityException) {
            // No location permission: nothing is delivered.
        }
    }

    override fun removeDeviceLocationUpdates() {
        locationManager.removeUpdates(listener)
    }

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocationInfo(): LocationInfo? = try {
        locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it)?.toLocationInfo() }
            .fold(deviceLocation.value, ::newest)
    } catch (e: SecurityException) {
        null
    }

    private fun newest(held: LocationInfo?, candidate: LocationInfo): LocationInfo =
        if (held == null || candidate.timestamp >= held.timestamp) candidate else held

    private fun Location.toLocationInfo() = LocationInfo(latitude, longitude, time)

    private companion object {
        const val UPDATE_INTERVAL_MILLIS = 10_000L
    }
}
