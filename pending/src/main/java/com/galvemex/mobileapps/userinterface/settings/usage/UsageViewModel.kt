/*
 * Backs the usage screen with three bindable percentages and a flag saying whether usage data
 * arrived. On start and resume it asks the HI usage service for both sides. The inner receiver
 * moves the result to the main thread, averages only the valid sides, rounds to one decimal and
 * notifies the bound views. It also opens the lifestyle explanation dialog over the current
 * activity. The remaining services are passed straight to UsageViewModelBase.
 */
package com.galvemex.mobileapps.userinterface.settings.usage

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Bindable
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.HIUsage
import com.galvemex.mobileapps.application.HIUsageService
import com.galvemex.mobileapps.application.WearingTimeService
import com.galvemex.mobileapps.patientinsights.FxMonitorService
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class UsageViewModel (

    private val activityManager: ActivityManager,
    private val hiUsageService: HIUsageService,
    batteryStateService: BatteryStateService,
    wearingTimeService: WearingTimeService,
    platformLogger: PlatformLogger,
    fxMonitorService: FxMonitorService,
    connectionService: ConnectionService)
    : UsageViewModelBase(activityManager,
                         batteryStateService,
                         wearingTimeService,
                         platformLogger,
                         fxMonitorService,
                         connectionService) {

    /**
     * The setter is private, so only the receiver changes these values, raising the matching
     * notifyPropertyChanged each time.
     */
    @get:Bindable
    var lowNoiseConversationsPercentage: Double = 0.0
        private set

    @get:Bindable
    var highNoiseConversationsPercentage: Double = 0.0
        private set

    @get:Bindable
    var otherSituationsPercentage: Double = 0.0
        private set

    @get:Bindable
    var isUsageDataAvailable: Boolean = false
        private set


    //region Overrides

    override fun start() {
        super.start()

        // The field is reset before each start request, but bound views only see it after the
        // receiver raises usageDataAvailable.
        isUsageDataAvailable = false

        hiUsageService.getAsync(HIUsageReceiver())
    }

    override fun resume() {
        super.resume()

        // Requests again without clearing the flag, so the values already shown stay until the new
        // result replaces them.
        hiUsageService.getAsync(HIUsageReceiver())
    }

    //endregion

    //region Commands and Actions
    fun onMoreInfoButtonClicked(view: View) {
        // The current activity must be both a UsageActivity and an AppCompatActivity, otherwise
        // these casts throw ClassCastException before the validity check runs.
        val usageActivity = activityManager.currentActivity as UsageActivity
        val fragmentManager = (activityManager.currentActivity as AppCompatActivity).supportFragmentManager
        val lifeStyleExplainedDialogFragment = LifeStyleExplainedDialogFragment()

        // The dialog is shown only when the activity passes the isValid check. It is tagged with
        // the fragment's simple class name.
        if (usageActivity.isValid) {
            lifeStyleExplainedDialogFragment.show(fragmentManager, LifeStyleExplainedDialogFragment::class.java.simpleName)
        }
    }
    //endregion

    //region Classes
    private inner class HIUsageReceiver : com.galvemex.mobileapps.application.HIUsageReceiver() {

        /**
         * Either side may be null or hold NaN. A side counts only if both of its percentages are
         * numbers, and one valid side is enough to show data.
         */
        override fun receive(leftResult: HIUsage?, rightResult: HIUsage?) {
            // All field writes and notifications happen on the main thread because they feed
            // data-bound views.
            ThreadHelper.postOnMainThread {
                isUsageDataAvailable = isValid(leftResult) || isValid(rightResult)

                if (isUsageDataAvailable) {
                    val decimalFormat = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
                    decimalFormat.applyPattern("#.#")
                    decimalFormat.roundingMode = RoundingMode.HALF_EVEN

                    // Only sides with valid (non-NaN) values take part in the averages
                    val averageLowNoiseConv =   listOf(leftResult, rightResult).filter { isValid(it) }.mapNotNull { it?.conversationInQuietPercentage  }.average()
                    // With one valid side the average is that side's value. With both valid sides,
                    // for example 12.0 and 12.5, it is 12.25.
                    val averageHighNoiseConv =  listOf(leftResult, rightResult).filter { isValid(it) }.mapNotNull { it?.conversationInNoisePercentage  }.average()

                    // Rounds by formatting to text and parsing back, so 12.25 becomes "12.2" and
                    // then 12.2.
                    lowNoiseConversationsPercentage = decimalFormat.format(averageLowNoiseConv).toDouble()
                    highNoiseConversationsPercentage = decimalFormat.format(averageHighNoiseConv).toDouble()
                    // The remainder of 100 is not rounded again. For example, 12.2 and 40.5 leave
                    // about 47.3, within double precision.
                    otherSituationsPercentage = 100 - lowNoiseConversationsPercentage - highNoiseConversationsPercentage

                    notifyPropertyChanged(BR.lowNoiseConversationsPercentage)
                    notifyPropertyChanged(BR.highNoiseConversationsPercentage)
                    notifyPropertyChanged(BR.otherSituationsPercentage)
                }

                // Raised even when no side is valid, so the views can switch to the no-data state
                // while the three percentages keep their earlier values.
                notifyPropertyChanged(BR.usageDataAvailable)
            }
        }

        /**
         * A side is valid only if it is non-null and both conversation percentages are not NaN.
         */
        private fun isValid(value: HIUsage?) : Boolean {
            return value != null &&
                    !value.conversationInQuietPercentage.isNaN() &&
                    !value.conversationInNoisePercentage.isNaN()
        }
    }
    //endregion
}
