/*
 * AutoOnService over the configuration service's auto-on feature and value: whether it is on, as
 * the devices hold it (null while it can't be read). Setting it is supported unless the devices
 * lack the feature, and can be done while it is available; it is one setting of the pair, so there
 * is nothing to synchronise between the sides (not supported).
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.AutoOnService
import com.galvemex.mobileapps.application.AutoOnServiceObserver
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class AutoOnServiceImpl(configurationManager: ConfigurationManager) : AutoOnService() {
    private val scope = serviceScope("AutoOnService")

    private val observers = ObserverHub<AutoOnServiceObserver, Pair<Boolean?, CanExecuteState>>(
        scope,
        combine(configurationManager.autoOnState, configurationManager.autoOnFeatureState) { value, feature ->
            (value as? AsyncResult.Success)?.result to CanExecuteState(feature != FeatureState.NotSupported, feature == FeatureState.Available)
        }.distinctUntilChanged(),
    ) { observer, (isAutoOn, setCanExecute) -> observer.onStateChanged(isAutoOn, setCanExecute, CanExecuteState(false, false)) }

    override fun registerObserverAsync(observer: AutoOnServiceObserver) {
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: AutoOnServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }
}
