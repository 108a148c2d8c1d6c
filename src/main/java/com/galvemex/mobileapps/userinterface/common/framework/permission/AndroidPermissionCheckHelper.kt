/*
 * Whether the app holds the permissions of a use, as Android answers for the app's context.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

class AndroidPermissionCheckHelper @Inject constructor(private val context: Context) : PermissionCheckHelper {
    override fun isPermissionGranted(permissionUse: PermissionUse): Boolean =
        permissionUse.permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
