/*
 * Registers this device's Firebase messaging token with the fx service once Insights is
 * activated, so the end user gets the Insights push notifications. A token that Firebase can't
 * give, or a registration the service refuses (FxService logs that one), leaves the device
 * unregistered until the next call.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.patientinsights.fx.FxService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class InsightsActivationNotificationRegistererBase(
    private val fxService: FxService,
    private val platformLogger: PlatformLogger,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun registerFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result else null
            if (token == null) {
                platformLogger.log(LogLevel.WARNING, "No Firebase token to register for Insights notifications: ${task.exception?.message}")
            } else {
                scope.launch { fxService.registerForNotifications(token) }
            }
        }
    }
}
