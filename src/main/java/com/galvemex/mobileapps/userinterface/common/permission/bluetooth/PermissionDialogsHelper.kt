/*
 * The dialogs around a permission request: a rationale shown before the system request (its
 * callback runs when the user closes it, so the request follows), and a "permission missing"
 * dialog after a permanent denial that offers the app's system settings page.
 */
package com.galvemex.mobileapps.userinterface.common.permission.bluetooth

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.galvemex.mobileapps.userinterface.R

class PermissionDialogsHelper {

    fun showStandardLocationPermissionRationale(context: Context, activity: Activity?, closedCallback: () -> Unit) =
        showRationale(context, activity, R.string.location_permission_title, R.string.location_permission_rationale, closedCallback)

    fun showMissingStandardLocationPermissionDialog(context: Context, activity: Activity?) =
        showMissingPermission(context, activity, R.string.location_permission_missing)

    fun showNotificationPermissionRationale(context: Context, activity: Activity?, closedCallback: () -> Unit) =
        showRationale(context, activity, R.string.notification_permission_title, R.string.notification_permission_rationale, closedCallback)

    fun showMissingNotificationPermissionDialog(context: Context, activity: Activity?) =
        showMissingPermission(context, activity, R.string.notification_permission_missing)

    // Without an activity (the fragment is detached) there is nothing to show the dialog on.
    private fun showRationale(context: Context, activity: Activity?, title: Int, message: Int, closedCallback: () -> Unit) {
        if (activity == null) return
        AlertDialog.Builder(activity)
            .setTitle(context.getString(title))
            .setMessage(context.getString(message))
            .setPositiveButton(R.string.all_ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { closedCallback() }
            .show()
    }

    private fun showMissingPermission(context: Context, activity: Activity?, message: Int) {
        if (activity == null) return
        AlertDialog.Builder(activity)
            .setMessage(context.getString(message))
            .setPositiveButton(R.string.settings_title) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                )
            }
            .setNegativeButton(R.string.all_close, null)
            .show()
    }
}
