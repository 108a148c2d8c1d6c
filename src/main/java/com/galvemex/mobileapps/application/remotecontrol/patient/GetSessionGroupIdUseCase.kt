/*
 * Gives the session group id of the fitting in the connected devices.
 */
package com.galvemex.mobileapps.application.remotecontrol.patient

interface GetSessionGroupIdUseCase {
    suspend fun getSessionGroupID(): Long?
}
