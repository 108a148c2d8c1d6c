/*
 * Copies wearing-time data for each side into side collections supplied by the caller, then
 * notifies the caller. Left and right values are wrapped in a SideCollection and applied side by
 * side. A null side keeps its earlier entries.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.serviceobservers

import com.galvemex.mobileapps.application.WearingTime
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import java.util.Date

internal class WearingTimeServiceObserver(
    private val isAvailableSideCollection: SideCollection<Boolean>,
    private val wearingTimeDurationSideCollection: SideCollection<Double>,
    private val lastVisitDateSideCollection: SideCollection<Date>,
    private val onUpdated: () -> Unit
) :
    com.galvemex.mobileapps.application.WearingTimeServiceObserver() {

    override fun onStateChanged(leftWearingTime: WearingTime?, rightWearingTime: WearingTime?) {
        // Posting keeps the collection writes and the callback on the main thread, whatever thread
        // the service reports from.
        ThreadHelper.postOnMainThread {
            updateWearingTime(SideCollection(leftWearingTime, rightWearingTime))
        }
    }

    private fun updateWearingTime(wearingTimeSideCollection: SideCollection<WearingTime?>) {
        Side.values().forEach { side ->
            wearingTimeSideCollection.getSideItem(side)?.let {
                isAvailableSideCollection.setSideItem(side, it.isAvailable)
                wearingTimeDurationSideCollection.setSideItem(side, it.averageHoursOfOperationSinceLastLoggingReset)
                lastVisitDateSideCollection.setSideItem(side, it.lastLoggingResetTime)
            }
        }
        // Runs once after all sides are applied, when at least one side is present.
        if (Side.values().any { wearingTimeSideCollection.getSideItem(it) != null }) {
            onUpdated.invoke()
        }
    }
}
