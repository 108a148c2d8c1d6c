/*
 * Drives the ambient balance slider on top of DiscreteSliderViewModel. User step changes go to
 * AmbientBalanceService.setStepAsync. Between start and stop, two observers stay registered: one
 * feeds the service's sides, range and can-execute state into the base slider logic, and the other
 * refreshes the bindable mediaString when the active program changes. start and stop each call the
 * base class before registering or unregistering the observers.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance

import android.content.Context
import androidx.databinding.Bindable
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.AmbientBalanceService
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.ProgramServiceObserver
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolBalanceBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common.DiscreteSliderViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toMediaStringResource
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

internal class AmbientBalanceViewModel(private val ambientBalanceService: AmbientBalanceService,
                                       private val programService: ProgramService,
                                       private val context: Context,
                                       platformLogger: PlatformLogger,
                                       analyticsLogger: AnalyticsLogger,
                                       programProviderViewModel: ProgramProviderViewModel,
                                       programNameTranslationManager: ProgramNameTranslationManager
) : DiscreteSliderViewModel(platformLogger, analyticsLogger, programProviderViewModel, programNameTranslationManager) {

    @get:Bindable
    var mediaString: String? = null
        /**
         * The setter is private, so only updateMediaString writes this value, and every write
         * notifies data binding even when the text is unchanged.
         */
        private set(value) {
            field = value
            // Data binding id of mediaString
            notifyPropertyChanged(BR.mediaString)
        }

    /**
     * The service reports a single range and a single can-execute state, so each one is copied
     * into all three slots of the per-side collection, and every side gets the same values.
     */
    private val ambientBalanceServiceObserver = AmbientBalanceServiceObserver(onAvailableSidesChanged = { updateAvailableSides(it) },
            onDiscreteRangeChanged = { updateRangeValues(ActionSideCollection(it, it, it)) },
            onSetStepCanExecuteChanged = { updateCanExecute(CanExecuteActionSideCollection(it, it, it)) })

    /**
     * The observer passes the active program, which may be null.
     */
    private val programServiceObserver = ProgramServiceObserver({ updateMediaString(it) })

    fun initializeViews(binding: AdvancedcontrolBalanceBinding,
                        hostAnalyticsDescription: String)
    {
        setSliderControl(binding.balanceSlider)

        super.initializeViews(hostAnalyticsDescription)
    }

    override fun getAnalyticsEvent(): Event = Event.ambientBalanceSliderAdjusted

    override fun updateServiceStepValue(actionSide: ActionSide, step: Byte) {

        // The step arrives as a Byte and toInt widens it with its sign kept, so a step of -3
        // reaches the service as -3.
        ambientBalanceService.setStepAsync(actionSide, step.toInt())
    }

    override fun start() {

        super.start()

        registerObservers()
    }

    override fun stop() {

        super.stop()

        unregisterObservers()
    }

    private fun registerObservers() {

        ambientBalanceService.registerObserverAsync(ambientBalanceServiceObserver)
        programService.registerObserverAsync(programServiceObserver)
    }

    private fun unregisterObservers() {

        // This unregisters the same observer instances that registerObservers added, which is why
        // they are held in fields rather than created per call.
        ambientBalanceService.unregisterObserverAsync(ambientBalanceServiceObserver)
        programService.unregisterObserverAsync(programServiceObserver)
    }

    private fun updateMediaString(activeProgram: Program?) {

        // A null program is still passed to toMediaStringResource, which maps it to a string
        // resource id; getString then turns that id into the text.
        mediaString = context.getString(activeProgram.toMediaStringResource())
    }
}
