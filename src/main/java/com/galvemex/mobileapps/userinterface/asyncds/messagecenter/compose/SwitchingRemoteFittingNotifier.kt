/*
 * The remote fitting notifier of the screens: the real one, or the demo one while demo mode is on
 * (read when a call is made).
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import androidx.lifecycle.Lifecycle
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class SwitchingRemoteFittingNotifier @Inject constructor(
    @ServiceType(type = ServiceTypeValue.Real) private val realRemoteFittingNotifier: RemoteFittingNotifier,
    @ServiceType(type = ServiceTypeValue.Demo) private val demoRemoteFittingNotifier: RemoteFittingNotifier,
    demoService: DemoService,
) : RemoteFittingNotifier {
    /** The demo service tells a new observer the current mode at once, so this is right from the start */
    @Volatile
    private var isDemoModeEnabled = false

    init {
        demoService.registerObserver(object : DemoServiceObserver() {
            override fun onDemoModeEnabledChanged(enabled: Boolean) {
                isDemoModeEnabled = enabled
            }
        })
    }

    private val current: RemoteFittingNotifier
        get() = if (isDemoModeEnabled) demoRemoteFittingNotifier else realRemoteFittingNotifier

    override suspend fun notifyOnNewRemoteFittings(onNewRemoteFittings: (() -> Unit)?) =
        current.notifyOnNewRemoteFittings(onNewRemoteFittings)

    override fun applyNewRemoteFittings(lifecycle: Lifecycle): Flow<Set<String>>? =
        current.applyNewRemoteFittings(lifecycle)
}
