/*
 * Exposes battery charge, wearing time and monitoring state to a data-bound usage settings screen.
 * Three inner observers receive service callbacks and post them to the main thread. There they
 * store per-side values in SideCollections and notify the bound properties, whose getters merge
 * left and right into display values. initializeViews must run before start(), which then
 * registers the observers; stop() unregisters them.
 */
package com.galvemex.mobileapps.userinterface.settings.usage

import android.widget.CompoundButton

import androidx.databinding.Bindable

import com.galvemex.mobileapps.application.BatteryState
import com.galvemex.mobileapps.application.BatteryStateOfCharge
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.WearingTime
import com.galvemex.mobileapps.application.WearingTimeService
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.contains
import com.galvemex.mobileapps.audiologicalcore.or
import com.galvemex.mobileapps.audiologicalcore.toSide
import com.galvemex.mobileapps.patientinsights.FxMonitorService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.databinding.UsageFragmentBinding
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel

import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Date

open class UsageViewModelBase(
        private val  activityManager: ActivityManager,
        private val batteryStateService: BatteryStateService,
        private val wearingTimeService: WearingTimeService,
        internal val platformLogger: PlatformLogger,
        private val fxMonitorService: FxMonitorService,
        connectionService: ConnectionService) : SharedSettingsViewModel(activityManager,
        connectionService,
        R.id.usage_noconectionfragment) {

    /**
     * Set only by initializeViews. start() throws if it is still false, before any observer is
     * registered.
     */
    private var areViewsInitialized: Boolean = false

    /**
     * True, if enable emonitoring is enabled.
     */
    @get:Bindable
    var isEMonitoringEnabled: Boolean = false
        private set

    /**
     * True, if emonitoring is available.
     */
    private var isEmonitoringAvailable: Boolean = false
    /**
     * The observers are kept as fields so that stop() unregisters the same instances that start()
     * registered.
     */
    private val batteryStateServiceObserver: BatteryStateServiceObserver = BatteryStateServiceObserver()
    private val wearingTimeServiceObserver: WearingTimeServiceObserver = WearingTimeServiceObserver()
    private val fxMonitorServiceObserver: FxMonitorServiceObserver = FxMonitorServiceObserver()
    /**
     * Holds the per-side availability from wearing-time reports. A side with no entry counts as
     * available in wearingTimeDuration.
     */
    private val isAvailableSideCollection: SideCollection<Boolean> = SideCollection()

    private val wearingTimeDurationSideCollection: SideCollection<Double> = SideCollection()

    private val lastVisitDateSideCollection: SideCollection<Date> = SideCollection()
    private val batteryPercentSideCollection: SideCollection<Byte> = SideCollection()
    /**
     * Rebuilt on every battery callback from the sides whose charge was non-null. It gates the
     * hasLeft/hasRight flags and picks which sides updateBatteryStateOfCharge visits.
     */
    internal var hasBatteryStateOfChargeSides: Sides = Sides.NOT_SET

    val hasLeftBatteryStateOfCharge: Boolean?
        @Bindable get() = hasBatteryStateOfChargeSides.contains(Sides.LEFT) && batteryPercentSideCollection.getSideItem(Side.LEFT) != null

    val hasRightBatteryStateOfCharge: Boolean?
        @Bindable get() = hasBatteryStateOfChargeSides.contains(Sides.RIGHT) && batteryPercentSideCollection.getSideItem(Side.RIGHT) != null

    val leftBatteryPercent: Int
        /**
         * Yields 0 when no percent has been stored for the side.
         */
        @Bindable get() =  batteryPercentSideCollection.getSideItem(Side.LEFT)?.toInt() ?: 0

    val rightBatteryPercent: Int
        @Bindable get() =  batteryPercentSideCollection.getSideItem(Side.RIGHT)?.toInt() ?: 0

    val wearingTimeDuration: String
        @Bindable get() {
            var duration: Double? = null
            // Sides marked unavailable or without a duration are skipped. For example, left 10.0
            // and right 12.0 give 10.0 first, then (10.0 + 12.0) / 2 = 11.0, shown as "11". If
            // only one side qualifies, its value is shown as it is.
            Side.values().forEach { side ->
                val available = isAvailableSideCollection.getSideItem(side) ?: true
                val tempDuration = wearingTimeDurationSideCollection.getSideItem(side)

                if (available && tempDuration != null) {
                    if (duration == null) {
                        duration = tempDuration
                    } else {
                        duration = (duration!! + tempDuration) / 2
                    }

                }
            }
            val formatter = DecimalFormat("#.#")
            // "#.#" keeps at most one decimal, so 11.0 shows as "11" and 11.25 as "11.2" under the
            // default half-even rounding. With no qualifying side the result is "-".
            return if (duration == null) "-" else formatter.format(duration)
         }

    val lastVisitDate: String
        @Bindable get() {
            var latestDate: Date? = null
            // Reads the string through the current activity, so a current activity must be set
            // when the binding evaluates this.
            val baseString = activityManager.currentActivity.getString(R.string.usage_description2)
            Side.values().forEach { side ->
                val date = lastVisitDateSideCollection.getSideItem(side)

                if (date != null) {
                    // Keeps the latest date across sides. A strictly later date replaces the held
                    // one, so on a tie the first side wins.
                    if (latestDate == null || date.after(latestDate)) {
                        latestDate = date
                    }
                }
            }

            // Uses the default-locale date format, separated from the resource text by one space.
            // With no dates, only the resource text is returned.
            return if (latestDate != null) baseString + " " + DateFormat.getDateInstance().format(latestDate) else baseString

        }

    val isEMonitoringVisible:Boolean
        /**
         * Shown only in the Optima flavor and after the monitor service has reported itself
         * available.
         */
        @Bindable get() = Application.isOptimaFlavor && isEmonitoringAvailable

    override fun start() {
        super.start()

        ensureViewsAreInitialized()

        registerObservers()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    /**
     * Bound to the switch's checked-change callback.
     */
    open fun onEnableEmonitoringCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only react when the user pressed the button, not on programmatic changes
        if (buttonView.isPressed) {
            // The new state is requested asynchronously; the switch's bound value follows when the
            // observer reports the result.
            fxMonitorService.setEnabledAsync(isChecked)
        }
    }

    /**
     * Hook up any necessary wiring in the view.
     */
    open fun initializeViews(binding: UsageFragmentBinding) {
        // Marks only the readiness flag; subclasses overriding this must call super, or start()
        // will throw.
        areViewsInitialized = true
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        batteryStateService.registerObserverAsync(batteryStateServiceObserver)
        wearingTimeService.registerObserverAsync(wearingTimeServiceObserver)
        fxMonitorService.registerObserverAsync(fxMonitorServiceObserver)
    }

    private fun unregisterObservers() {
        batteryStateService.unregisterObserverAsync(batteryStateServiceObserver)
        wearingTimeService.unregisterObserverAsync(wearingTimeServiceObserver)
        fxMonitorService.unregisterObserverAsync(fxMonitorServiceObserver)
    }

    /**
     * A side whose item is null keeps its previous values. Both derived strings are notified
     * anyway, since either side may have changed.
     */
    internal fun updateWearingTime(wearingTimeSideCollection: SideCollection<WearingTime>) {
        Side.values().forEach { side ->
            wearingTimeSideCollection.getSideItem(side)?.let {
                isAvailableSideCollection.setSideItem(side, it.getIsAvailable())
                wearingTimeDurationSideCollection.setSideItem(side,  it.averageHoursOfOperationSinceLastLoggingReset)
                lastVisitDateSideCollection.setSideItem(side, it.lastLoggingResetTime)
            }
        }
        notifyPropertyChanged(BR.wearingTimeDuration)
        notifyPropertyChanged(BR.lastVisitDate)
    }

    internal fun updateBatteryStateOfCharge(sideCollection: SideCollection<BatteryStateOfCharge>) {
        // Only sides that reported a charge in this event are updated. Percent notifications go
        // out per side, and only for a side whose item is non-null; both availability flags are
        // always notified.
        hasBatteryStateOfChargeSides.toSide().forEach { side ->
            sideCollection.getSideItem(side)?.let {
                // Stores the raw level value as a Byte. leftBatteryPercent and rightBatteryPercent
                // widen it to Int.
                batteryPercentSideCollection.setSideItem(side, it.bsocLevel.value)
                notifyPropertyChanged(side, BR.leftBatteryPercent, BR.rightBatteryPercent)
                notifyPropertyChanged(side, BR.hasLeftBatteryStateOfCharge, BR.hasRightBatteryStateOfCharge)
            }
        }
        notifyPropertyChanged(BR.hasLeftBatteryStateOfCharge)
        notifyPropertyChanged(BR.hasRightBatteryStateOfCharge)
    }

    /**
     * Callbacks may come from any thread. Posting to the main thread keeps all writes to the
     * shared state and all property notifications there.
     */
    private inner class BatteryStateServiceObserver : com.galvemex.mobileapps.application.BatteryStateServiceObserver() {
        override fun onStateChanged(leftBatteryState: BatteryState?,
                                    rightBatteryState: BatteryState?,
                                    leftBatteryStateOfCharge: BatteryStateOfCharge?,
                                    rightBatteryStateOfCharge: BatteryStateOfCharge?) {
            ThreadHelper.postOnMainThread {
                // Reset before OR-ing, so a side that stops reporting a charge drops out of the
                // set.
                hasBatteryStateOfChargeSides = Sides.NOT_SET
                if (leftBatteryStateOfCharge !== null) {
                    hasBatteryStateOfChargeSides = hasBatteryStateOfChargeSides.or(Side.LEFT)
                }
                if (rightBatteryStateOfCharge !== null) {
                    hasBatteryStateOfChargeSides = hasBatteryStateOfChargeSides.or(Side.RIGHT)
                }
                // Passes the charges as left and right. Only sides recorded in
                // hasBatteryStateOfChargeSides are read from this collection.
                updateBatteryStateOfCharge(SideCollection(leftBatteryStateOfCharge, rightBatteryStateOfCharge))
            }
        }
    }

    private inner class WearingTimeServiceObserver : com.galvemex.mobileapps.application.WearingTimeServiceObserver() {
        override fun onStateChanged(leftWearingTime: WearingTime?, rightWearingTime: WearingTime?) {
            ThreadHelper.postOnMainThread {
                updateWearingTime(SideCollection(leftWearingTime, rightWearingTime))
            }
        }
    }

    private inner class FxMonitorServiceObserver : com.galvemex.mobileapps.patientinsights.FxMonitorServiceObserver() {
        override fun onStateChanged(isEnabled: Boolean, isAvailable: Boolean) {
            ThreadHelper.postOnMainThread {
                // Both flags are stored before notifying, so the visibility getter sees the new
                // availability.
                isEMonitoringEnabled = isEnabled
                isEmonitoringAvailable = isAvailable
                platformLogger.log(LogLevel.VERBOSE, "UsageViewModelBase: Received FX:monitor isEnabled:$isEnabled")
                // The binding ids drop the "is" prefix of the Kotlin property names.
                notifyPropertyChanged(BR.eMonitoringEnabled)
                notifyPropertyChanged(BR.eMonitoringVisible)
            }
        }
    }
}
