/*
 * Whether the app holds the permissions of a use, as Android answers for the app's context.
 * Notifications are judged by whether they are enabled for the app, as PermissionFragmentBase does.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import javax.inject.Inject

class AndroidPermissionCheckHelper @Inject constructor(private val context: Context) : PermissionCheckHelper {
    override fun isPermissionGranted(permissionUse: PermissionUse): Boolean =
        permissionUse.permissions.all {
            if (it == Manifest.permission.POST_NOTIFICATIONS) {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        }
}
