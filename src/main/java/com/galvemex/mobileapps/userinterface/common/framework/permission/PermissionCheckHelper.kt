/*
 * Reads whether the permissions of a use are granted now (notifications: whether they are enabled
 * for the app).
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

interface PermissionCheckHelper {
    fun isPermissionGranted(permissionUse: PermissionUse): Boolean
    fun isNotificationPermissionGranted(): Boolean = isPermissionGranted(PermissionUse.POST_NOTIFICATIONS)
}
