/*
 * The user's Stay connected choice: whether the app keeps the hearing devices connected in the
 * background. null while the user has not chosen yet (onboarding offers the choice only then).
 */
package com.galvemex.mobileapps.userinterface.settings.connection

import kotlinx.coroutines.flow.StateFlow

interface StayConnectedState {
    fun isStayConnectedEnabled(): StateFlow<Boolean?>

    fun setStayConnectedEnabled(enabled: Boolean?)
}
