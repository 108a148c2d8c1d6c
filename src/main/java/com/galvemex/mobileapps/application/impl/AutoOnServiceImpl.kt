/*
 * AutoOnService over the configuration service's auto-on feature. The devices let auto on be set
 * but not read, so whether it is on is unknown (null). Setting it is supported unless the devices
 * lack the feature, and can be done while it is available; it is one setting of the pair, so there
 * is nothing to synchronise between the sides (not supported).
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.AutoOnService
import com.galvemex.mobileapps.application.AutoOnServiceObserver
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobilesdk.services.common.FeatureState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AutoOnServiceImpl(configurationManager: ConfigurationManager) : AutoOnService() {
    private val scope = serviceScope("AutoOnService")

    private val observers = ObserverHub<AutoOnServiceObserver, CanExecuteState>(
        scope,
        configurationManager.autoOnFeatureState.map { CanExecuteState(it != FeatureState.NotSupported, it == FeatureState.Available) }
            .distinctUntilChanged(),
    ) { observer, setCanExecute -> observer.onStateChanged(null, setCanExecute, CanExecuteState(false, false)) }

    override fun registerObserverAsync(observer: AutoOnServiceObserver) {
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: AutoOnServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }
}
