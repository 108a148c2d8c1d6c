/*
 * Registers this package's services with the dependency container when configure is called:
 * DefaultInfoAccessPoint as the single shared instance behind InfoAccessPoint, and
 * DispatcherProviderFactory as a singleton of its own type.
 */
package com.galvemex.mobileapps.application

import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.impl.DefaultInfoAccessPoint
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar

class ProjectConfigurator : AbstractContainerConfigurator() {
    override fun configure(containerRegistrar: ContainerRegistrar) {
        containerRegistrar.registerSingleton(DefaultInfoAccessPoint::class.java, InfoAccessPoint::class.java)
        containerRegistrar.registerSingleton(DispatcherProviderFactory::class.java)
    }
}
