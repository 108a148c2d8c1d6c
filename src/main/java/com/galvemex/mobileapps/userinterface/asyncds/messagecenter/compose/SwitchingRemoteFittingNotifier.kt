/*
 * The remote fitting notifier of the screens: the real one, or the demo one while demo mode is on
 * (read when a call is made).
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import androidx.lifecycle.Lifecycle
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow

@Singleton
class SwitchingRemoteFittingNotifier @Inject constructor(
    @ServiceType(type = ServiceTypeValue.Real) private val realRemoteFittingNotifier: RemoteFittingNotifier,
    @ServiceType(type = ServiceTypeValue.Demo) private val demoRemoteFittingNotifier: RemoteFittingNotifier,
    demoService: DemoService,
) : RemoteFittingNotifier {
    private val isDemoModeEnabled = demoService.isDemoModeEnabledStateFlow(GlobalScope)

    private val current: RemoteFittingNotifier
        get() = if (isDemoModeEnabled.value) demoRemoteFittingNotifier else realRemoteFittingNotifier

    override suspend fun notifyOnNewRemoteFittings(onNewRemoteFittings: (() -> Unit)?) =
        current.notifyOnNewRemoteFittings(onNewRemoteFittings)

    override fun applyNewRemoteFittings(lifecycle: Lifecycle): Flow<Set<String>>? =
        current.applyNewRemoteFittings(lifecycle)
}
