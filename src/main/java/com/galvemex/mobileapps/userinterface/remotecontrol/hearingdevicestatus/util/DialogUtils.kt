/*
 * Helpers for the hearing device status dialogs.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

object DialogUtils {
    /** Whether a dialog added under this tag is still on screen (added and not being dismissed). */
    fun isDialogAlreadyOpen(activity: FragmentActivity, tag: String): Boolean =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.let { it.isAdded && !it.isRemoving } == true
}
