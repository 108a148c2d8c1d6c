/*
 * Reads Bluetooth state and Bluetooth and location permissions from the Android Context and
 * combines them with the foreground flag into an AnalyticsAppState. Every value is queried when
 * called, so each state reflects that moment.
 */
package com.galvemex.mobilesdk.services.connection.internal.extensions

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.galvemex.mobilesdk.services.connection.internal.AnalyticsAppState
import com.galvemex.mobilesdk.services.connection.internal.LocationServicePermission

internal fun Context.isBluetoothEnabled(): Boolean {
    // The safe cast and null-safe chain return false when the service or adapter is unavailable.
    return (getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
        ?.adapter
        ?.isEnabled == true
}

internal fun Context.isBluetoothPermissionAllowed(): Boolean {
    // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12 (S), so
    // older versions count as granted. Both must be granted here.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        listOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        ).map { checkSelfPermission(it) }
            .all { it == PackageManager.PERMISSION_GRANTED }
    } else {
        true
    }
}

internal fun Context.getLocationServicePermission(): LocationServicePermission {
    val coarsePermission = checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    val finePermission = checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    val backgroundPermission = checkSelfPermission(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED

    return when {
        // Either coarse or fine location is enough. Without both, the result is NOT_ALLOWED even
        // if background is granted, because this branch is checked first.
        !coarsePermission && !finePermission -> LocationServicePermission.NOT_ALLOWED
        // Example: fine granted but background denied gives ALLOWED_ON_FOREGROUND_ONLY.
        !backgroundPermission -> LocationServicePermission.ALLOWED_ON_FOREGROUND_ONLY
        else -> LocationServicePermission.ALLOWED
    }
}

internal fun Context.getAppState(isAppInForeground: Boolean): AnalyticsAppState = AnalyticsAppState(
    id = 0L,
    isAppInForeground = isAppInForeground,
    isBluetoothEnabled = isBluetoothEnabled(),
    isBluetoothPermissionGranted = isBluetoothPermissionAllowed(),
    locationPermission = getLocationServicePermission()
)
