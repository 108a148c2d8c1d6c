/*
 * Removes the app's notifications from the status bar, e.g. when the user forgets the devices
 * they were about.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

interface NotificationCanceller {
    fun cancelAll()
}

class NotificationCancellerImpl @Inject constructor(private val context: Context) : NotificationCanceller {
    override fun cancelAll() = NotificationManagerCompat.from(context).cancelAll()
}
