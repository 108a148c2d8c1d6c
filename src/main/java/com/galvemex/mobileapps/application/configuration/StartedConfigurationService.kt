/*
 * A started configuration service that is its own properties and actions.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.application.services.StartedService

interface StartedConfigurationService :
    ConfigurationProperties,
    ConfigurationActions,
    StartedService<ConfigurationProperties, ConfigurationActions> {
    override val properties: ConfigurationProperties
        get() = this
    override val actions: ConfigurationActions
        get() = this
}
