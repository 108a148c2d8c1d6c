package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps

import android.content.Context
import android.graphics.Paint
import android.view.View

import androidx.databinding.Bindable

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentPreparationFragmentBinding

class PreparationViewModel(
    private val context: Context

) : ViewModelBase() {

    private var areViewsInitialized = false

    /**
     * This is passed as the format argument of the bullet string, so the placeholder shows 20.
     */
    private val minimumBatteryChargePercentage = 20

    private lateinit var onContinue: () -> Unit

    private lateinit var onCancel: () -> Unit

    /**
     * Get the value indicating if user is retrying the step.
     * @return A value indicating if user is retrying the step.
     */
    var isRetrying: Boolean = false
        /**
         * Only initializeViews assigns this.
         */
        private set

    /**
     * Get the string for the first bullet.
     * @return The text for the first bullet item.
     */
    @get:Bindable
    val bulletOneText: String
        get() = context.getString(com.galvemex.mobileapps.userinterface.R.string.ads_apply_adjustment_dialog_prep_point_charged, minimumBatteryChargePercentage)

    // Interface that must be implemented by the host fragment.
    interface PrepareStepHost {
        fun initializePrepareStepCommands(configurator: (

            onContinue: () -> Unit,
            onCancel: () -> Unit

        ) -> Unit)
    }

    /**
     * Starts the view model; the views must have been initialized before.
     */
    override fun start() {
        super.start()
        // start only validates here. The commands come from the host, not from start.
        ensureViewsAreInitialized()
    }

    /**
     * Initialize the ViewModel with any data needed from the binding.
     * @param dataBinding The [AdsApplyAdjustmentPreparationFragmentBinding].
     * @param host The [PrepareStepHost] implementation.
     * @param isRetrying Value that indicates if the user is retrying the process or not.
     */
    fun initializeViews(
        dataBinding: AdsApplyAdjustmentPreparationFragmentBinding,
        host: PrepareStepHost,
        isRetrying: Boolean
    ) {
        // Underline close button.
        dataBinding.applyAdjustmentPrepCloseButton.paintFlags = dataBinding.applyAdjustmentPrepCloseButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The continue and cancel handlers exist only once the host invokes this configurator. A
        // click before that throws UninitializedPropertyAccessException.
        host.initializePrepareStepCommands { continueCommand, cancelCommand -> internalCommandConfigurator(continueCommand, cancelCommand) }

        this.isRetrying = isRetrying

        areViewsInitialized = true
    }

    /**
     * Respond to the activation of the primary button.
     */
    fun onContinueButtonClicked(view: View) {
        // This delegates to whatever the host configured. The view argument is unused.
        onContinue()
    }

    /**
     * Respond to the activation of the cancel button.
     */
    fun onCloseButtonClicked(view: View) {
        onCancel()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun internalCommandConfigurator(continueCommand: () -> Unit, cancelCommand: () -> Unit) {
        onContinue = continueCommand
        onCancel = cancelCommand
    }
}
