/*
 * Turns hearing-instrument connection, mic attenuation and volume state into UI-ready flows for
 * the left, right and combined volume sliders and for their split/join toggle, and sends user
 * actions back to the remote control manager. Service callbacks are bridged into flows and
 * combined with remote-control and stored split state. The derived flows feed each other:
 * connection state feeds mic attenuation, and mic attenuation feeds every slider. The action
 * handlers launch coroutines in the injected scope and read the current `.value` of the state
 * flows, so they act on whatever state was last combined.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager

import com.galvemex.mobileapps.application.AvailableSidesObserver
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.storage.VolumeControlStorage
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationSide
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationState
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.Slider
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SplitJoin
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.SideRelatedPair
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Built through Factory, so the caller supplies the scope that backs every shared state flow and
 * every launched action.
 */
class VolumeControlSliderManager @AssistedInject constructor(
    private val platformLogger: PlatformLogger,
    private val connectionService: ConnectionService,
    private val remoteControlManager: RemoteControlManager,
    private val volumeControlStorage: VolumeControlStorage,
    @Assisted private val coroutineScope: CoroutineScope
) {
    private val TAG = javaClass.simpleName

    /**
     * Cold flow: each collector registers its own observer and unregisters it when collection
     * ends. trySendBlocking suspends the callback thread while the channel is full, so side
     * updates are not dropped. Registration is async, so nothing is emitted until the service
     * first calls back, and splitJoin's combine waits until then.
     */
    val availableSides: Flow<Sides> = callbackFlow {
        val observer = object : AvailableSidesObserver() {
            override fun onAvailableSidesChanged(sides: Sides) {
                trySendBlocking(sides)
            }
        }

        connectionService.registerAvailableSidesObserverAsync(observer)
        awaitClose { connectionService.unregisterAvailableSidesObserverAsync(observer) }
    }

    /**
     * Shared so that the one connection observer serves the mic attenuation, split/join and slider
     * flows. Its initial value has both sides null, so everything derived from it treats both
     * sides as not connected until the first callback. connectCanExecute is ignored.
     */
    private val connectedSidesFlow: StateFlow<ConnectedSidesState> = callbackFlow {
        val observer = object : HiConnectionObserver() {
            override fun onConnectionStateChanged(
                leftConnectionState: ConnectionState?,
                rightConnectionState: ConnectionState?,
                connectCanExecute: Boolean
            ) {
                trySendBlocking(ConnectedSidesState(leftConnectionState, rightConnectionState))
            }
        }

        connectionService.registerHiConnectionObserverAsync(observer)
        awaitClose { connectionService.unregisterHiConnectionObserverAsync(observer) }
    }.stateInWhileSubscribed(coroutineScope, ConnectedSidesState(null, null))

    /**
     * A null side means no state has been reported yet for it. Only CONNECTED counts as connected
     * anywhere in this class.
     */
    data class ConnectedSidesState(
        val leftConnectionState: ConnectionState?,
        val rightConnectionState: ConnectionState?
    )

    /**
     * Missing per-side states count as not attenuated. Each side is available only when the global
     * availability flag is set and that side is connected. "Both" is available when either side is
     * connected, so with only left connected the combined mute button still works.
     */
    var micAttenuationStateFlow = combine(
        remoteControlManager.micAttenuationStates,
        remoteControlManager.micAttenuationAvailabilityState,
        connectedSidesFlow
    ) { micAttenuationStates, micAttenuationStateAvailable, connectedSides ->
        val leftMicAttenuationState = micAttenuationStates.left ?: false
        val rightMicAttenuationState = micAttenuationStates.right ?: false
        // True only when both sides are attenuated. For example, left true and right null gives
        // false, so the combined button shows as not attenuated.
        val bothMicAttenuationState = leftMicAttenuationState && rightMicAttenuationState

        MicAttenuationState(
            left = MicAttenuationSide(
                isAttenuated = leftMicAttenuationState,
                isAvailable = micAttenuationStateAvailable && connectedSides.leftConnectionState == ConnectionState.CONNECTED
            ),
            right = MicAttenuationSide(
                isAttenuated = rightMicAttenuationState,
                isAvailable = micAttenuationStateAvailable && connectedSides.rightConnectionState == ConnectionState.CONNECTED
            ),
            both = MicAttenuationSide(
                isAttenuated = bothMicAttenuationState,
                isAvailable = micAttenuationStateAvailable && (connectedSides.leftConnectionState == ConnectionState.CONNECTED || connectedSides.rightConnectionState == ConnectionState.CONNECTED)
            )
        )
    }.stateInWhileSubscribed(coroutineScope, MicAttenuationState())

    /**
     * The checks run in a fixed order, and the first one that fails decides the result. Fewer than
     * two available sides wins over connection state, which wins over a range mismatch. The stored
     * split flag is used only when all three checks pass.
     */
    val splitJoin = combine(
        volumeControlStorage.isSliderSplitFlow(),
        availableSides,
        remoteControlManager.volumeControlRange,
        connectedSidesFlow
    ) { isSliderSplitFromDb, availableSides, volumeRange, connectedSides ->
        val sidesHaveTheSameVolumeRange = volumeRange.left == volumeRange.right
        val twoSidesConnected = connectedSides.rightConnectionState == ConnectionState.CONNECTED && connectedSides.leftConnectionState == ConnectionState.CONNECTED

        // A single-side setup always reports not split, with no toggle.
        if (availableSides != Sides.BOTH) {
            return@combine SplitJoin(false, false)
        }

        // Both sides exist but at least one is not connected, so the sliders are shown split and
        // the third argument is false.
        if (!twoSidesConnected) {
            return@combine SplitJoin(true, true, false)
        }

        // Sides with different volume ranges cannot share one slider, so split is forced and no
        // click handler is attached.
        if (!sidesHaveTheSameVolumeRange) {
            return@combine SplitJoin(true, false)
        }
        // Only this branch passes a click handler, so toggling is possible only with two connected
        // sides that share one range.
        SplitJoin(
            isSliderSplitFromDb,
            true,
            true,
            { onSplitJoinClicked() }
        )
    }.stateInWhileSubscribed(coroutineScope, SplitJoin())

    /**
     * Fallbacks used when a side has reported no value or range yet.
     */
    object DefaultSliderValues {
        val defaultSliderValue: Float = 0f
        val defaultSliderRange: ClosedFloatingPointRange<Float> = 0.0f..10.0f
    }

    /**
     * Example: if the left value is null, the slider shows 0 within 0..10 and is unavailable. If
     * the left mic is attenuated, the slider stays available but is disabled.
     */
    private val leftSlider = combine(
        remoteControlManager.volumeControlValue,
        remoteControlManager.volumeControlRange,
        remoteControlManager.volumeControlAvailable,
        micAttenuationStateFlow
    ) { volumeControlValue, volumeControlRange, volumeControlAvailable, micAttenuationState ->
        Slider(
            value = volumeControlValue.left?.toFloat()
                ?: DefaultSliderValues.defaultSliderValue,
            oldValue = volumeControlValue.left?.toFloat() ?: DefaultSliderValues.defaultSliderValue,
            range = volumeControlRange.left?.let { it.min.toFloat()..it.max.toFloat() }
                ?: DefaultSliderValues.defaultSliderRange,
            isEnabled = !micAttenuationState.left.isAttenuated,
            isAvailable = volumeControlAvailable && volumeControlValue.left != null,
            side = ActionSide.LEFT
        )
    }

    private val rightSlider = combine(
        remoteControlManager.volumeControlValue,
        remoteControlManager.volumeControlRange,
        remoteControlManager.volumeControlAvailable,
        micAttenuationStateFlow
    ) { volumeControlValue, volumeControlRange, volumeControlAvailable, micAttenuationState ->
        Slider(
            value = volumeControlValue.right?.toFloat()
                ?: DefaultSliderValues.defaultSliderValue,
            oldValue = volumeControlValue.right?.toFloat()
                ?: DefaultSliderValues.defaultSliderValue,
            range = volumeControlRange.right?.let { it.min.toFloat()..it.max.toFloat() }
                ?: DefaultSliderValues.defaultSliderRange,
            isEnabled = !micAttenuationState.right.isAttenuated,
            isAvailable = volumeControlAvailable && volumeControlValue.right != null,
            side = ActionSide.RIGHT
        )
    }

    /**
     * Value and range come from the left side and fall back to the right side, so a right-only
     * device still gets real numbers. Unlike the per-side sliders, availability does not check for
     * a null value. The slider is disabled if either side is attenuated.
     */
    private val bothSlider = combine(
        remoteControlManager.volumeControlValue,
        remoteControlManager.volumeControlRange,
        remoteControlManager.volumeControlAvailable,
        micAttenuationStateFlow
    ) { volumeControlValue, volumeControlRange, volumeControlAvailable, micAttenuationState ->
        Slider(
            value = volumeControlValue.left?.toFloat() ?: volumeControlValue.right?.toFloat()
            ?: DefaultSliderValues.defaultSliderValue,
            oldValue = volumeControlValue.left?.toFloat()
                ?: volumeControlValue.right?.toFloat() ?: DefaultSliderValues.defaultSliderValue,
            range = volumeControlRange.left?.let { it.min.toFloat()..it.max.toFloat() }
                ?: (volumeControlRange.right?.let { it.min.toFloat()..it.max.toFloat() }
                    ?: DefaultSliderValues.defaultSliderRange),
            isEnabled = !micAttenuationState.left.isAttenuated && !micAttenuationState.right.isAttenuated,
            isAvailable = volumeControlAvailable,
            side = ActionSide.BOTH
        )
    }

    /**
     * combine emits only after every slider has produced a value. Until then, subscribers see the
     * initial state, where every slider is disabled and unavailable.
     */
    val slidersFlow = combine(leftSlider, rightSlider, bothSlider) {
        left, right, both ->
        VolumeSlidersState(leftSlider = left, rightSlider = right, bothSlider = both)
    }.stateInWhileSubscribed(
        coroutineScope, VolumeSlidersState(
            leftSlider = Slider(
                value = DefaultSliderValues.defaultSliderValue,
                oldValue = DefaultSliderValues.defaultSliderValue,
                range = DefaultSliderValues.defaultSliderRange,
                isEnabled = false,
                isAvailable = false,
                side = ActionSide.LEFT
            ),
            rightSlider = Slider(
                value = DefaultSliderValues.defaultSliderValue,
                oldValue = DefaultSliderValues.defaultSliderValue,
                range = DefaultSliderValues.defaultSliderRange,
                isEnabled = false,
                isAvailable = false,
                side = ActionSide.RIGHT
            ),
            bothSlider = Slider(
                value = DefaultSliderValues.defaultSliderValue,
                oldValue = DefaultSliderValues.defaultSliderValue,
                range = DefaultSliderValues.defaultSliderRange,
                isEnabled = false,
                isAvailable = false,
                side = ActionSide.BOTH
            )
        )
    )

    /**
     * Each press sends the opposite of the current attenuation. For BOTH, the flag is true only
     * when both sides are muted, so a mixed state (left muted, right not) sends true and mutes
     * both.
     */
    fun onAttenuateButtonClicked(actionSide: ActionSide) {
        coroutineScope.launchCatching {
            remoteControlManager.whileStarted { val actions = this
                when (actionSide) {
                    ActionSide.LEFT -> actions.setMuteState(
                        !micAttenuationStateFlow.value.left.isAttenuated,
                        Side.LEFT
                    )
                    ActionSide.RIGHT -> actions.setMuteState(
                        !micAttenuationStateFlow.value.right.isAttenuated,
                        Side.RIGHT
                    )
                    ActionSide.BOTH -> actions.setMuteState(!micAttenuationStateFlow.value.both.isAttenuated)
                }
            }
        }
    }

    /**
     * roundToInt rounds ties upward, so 4.5 becomes 5. toByte keeps only the low 8 bits, so a
     * result above 127 wraps, for example 200 becomes -56. The byte is widened to Double for the
     * actions.
     */
    fun setSliderValue(actionSide: ActionSide, newValue: Float) {
        val newVolume: Byte = newValue.roundToInt().toByte()

        coroutineScope.launchCatching {
            remoteControlManager.whileStarted { val actions = this
                when (actionSide) {
                    ActionSide.LEFT -> actions.setVolumeLeft(newVolume.toDouble())
                    ActionSide.RIGHT -> actions.setVolumeRight(newVolume.toDouble())
                    // The same value goes to both sides in a single paired call instead of two
                    // separate writes.
                    ActionSide.BOTH -> {
                        val sidePairValue = SideRelatedPair(
                            left = newVolume.toDouble(),
                            right = newVolume.toDouble()
                        )
                        actions.setVolume(sidePairValue)
                    }
                }
            }
        }
    }

    /**
     * Suspends until each slider flow has emitted once, which needs every upstream remote-control
     * flow to have produced a value. The computed minimum is used only in the log message. The
     * device-side alignment is done by syncVolumeToLowest.
     */
    private suspend fun syncToLowestVolumeLevel() {
        val leftSliderValue = leftSlider.first().currentValue
        val rightSliderValue = rightSlider.first().currentValue

        val newValue = min(leftSliderValue.roundToInt(), rightSliderValue.roundToInt()).toByte()

        platformLogger.log(
            LogLevel.VERBOSE,
            "$TAG: Executing syncToLowestVolumeLevel, volume=$newValue"
        )
        // Volume sync and the mute update run as two separate whileStarted blocks in this order.
        // The mute value is read from the state flow when the second block runs.
        remoteControlManager.whileStarted { val actions = this
            actions.syncVolumeToLowest()
        }
        remoteControlManager.whileStarted { val actions = this
            actions.setMuteState(
                micAttenuationStateFlow.value.isOneSideAttenuated
            )
        }
    }

    /**
     * The split flag is read before the inverted value is saved, so isCurrentlySplit describes the
     * state before the click. Only a join, going from split to joined, syncs the volume; a split
     * leaves both volumes as they are. This handler is reachable from the UI only through the
     * callback passed in splitJoin.
     */
    internal fun onSplitJoinClicked() {
        coroutineScope.launchCatching {
            val isCurrentlySplit = splitJoin.value.isSplit
            volumeControlStorage.saveIsSliderSplit(!isCurrentlySplit)
            if (isCurrentlySplit) {
                syncToLowestVolumeLevel()
            }
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * The caller's scope is the only assisted argument; all other dependencies are injected.
         */
        fun create(coroutineScope: CoroutineScope): VolumeControlSliderManager
    }
}
