/*
 * A service that has been started: its properties and actions, and the call that stops it.
 */
package com.galvemex.mobileapps.application.services

interface StartedService<PROPERTIES, ACTIONS> {
    val properties: PROPERTIES
    val actions: ACTIONS

    suspend fun stop()
}
