/*
 * Base view model that links a horizontal slider to per-side (left, right, both) range and
 * capability data, leaving the concrete range type T, the default range, the step action and the
 * analytics event to subclasses. Subclasses push incoming data through updateRangeValues,
 * updateAvailableSides and updateCanExecute, each of which updates shared state and raises
 * data-binding notifications. Slider moves arrive through the observer and are forwarded to
 * setNewSliderStepValue for the side in availableSides, with an analytics event logged first. A
 * subclass must assign sliderControl and call initializeViews before start, and stop clears the
 * capability flags and detains no listener.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common

import androidx.databinding.Bindable

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.toActionSide
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.common.observers.SliderObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

/**
 * Abstract base class for slider view models.
 *
 * The following properties are required from a view which uses this abstract base class
 * - sliderControl
 *
 */
abstract class HorizontalSliderViewModelBase<T>(
    private val platformLogger: PlatformLogger,
    private val analyticsLogger: AnalyticsLogger,
    private val programProviderViewModel: ProgramProviderViewModel,
    private val programNameTranslationManager: ProgramNameTranslationManager) : ViewModelBase() {

    /**
     * Computed once from this base class, so every subclass shares the same tag.
     */
    companion object {
        var TAG = HorizontalSliderViewModelBase::class.java.simpleName
    }

    /**
     * Shared placeholder for every side while no capability data is held; both constructor flags
     * are false.
     */
    protected object HorizontalSliderViewModelDefaults {
        val canNotExecuteState = CanExecuteState(false, false)
    }

    /**
     * Set only by initializeViews; start throws while it is false.
     */
    private var areViewsInitialized = false
    protected lateinit var sliderControl: HorizontalSliderControl
    /**
     * Also the marker that disables analytics: logOnNewSliderValue does nothing while it keeps
     * this value.
     */
    private var hostAnalyticsString = "not_hosted"

    /**
     * NOT_SET makes slider moves be ignored until updateAvailableSides supplies a side.
     */
    protected var availableSides = Sides.NOT_SET
    /**
     * Starts as, and after stop returns to, the no-capability state for all three sides; the
     * bindable is/supported getters read from it.
     */
    protected val canExecute = ActionSideCollection(
        HorizontalSliderViewModelDefaults.canNotExecuteState,
        HorizontalSliderViewModelDefaults.canNotExecuteState,
        HorizontalSliderViewModelDefaults.canNotExecuteState
    )

    protected abstract fun getDefaultRange(): T
    protected abstract fun getRanges(): ActionSideCollection<T>
    protected abstract fun setNewSliderStepValue(actionSide: ActionSide, newValue: Float)
    protected abstract fun getAnalyticsEvent(): Event

    /**
     * Holds a function reference, so each value from the slider listener goes to
     * handleNewSliderValue.
     */
    private val sliderObserver = SliderObserver(::handleNewSliderValue)

    /**
     * True from start until the first updateRangeValues, and set back to true by stop; each
     * assignment notifies the binding.
     */
    @get:Bindable
    var waitingForData = true
        private set(waitingForData) {
            field = waitingForData
            notifyPropertyChanged(BR.waitingForData)
        }

    /**
     * Must run before start, otherwise start throws.
     */
    protected fun initializeViews(hostAnalyticsDescription: String) {
        hostAnalyticsString = hostAnalyticsDescription
        areViewsInitialized = true
    }

    /**
     * The listener is registered before the initialization check, so sliderControl must already be
     * assigned when start runs.
     */
    override fun start() {
        super.start()
        waitingForData = true

        registerObservers()
        ensureViewsAreInitialized()
    }

    /**
     * Clearing capability flags and the listener means a stopped model neither shows stale sides
     * nor reacts to slider input.
     */
    override fun stop() {
        super.stop()
        waitingForData = true

        resetCanExecuteState()
        unregisterObservers()
    }

    @Bindable
    fun getLeftIsSupported() = canExecute.getSideItem(ActionSide.LEFT).isSupported

    @Bindable
    fun getBothIsSupported() = canExecute.getSideItem(ActionSide.BOTH).isSupported

    @Bindable
    fun getRightIsSupported() = canExecute.getSideItem(ActionSide.RIGHT).isSupported

    @Bindable
    fun getLeftIsAvailable() = canExecute.getSideItem(ActionSide.LEFT).isAvailable

    @Bindable
    fun getRightIsAvailable() = canExecute.getSideItem(ActionSide.RIGHT).isAvailable

    @Bindable
    fun getBothIsAvailable() = canExecute.getSideItem(ActionSide.BOTH).isAvailable

    /**
     * Reads the subclass's collection directly, so it reflects whatever updateRangeValues last
     * wrote there.
     */
    @Bindable
    fun getLeftRange(): T =
        getRanges().getSideItem(ActionSide.LEFT)

    @Bindable
    fun getRightRange(): T =
        getRanges().getSideItem(ActionSide.RIGHT)

    @Bindable
    fun getBothRange(): T =
        getRanges().getSideItem(ActionSide.BOTH)

    protected fun updateRangeValues(rangeSideCollection: ActionSideCollection<T>) {
        platformLogger.log(
            LogLevel.VERBOSE,
            "$TAG: Received new slider values: " +
                    "LEFT=${rangeSideCollection.getSideItem(ActionSide.LEFT)} " +
                    "RIGHT=${rangeSideCollection.getSideItem(ActionSide.RIGHT)} " +
                    "BOTH=${rangeSideCollection.getSideItem(ActionSide.BOTH)}"
        )

        // Writes every side, so a side absent from the incoming collection is reset rather than
        // keeping its old range.
        for (side: ActionSide in ActionSide.values()) {
            val sideItem = rangeSideCollection.getSideItem(side)
            if (sideItem != null) {
                getRanges().setSideItem(side, sideItem)
            } else {
                // Use default range, if sideItem is null
                getRanges().setSideItem(side, getDefaultRange())
            }
            // Raised once per side together with the three range property ids.
            notifyPropertyChanged(side, BR.leftRange, BR.rightRange, BR.bothRange)
        }

        // Cleared only after all sides are written, so the view sees complete ranges when waiting
        // ends.
        waitingForData = false
    }

    /**
     * Only stores the value; no binding notification is raised, since no bindable getter reads it.
     */
    protected fun updateAvailableSides(availableSides: Sides) {
        platformLogger.log(LogLevel.VERBOSE, "$TAG: Received new available sides: $availableSides")

        this.availableSides = availableSides
    }

    protected fun updateCanExecute(setStepCanExecute: CanExecuteActionSideCollection) {
        platformLogger.log(
            LogLevel.VERBOSE,
            "$TAG: Received canExecute.isAvailable: " +
                    "LEFT=${setStepCanExecute.left.isAvailable} " +
                    "RIGHT=${setStepCanExecute.right.isAvailable} " +
                    "BOTH=${setStepCanExecute.both.isAvailable}"
        )
        platformLogger.log(
            LogLevel.VERBOSE,
            "$TAG: Received canExecute.isSupported: " +
                    "LEFT=${setStepCanExecute.left.isSupported} " +
                    "RIGHT=${setStepCanExecute.right.isSupported} " +
                    "BOTH=${setStepCanExecute.both.isSupported}"
        )

        // Replaces the three entries with the incoming states; nothing is merged.
        canExecute.setSideItem(ActionSide.LEFT, setStepCanExecute.left)
        canExecute.setSideItem(ActionSide.RIGHT, setStepCanExecute.right)
        canExecute.setSideItem(ActionSide.BOTH, setStepCanExecute.both)

        // All six flags are notified, because any of them may have changed.
        notifyPropertyChanged(BR.leftIsSupported)
        notifyPropertyChanged(BR.rightIsSupported)
        notifyPropertyChanged(BR.bothIsSupported)
        notifyPropertyChanged(BR.leftIsAvailable)
        notifyPropertyChanged(BR.rightIsAvailable)
        notifyPropertyChanged(BR.bothIsAvailable)
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        sliderControl.setValueChangedListener(sliderObserver)
    }

    private fun unregisterObservers() {
        sliderControl.setValueChangedListener(null)
    }

    /**
     * Called for each value reported by sliderControl while registered.
     */
    private fun handleNewSliderValue(newValue: Float) {
        if (availableSides == Sides.NOT_SET) {
            return
        }

        platformLogger.log(LogLevel.VERBOSE, "$TAG: Setting new slider value: $availableSides:$newValue")
        logOnNewSliderValue()
        // availableSides is not NOT_SET here; the forced non-null assumes toActionSide maps every
        // other Sides value to a side.
        setNewSliderStepValue(availableSides.toActionSide()!!, newValue)
    }

    private fun logOnNewSliderValue() {
        // Set when initializeViews has not run.
        if (hostAnalyticsString == "not_hosted") {
            return
        }

        analyticsLogger.makeEventBuilder().run {
            withString(Parameter.value, hostAnalyticsString)
            // Falls back to the literal "no_active_program" when no program is selected.
            withString(
                Parameter.program, programProviderViewModel.selectedProgram?.let { program ->
                    program.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager)
                } ?: "no_active_program"
            )

            // The builder is the run receiver, so the event carries both parameters set above.
            analyticsLogger.logEvent(getAnalyticsEvent(), this)
        }
    }

    /**
     * Same six notifications as updateCanExecute, so bound views drop to the no-capability state.
     */
    private fun resetCanExecuteState() {
        canExecute.setSideItem(ActionSide.LEFT, HorizontalSliderViewModelDefaults.canNotExecuteState)
        canExecute.setSideItem(
            ActionSide.RIGHT,
            HorizontalSliderViewModelDefaults.canNotExecuteState
        )
        canExecute.setSideItem(
            ActionSide.BOTH,
            HorizontalSliderViewModelDefaults.canNotExecuteState
        )

        notifyPropertyChanged(BR.leftIsSupported)
        notifyPropertyChanged(BR.rightIsSupported)
        notifyPropertyChanged(BR.bothIsSupported)
        notifyPropertyChanged(BR.leftIsAvailable)
        notifyPropertyChanged(BR.rightIsAvailable)
        notifyPropertyChanged(BR.bothIsAvailable)
    }
}
