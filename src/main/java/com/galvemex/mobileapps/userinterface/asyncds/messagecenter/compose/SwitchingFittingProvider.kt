/*
 * The fitting provider that the screens use: the real one, or the demo one while demo mode is on.
 * The flows follow the current provider (switching with demo mode); requests go to the provider
 * current at the time of the call.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class SwitchingFittingProvider @Inject constructor(
    demoService: DemoService,
    @ServiceType(type = ServiceTypeValue.Real) private val realFittingProvider: FittingProvider,
    @ServiceType(type = ServiceTypeValue.Demo) private val demoFittingProvider: FittingProvider,
) : FittingProvider {
    /** The demo service tells a new observer the current mode at once, so this holds the right provider from the start */
    private val current: StateFlow<FittingProvider> = MutableStateFlow(realFittingProvider).also { current ->
        demoService.registerObserver(object : DemoServiceObserver() {
            override fun onDemoModeEnabledChanged(enabled: Boolean) {
                current.value = if (enabled) demoFittingProvider else realFittingProvider
            }
        })
    }

    override val fittings: StateFlow<List<FittingProvider.Fitting>> = current
        .flatMapLatest { it.fittings }
        .stateIn(GlobalScope, SharingStarted.Eagerly, current.value.fittings.value)

    override val syncErrors: Flow<FittingProvider.SyncError> = current.flatMapLatest { it.syncErrors }

    override val isSyncing: StateFlow<Boolean> = current
        .flatMapLatest { it.isSyncing }
        .stateIn(GlobalScope, SharingStarted.Eagerly, false)

    override fun requestSync() = current.value.requestSync()

    override fun requestMarkFittingAsRead(fittingId: String) = current.value.requestMarkFittingAsRead(fittingId)

    override suspend fun applyFitting(fittingId: String) = current.value.applyFitting(fittingId)
}
