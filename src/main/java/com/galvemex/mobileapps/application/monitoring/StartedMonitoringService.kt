/*
 * Lets one object be a started monitoring service and also its own properties and actions, since
 * both getters return the object itself.
 */
package com.galvemex.mobileapps.application.monitoring

import com.galvemex.mobileapps.application.services.StartedService

/**
 * The started monitoring service. Combines [MonitoringProperties] and [MonitoringActions].
 */
interface StartedMonitoringService :
    MonitoringProperties,
    MonitoringActions,
    StartedService<MonitoringProperties, MonitoringActions> {
    override val properties: MonitoringProperties
        get() = this
    override val actions: MonitoringActions
        get() = this
}
