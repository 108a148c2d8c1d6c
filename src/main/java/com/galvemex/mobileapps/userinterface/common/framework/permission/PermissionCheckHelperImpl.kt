/*
 * Checks permissions against the package manager; notifications by whether they are enabled for
 * the app, as PermissionFragmentBase does.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PermissionCheckHelperImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : PermissionCheckHelper {
    /**
     * A use is granted only when all of its permissions are; CONNECT before Android 12 has none,
     * so all over the empty array makes it granted.
     */
    override fun isPermissionGranted(permissionUse: PermissionUse) = permissionUse.permissions.all {
        if (it == Manifest.permission.POST_NOTIFICATIONS) {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            // Any other permission counts only as PERMISSION_GRANTED; a denied or never-requested
            // one makes the whole use false.
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
