/*
 * Tells whether any service of the app is started at the moment (any ServiceManagerImpl holds a
 * started service).
 */
package com.galvemex.mobileapps.application.services

import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class StartedServicesUseCase @Inject constructor() {
    operator fun invoke(): StateFlow<Boolean> = ServiceManagerImpl.anyServiceStarted
}
