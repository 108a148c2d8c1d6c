/*
 * MicAttenuationService over the remote control's mute states. A side's result is its mute state,
 * BOTH the state the sides share (or the one side's), null while they differ. A side can be set
 * when mute is available and the side has a state; BOTH when any side has one. The sides can be
 * synchronised when both have states and they differ.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.MicAttenuationService
import com.galvemex.mobileapps.application.MicAttenuationServiceObserver
import com.galvemex.mobileapps.application.NotificationType
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.SideRelatedPair
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MicAttenuationServiceImpl(private val remoteControlManager: RemoteControlManager) : MicAttenuationService() {
    internal data class State(
        val left: Boolean?,
        val right: Boolean?,
        val both: Boolean?,
        val enableCanExecute: CanExecuteActionSideCollection,
        val syncCanExecute: CanExecuteState,
    )

    private val scope = serviceScope("MicAttenuationService")

    private val observers = ObserverHub<MicAttenuationServiceObserver, State>(
        scope,
        combine(remoteControlManager.micAttenuationStates, remoteControlManager.micAttenuationAvailabilityState, ::stateOf),
    ) { observer, s -> observer.onStateChanged(s.left, s.right, s.both, s.enableCanExecute, s.syncCanExecute) }

    private fun stateOf(states: SideRelatedPair<Boolean>, available: Boolean): State {
        val (left, right) = states
        val both = when {
            left == null -> right
            right == null || left == right -> left
            else -> null
        }
        return State(
            left, right, both,
            CanExecuteActionSideCollection(
                CanExecuteState(available, left != null),
                CanExecuteState(available, right != null),
                CanExecuteState(available, left != null || right != null),
            ),
            CanExecuteState(available, left != null && right != null && left != right),
        )
    }

    /** Every change is told, whoever made it */
    override fun registerObserverAsync(observer: MicAttenuationServiceObserver, notificationType: NotificationType) {
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: MicAttenuationServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }

    override fun setEnabledAsync(side: ActionSide, isEnabled: Boolean) {
        scope.launch {
            remoteControlManager.whileStarted {
                when (side) {
                    ActionSide.LEFT -> setMuteState(isEnabled, Side.LEFT)
                    ActionSide.RIGHT -> setMuteState(isEnabled, Side.RIGHT)
                    ActionSide.BOTH -> setMuteState(isEnabled)
                }
            }
        }
    }
}
