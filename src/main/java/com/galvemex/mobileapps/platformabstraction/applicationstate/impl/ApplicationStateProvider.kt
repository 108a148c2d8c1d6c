/*
 * Adapts the SDK application-state provider to the platform-abstraction provider. Each registered
 * observer gets an SDK observer of its own that converts the state with toApplicationState; the
 * pair is kept so that unregistering finds the SDK observer again.
 */
package com.galvemex.mobileapps.platformabstraction.applicationstate.impl

import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationStateObserver
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider as BaseApplicationStateProvider
import com.galvemex.platformabstraction.applicationstate.ApplicationState as ApplicationStateSdk
import com.galvemex.platformabstraction.applicationstate.ApplicationStateObserver as ApplicationStateObserverSdk
import com.galvemex.platformabstraction.applicationstate.ApplicationStateProvider as ApplicationStateProviderSdk
import java.util.concurrent.ConcurrentHashMap

class ApplicationStateProvider(private val provider: ApplicationStateProviderSdk) : BaseApplicationStateProvider() {

    private val observers = ConcurrentHashMap<ApplicationStateObserver, ApplicationStateObserverSdk>()

    override fun getApplicationState(): ApplicationState = provider.applicationState.toApplicationState()

    override fun registerObserver(observer: ApplicationStateObserver) {
        val observerSdk = object : ApplicationStateObserverSdk {
            override fun onApplicationStateChanged(applicationState: ApplicationStateSdk) {
                observer.onApplicationStateChanged(applicationState.toApplicationState())
            }
        }
        observers[observer] = observerSdk
        provider.registerObserver(observerSdk)
    }

    override fun unregisterObserver(observer: ApplicationStateObserver) {
        observers.remove(observer)?.let { provider.unregisterObserver(it) }
    }
}
