/*
 * Presents the low-battery dialog step, showing the lower of the two instruments' battery charges
 * and letting the user cancel the resolution workflow. start registers a battery-state observer
 * and then checks that initializeViews ran; stop unregisters that observer. Each battery update is
 * handed to the main thread and reduced to a single charge value in updateBatteryStateOfCharge.
 * Data binding is then notified, so getBatteryLevelText is read again and formats that charge
 * together with a minimum of 20.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.application.BatteryState
import com.galvemex.mobileapps.application.BatteryStateOfCharge
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.BatteryStateServiceObserver
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorLowBatteryBinding

/**
 * Low batteries presentation Logic
 */
internal class LowBatteryViewModel constructor(
        private val context: Context,
        private val availabilityErrorResolutionWorkflow: AvailabilityErrorResolutionWorkflow,
        private val batteryStateService: BatteryStateService
) : ViewModelBase()
{

    /**
     * Set only by initializeViews; start throws while it is still false.
     */
    private var areViewsInitialized = false

    // battery level used when no charge is known
    private var emptyBatteryLevel: Byte = 0
    // minimum battery charge percentage shown to the user
    private val minimumBatteryChargePercentage = 20
    // this will contain the actual battery charge
    private var batteryCharge: Byte = emptyBatteryLevel

    /**
     * The battery service calls this with nullable per-side values. Only the state-of-charge
     * arguments are used, and a side counts as reporting when its argument is non-null.
     */
    private val batteryStateServiceObserver = object : BatteryStateServiceObserver()
    {
        override fun onStateChanged(
            leftBatteryState: BatteryState?,
            rightBatteryState: BatteryState?,
            leftBatteryStateOfCharge: BatteryStateOfCharge?,
            rightBatteryStateOfCharge: BatteryStateOfCharge?)
        {
            // Hands the update to ThreadHelper.postOnMainThread instead of applying it inside the
            // callback, so batteryCharge is written and the binding notified from that posted
            // runnable.
            ThreadHelper.postOnMainThread(
                Runnable
                {
                    updateBatteryStateOfCharge(
                        leftBatteryStateOfCharge != null,
                        rightBatteryStateOfCharge != null,
                        SideCollection(leftBatteryStateOfCharge, rightBatteryStateOfCharge)
                    )
                }
            )
        }
    }

    override fun start()
    {
        super.start()
        registerObservers()
        ensureViewsAreInitialized()
    }

    override fun stop()
    {
        super.stop()
        unregisterObservers()
    }

    fun initializeViews(binding: AdsAvailabilityErrorLowBatteryBinding)
    {
        binding.adsLowBatteryDialogCloseButton.paintFlags = binding.adsLowBatteryDialogCloseButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        areViewsInitialized = true
    }

    fun onCancelButtonClicked(view: View)
    {
        // The view argument is not used; the click only cancels the whole resolution workflow.
        availabilityErrorResolutionWorkflow.cancelWorkflow()
    }

    @Bindable
    fun getBatteryLevelText(): String
    {
        // Fills the string resource's two arguments with batteryCharge, as a byte, and
        // minimumBatteryChargePercentage; before any update these are 0 and 20.
        return context.getString(R.string.ads_apply_adjustment_dialog_low_battery_subtitle,
            batteryCharge,
            minimumBatteryChargePercentage)
    }

    private fun ensureViewsAreInitialized()
    {
        if (areViewsInitialized == false)
        {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers()
    {
        batteryStateService.registerObserverAsync(batteryStateServiceObserver)
    }

    private fun unregisterObservers()
    {
        batteryStateService.unregisterObserverAsync(batteryStateServiceObserver)
    }

    /**
     * Update the battery state of charge and reset relevant UI components
     */
    private fun updateBatteryStateOfCharge(
        hasLeftBatteryStateOfCharge: Boolean,
        hasRightBatteryStateOfCharge: Boolean,
        batteryStateOfChargeSideCollection: SideCollection<BatteryStateOfCharge>) {
        // Note that the battery will only show the lowest battery level between the two.
        // If there are batteries available, compute how much is left
        if (hasLeftBatteryStateOfCharge == false && hasRightBatteryStateOfCharge == false) {
            // Neither side reported a state of charge, so the charge falls back to
            // emptyBatteryLevel.
            batteryCharge = emptyBatteryLevel
        } else if (hasLeftBatteryStateOfCharge == false) {
            // Only the right side reported, so its level is used, or emptyBatteryLevel if that
            // level is null.
            batteryCharge = batteryStateOfChargeSideCollection.getSideItem(Side.RIGHT)?.bsocLevel?.value ?: emptyBatteryLevel
        } else if (hasRightBatteryStateOfCharge == false) {
            batteryCharge = batteryStateOfChargeSideCollection.getSideItem(Side.LEFT)?.bsocLevel?.value ?: emptyBatteryLevel
        } else {
            val leftBattery = batteryStateOfChargeSideCollection.getSideItem(Side.LEFT)?.bsocLevel?.value ?: emptyBatteryLevel
            val rightBattery = batteryStateOfChargeSideCollection.getSideItem(Side.RIGHT)?.bsocLevel?.value ?: emptyBatteryLevel

            // Keeps the lower of the two byte levels, so left 35 and right 12 give 12. A side
            // whose state of charge exists but has no level counts as 0, and so it wins the
            // comparison.
            batteryCharge = if (rightBattery < leftBattery) rightBattery else leftBattery
        }
        // Update battery UI stuff
        notifyPropertyChanged(17)
    }
}
