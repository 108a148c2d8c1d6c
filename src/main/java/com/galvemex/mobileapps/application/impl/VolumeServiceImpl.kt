/*
 * VolumeService over the remote control: a side's step is its volume value rounded, its range the
 * device's range, its nominal step the fitted volume (0). The BOTH range spans what both sides
 * allow, at the lower of the two volumes. A side can be set when the volume control is available
 * and the side has a value; BOTH when any side has one. Syncing to the lowest step can be done
 * when the two sides differ.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.NotificationType
import com.galvemex.mobileapps.application.VolumeService
import com.galvemex.mobileapps.application.VolumeServiceObserver
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.or
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SideRelatedPair
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

class VolumeServiceImpl(private val remoteControlManager: RemoteControlManager) : VolumeService() {
    internal data class State(
        val availableSides: Sides,
        val left: DiscreteRange?,
        val right: DiscreteRange?,
        val both: DiscreteRange?,
        val setStepCanExecute: CanExecuteActionSideCollection,
        val syncLowestStepCanExecute: CanExecuteState,
    )

    private val scope = serviceScope("VolumeService")

    private val observers = ObserverHub<VolumeServiceObserver, State>(
        scope,
        combine(
            remoteControlManager.volumeControlValue,
            remoteControlManager.volumeControlRange,
            remoteControlManager.volumeControlAvailable,
            ::stateOf,
        ),
    ) { observer, s ->
        observer.onStateChanged(s.availableSides, s.left, s.right, s.both, s.setStepCanExecute, s.syncLowestStepCanExecute)
    }

    private fun stateOf(values: SideRelatedPair<Double>, ranges: SideRelatedPair<Range<Double>>, available: Boolean): State {
        fun rangeOf(value: Double?, range: Range<Double>?) =
            if (value == null || range == null) null
            else DiscreteRange(value.roundToInt(), FITTED_STEP, ceil(range.min).toInt(), floor(range.max).toInt())

        val left = rangeOf(values.left, ranges.left)
        val right = rangeOf(values.right, ranges.right)
        val both = when {
            left == null -> right
            right == null -> left
            else -> DiscreteRange(minOf(left.current, right.current), FITTED_STEP, maxOf(left.minimum, right.minimum), minOf(left.maximum, right.maximum))
        }
        var sides = Sides.NOT_SET
        if (left != null) sides = sides or Side.LEFT
        if (right != null) sides = sides or Side.RIGHT
        return State(
            sides, left, right, both,
            CanExecuteActionSideCollection(
                CanExecuteState(available, left != null),
                CanExecuteState(available, right != null),
                CanExecuteState(available, both != null),
            ),
            CanExecuteState(available, left != null && right != null && left.current != right.current),
        )
    }

    /** Every change is told, whoever made it */
    override fun registerObserverAsync(observer: VolumeServiceObserver, notificationType: NotificationType) {
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: VolumeServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }

    override fun setStepAsync(side: ActionSide, step: Int) {
        scope.launch {
            remoteControlManager.whileStarted {
                when (side) {
                    ActionSide.LEFT -> setVolumeLeft(step.toDouble())
                    ActionSide.RIGHT -> setVolumeRight(step.toDouble())
                    ActionSide.BOTH -> setVolume(SideRelatedPair(step.toDouble(), step.toDouble()))
                }
            }
        }
    }

    private companion object {
        const val FITTED_STEP = 0
    }
}
