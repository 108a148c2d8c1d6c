/*
 * What the app needs a runtime permission for, with the Android permissions that each use asks
 * for together on this SDK level: pairing scans for and connects to devices (before Android 12 a
 * Bluetooth scan needs fine location), connecting needs BLUETOOTH_CONNECT from Android 12 on
 * (nothing before), standard location the fine and coarse location, notifications
 * POST_NOTIFICATIONS (judged by whether notifications are enabled, on every level).
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import android.Manifest
import android.os.Build

enum class PermissionUse(val permissions: Array<String>) {
    PAIR(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    ),
    CONNECT(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
        else emptyArray()
    ),
    STANDARD_LOCATION(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)),
    POST_NOTIFICATIONS(arrayOf(Manifest.permission.POST_NOTIFICATIONS));

    /** True when any of the given permissions belongs to this use. */
    fun containsPermission(permissions: Set<String>) = this.permissions.any { it in permissions }
}
