/*
 * Lets one object be a started health service and also its own properties and actions, since both
 * getters return itself.
 */
package com.galvemex.mobileapps.application.health

import com.galvemex.mobileapps.application.services.StartedService

/**
 * The started health service.
 */
interface StartedHealthService : HealthProperties, HealthActions, StartedService<HealthProperties, HealthActions> {
    override val properties: HealthProperties
        get() = this
    override val actions: HealthActions
        get() = this
}
