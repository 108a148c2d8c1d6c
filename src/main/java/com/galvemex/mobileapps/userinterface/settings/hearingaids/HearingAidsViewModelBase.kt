/*
 * Builds the list of device buttons for hearing aid settings, where each button's click emits a
 * navigation event to a fixed destination. Feature flows from the configuration manager and
 * FilterHDFeatures decide whether each optional button appears. buttonsFlow combines them into one
 * ordered list, shared as a StateFlow in viewModelScope. Subclasses can fill the adjustments slot
 * by overriding adjustmentsButtonFlow.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.util.flowIf
import com.galvemex.mobileapps.application.util.getSideRelatedValue
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButton
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButtonType
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.FeatureState
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn

open class HearingAidsViewModelBase @Inject constructor(
    private val analyticsLogger: AnalyticsLogger,
    configurationManager: ConfigurationManager,
    filterHDFeatures: FilterHDFeatures,
) : HearingAidsViewModel(), BluetoothConnectRequestProvider {

    /**
     * Each button is created once per view model, and its click lambda routes through this
     * instance's emitEvent.
     */
    private val tapControlButton = navigationButton(DeviceButtonType.TAP_CONTROL, R.id.navigation_tap_control)
    private val bluetoothStreamingButton =
        navigationButton(DeviceButtonType.STREAMING_BLUETOOTH, R.id.navigation_bluetooth_streaming)
    private val autoOnButton = navigationButton(DeviceButtonType.AUTO_ON, R.id.navigation_auto_on)
    private val bluetoothButton = navigationButton(DeviceButtonType.BLUETOOTH, R.id.navigation_wide_band)
    private val connectionManagementButton =
        navigationButton(DeviceButtonType.CONNECTION_MANAGEMENT, R.id.navigation_connection_management)

    /**
     * Unlike the other buttons, this one also logs an analytics event after requesting navigation.
     */
    private val hdFinderButton = DeviceButton(
        type = DeviceButtonType.HD_FINDER,
        onClick = {
            navigateTo(R.id.navigation_hd_finder)
            analyticsLogger.logEvent(Event.hdFinderSelected, null)
        },
    )
    private val devicesButton = navigationButton(DeviceButtonType.DEVICES, R.id.navigation_my_devices)

    /**
     * Emitting null keeps this slot out of the list, because the combined result drops null
     * entries.
     */
    protected open val adjustmentsButtonFlow: Flow<DeviceButton?> = flowOf(null)

    /**
     * Emits true first and then follows the auto-on feature state once the one-value flow
     * completes. The button therefore counts as supported before the configuration reports, and
     * combine is not held back waiting on this source.
     */
    private val isAutoOnSupportedFlow = flowOf(true).onCompletion {
        emitAll(configurationManager.autoOnFeatureState.map { it != FeatureState.NotSupported })
    }

    /**
     * Has no seed value, so the combined list cannot update until this flow first emits.
     */
    private val hasAdaptiveBluetoothFlow = configurationManager.adaptiveBandwidthFeatureState
        .map { it != FeatureState.NotSupported }

    /**
     * Seeded with true like the auto-on flow, then true when either side is anything but
     * NotSupported. For example, LEFT NotSupported with RIGHT supported still gives true.
     */
    private val hasTapControlFlow = flowOf(true).onCompletion {
        emitAll(
            configurationManager.doubleTapActionFeatureStates
                .map { featureStates ->
                    featureStates.getSideRelatedValue(Side.LEFT) != FeatureState.NotSupported ||
                            featureStates.getSideRelatedValue(Side.RIGHT) != FeatureState.NotSupported
                },
        )
    }

    /**
     * Null availability values are dropped, so the combined list stays at its empty initial value
     * until availability is known.
     */
    private val showHDFinderFlow = filterHDFeatures.isFindMyHDsFeatureAvailable.filterNotNull()

    /**
     * Built lazily so the subclass override of adjustmentsButtonFlow is read after the subclass
     * has initialized it, not during base construction. combine emits only after every source has
     * emitted once, and list order sets button order. A null stay-connected availability counts as
     * false. WhileSubscribed stops the upstream when no one collects and restarts it for the next
     * subscriber.
     */
    override val buttonsFlow: StateFlow<ImmutableList<DeviceButton>> by lazy {
        combine(
            listOf(
                tapControlButton.flowIf(hasTapControlFlow),
                flowOf(bluetoothStreamingButton),
                autoOnButton.flowIf(
                    condition = isAutoOnSupportedFlow,
                ),
                bluetoothButton.flowIf(hasAdaptiveBluetoothFlow),
                adjustmentsButtonFlow,
                hdFinderButton.flowIf(
                    condition = showHDFinderFlow,
                ),
                connectionManagementButton.flowIf(
                    condition = filterHDFeatures.isStayConnectedFeatureAvailable.map { it == true },
                ),
                flowOf(devicesButton),
            ),
        ) { buttons -> buttons.filterNotNull().toPersistentList() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = persistentListOf(),
            )
    }

    /**
     * Helper for buttons whose only action is navigating to actionId.
     */
    private fun navigationButton(deviceButtonType: DeviceButtonType, actionId: Int) =
        DeviceButton(deviceButtonType, onClick = { navigateTo(actionId) })

    /**
     * Emits the navigation event; the screen carries it out.
     */
    private fun navigateTo(actionId: Int): Unit =
        emitEvent(NavigationEvent.Navigate(actionId))

    /**
     * Nothing to register, because all state comes from flows collected through buttonsFlow.
     */
    override fun registerObservers() {}

    override fun unregisterObservers() {}
}
