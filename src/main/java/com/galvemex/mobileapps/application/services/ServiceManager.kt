/*
 * Gives access to one service of the app while it is started: flows that start it for as long as
 * they are collected, and blocks of actions run while it is started.
 */
package com.galvemex.mobileapps.application.services

import kotlinx.coroutines.flow.Flow

interface ServiceManager<PROPERTIES, ACTIONS> {
    /** A flow of the service's properties that keeps the service started while it is collected */
    fun <T> serviceStartingFlow(getFlow: PROPERTIES.() -> Flow<T>): Flow<T>

    /** Runs the actions with the started service and returns their result */
    suspend fun <T> whileStarted(performActions: suspend ACTIONS.() -> T): T
}
