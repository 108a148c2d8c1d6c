/*
 * Stand-in for the platform-abstraction SDK library (not available here): told each new state of
 * the app by an ApplicationStateProvider.
 */
package com.galvemex.platformabstraction.applicationstate

interface ApplicationStateObserver {
    fun onApplicationStateChanged(applicationState: ApplicationState)
}
