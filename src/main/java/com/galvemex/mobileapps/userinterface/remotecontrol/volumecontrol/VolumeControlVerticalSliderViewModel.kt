package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol

import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver

import androidx.databinding.Bindable

import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.MicAttenuationService
import com.galvemex.mobileapps.application.NotificationType
import com.galvemex.mobileapps.application.VolumeService
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.contains
import com.galvemex.mobileapps.audiologicalcore.isBoth
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.toActionSide
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.isSingleSide
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.SideSelectionService
import com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolVerticalSliderControlBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.common.observers.SideBasedDiscreteRangeChangedObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.common.observers.SideBasedSliderValueObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.common.observers.SideBasedUserActionObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.MicAttenuationServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.SideSelectionServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.VolumeServiceObserver

import kotlin.math.roundToInt

/**
 * A viewmodel class responsible for implementing behavior of the VerticalSplitSlider view of
 * the Volume remote control scene
 */
class VolumeControlVerticalSliderViewModel(private val platformLogger: PlatformLogger,
                                           private val volumeService: VolumeService,
                                           private val connectionService: ConnectionService,
                                           private val micAttenuationService: MicAttenuationService,
                                           private val sideSelectionService: SideSelectionService,
                                           volumeControlSliderAnimationUtility: VolumeControlSliderAnimationUtility)
    : ViewModelBase()
{
    companion object {
        /**
         * Inside the companion object, this refers to the companion itself, so the tag is the
         * companion's class name rather than the view model's.
         */
        private val TAG = this::class.java.simpleName
        private const val MIN = -1
        private const val CURRENT = 0
        private const val MAX = 1
        private const val NOMINAL = 0
        /**
         * A placeholder range of current 0, nominal 0, minimum -1 and maximum 1. It is used for
         * every side until the volume service reports real ranges.
         */
        private val defaultDiscreteRange = DiscreteRange(CURRENT, NOMINAL, MIN, MAX)
        /**
         * Both flags are false. One shared instance marks every side as unable to execute, until a
         * service reports otherwise.
         */
        private val canNotExecute = CanExecuteState(false, false)
    }

    // Animation utility for handling the animation of the vertical sliders
    private val volumeControlSliderAnimationUtility: VolumeControlSliderAnimationUtility =
            volumeControlSliderAnimationUtility

    // Whether the slider and label views have been properly initialized by initializeViews
    private var areViewsInitialized = false

    // Specifies whether slider is used for controlling left and right volumes separately (split), or both volumes at once (joint)
    @get:Bindable
    var isVolumeSliderSplit = false
        private set

    // Whether the split/join control should be shown
    @get:Bindable
    var showSplitJoin = false
        private set

    /**
     * A tracking value to capture any changes for side selection.
     * This value indicates whether any side can be individually selected for the
     * volume attenuation.
     */
    private var _attenuatingVolumeAvailableSides = Sides.NOT_SET;

    /**
     * The sides that are currently available on the connection.
     */
    @get:Bindable
    var availableSides: Sides = Sides.NOT_SET
        private set

    // Reference to the view that this viewModel's Views are part of
    private lateinit var rootView: View

    // Map of the views that are used to represent sliders while various actions are happening on them
    private val volumeSliderActionSideCollection = ActionSideCollection<VolumeSliderControl>()

    // Map of canExecute states of the Volume Control slider
    private val volumeCanExecuteActionSideCollection = ActionSideCollection<CanExecuteState>()

    // Map of canExecute states of mic attenuation buttons
    private val micAttenuationCanExecuteActionSideCollection = ActionSideCollection<CanExecuteState>()

    // Map of mute status of mic attenuation buttons
    private val micAttenuationActionSideCollection = ActionSideCollection<Boolean>()

    // Map of volume range of the slider
    private val discreteRangeActionSideCollection = ActionSideCollection<DiscreteRange>()

    /**
     * Data binding derives the id bothVolumePressed from this is-prefixed getter.
     * handleNewUserActionForSide notifies that id.
     */
    @Bindable
    fun isBothVolumePressed(): Boolean
    {
        return volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).getIsThumbPressed()
    }

    @Bindable
    fun isLeftVolumePressed(): Boolean
    {
        return volumeSliderActionSideCollection.getSideItem(ActionSide.LEFT).getIsThumbPressed()
    }

    @Bindable
    fun isRightVolumePressed(): Boolean
    {
        return volumeSliderActionSideCollection.getSideItem(ActionSide.RIGHT).getIsThumbPressed()
    }

    /**
     * The current volumes are read straight from the slider views. They are only valid after
     * initializeViews has stored the sliders.
     */
    @get:Bindable
    val bothCurrentVolume: Float
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).currentValue

    @get:Bindable
    val leftCurrentVolume: Float
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.LEFT).currentValue

    @get:Bindable
    val rightCurrentVolume: Float
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.RIGHT).currentValue

    @get:Bindable
    val leftVolumeCanExecute: Boolean
        get() = volumeCanExecuteActionSideCollection.getSideItem(ActionSide.LEFT).isSupportedAndAvailable()

    @get:Bindable
    val rightVolumeCanExecute: Boolean
        get() = volumeCanExecuteActionSideCollection.getSideItem(ActionSide.RIGHT).isSupportedAndAvailable()

    @get:Bindable
    val bothVolumeCanExecute: Boolean
        get() = volumeCanExecuteActionSideCollection.getSideItem(ActionSide.BOTH).isSupportedAndAvailable()

    @get:Bindable
    val leftVolumeDiscreteRange: DiscreteRange
        get() = discreteRangeActionSideCollection.getSideItem(ActionSide.LEFT)

    @get:Bindable
    val rightVolumeDiscreteRange: DiscreteRange
        get() = discreteRangeActionSideCollection.getSideItem(ActionSide.RIGHT)

    @get:Bindable
    val bothVolumeDiscreteRange: DiscreteRange
        get() = discreteRangeActionSideCollection.getSideItem(ActionSide.BOTH)

    /**
     * The indicator positions come from the thumb start position of each slider, and are refreshed
     * on move and range-change callbacks.
     */
    @get:Bindable
    val leftVolumeIndicatorPositionY: Float
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.LEFT).thumbStartPosition

    @get:Bindable
    val rightVolumeIndicatorPositionY: Float
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.RIGHT).thumbStartPosition

    @get:Bindable
    val bothVolumeIndicatorPositionY: Float
        get() = volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).thumbStartPosition

    /**
     * This depends on availability, on all can-execute states and on showSplitJoin. That is why
     * every handler that changes any of these also notifies splitJoinEnabled. The split/join
     * control is enabled only when both sides can be attenuated.
     */
    @get:Bindable
    val isSplitJoinEnabled: Boolean
        get() = isSplitJoinAvailable() && _attenuatingVolumeAvailableSides == Sides.BOTH

    //region Mic Attenuation control button states
    @get:Bindable
    val leftMicAttenuationCanExecute: Boolean
        get() = micAttenuationCanExecuteActionSideCollection.getSideItem(ActionSide.LEFT).isSupportedAndAvailable()

    @get:Bindable
    val rightMicAttenuationCanExecute: Boolean
        get() = micAttenuationCanExecuteActionSideCollection.getSideItem(ActionSide.RIGHT).isSupportedAndAvailable()

    @get:Bindable
    val bothMicAttenuationCanExecute: Boolean
        get() = micAttenuationCanExecuteActionSideCollection.getSideItem(ActionSide.BOTH).isSupportedAndAvailable()

    /**
     * A missing value counts as not attenuated.
     */
    @get:Bindable
    val leftMicNotAttenuated: Boolean
        get() = micAttenuationActionSideCollection.getSideItem(ActionSide.LEFT) == null || !micAttenuationActionSideCollection.getSideItem(ActionSide.LEFT)

    @get:Bindable
    val rightMicNotAttenuated: Boolean
        get() = micAttenuationActionSideCollection.getSideItem(ActionSide.RIGHT) == null || !micAttenuationActionSideCollection.getSideItem(ActionSide.RIGHT)

    @get:Bindable
    val bothMicNotAttenuated: Boolean
        get() = micAttenuationActionSideCollection.getSideItem(ActionSide.BOTH) == null || !micAttenuationActionSideCollection.getSideItem(ActionSide.BOTH)
    //endregion

    // Interface declarations that function services will use to communicate with this class
    private val volumeServiceObserver: VolumeServiceObserver
    private val micAttenuationServiceObserver: MicAttenuationServiceObserver
    private val sideSelectionServiceObserver: SideSelectionServiceObserver
    private val availableSidesObserver: AvailableSidesObserver

    // Interface declarations that slider views will use to communicate with this class
    private val volumeChangedSliderObserverActionSideCollection =
            ActionSideCollection<SideBasedSliderValueObserver>()
    private val volumeRangeChangedObserverActionSideCollection =
            ActionSideCollection<SideBasedDiscreteRangeChangedObserver>()
    private val volumeUserActionObserverActionSideCollection =
            ActionSideCollection<SideBasedUserActionObserver>()

    /**
     * The per-side slider observers are built once. start and stop attach and detach the same
     * instances. The initial states give the bindable getters a non-null value for every side
     * before any service update arrives.
     */
    init {
        _attenuatingVolumeAvailableSides = Sides.NOT_SET

        // Observers for Individual ActionSides of VolumeSliderControl
        for (actionSide in ActionSide.values()) {
            volumeChangedSliderObserverActionSideCollection.setSideItem(actionSide,
                    SideBasedSliderValueObserver(actionSide, { side, value ->
                         handleNewSliderValueForSide(side, value)
                    }))
            volumeRangeChangedObserverActionSideCollection.setSideItem(actionSide,
                    SideBasedDiscreteRangeChangedObserver(actionSide, { side, value ->
                         handleNewSliderRangeForSide(side, value)
                    }))
            volumeUserActionObserverActionSideCollection.setSideItem(actionSide,
                    SideBasedUserActionObserver(actionSide, { side, value ->
                        handleNewUserActionForSide(side, value)
                    }))
            volumeCanExecuteActionSideCollection.setSideItem(actionSide, canNotExecute)
            micAttenuationCanExecuteActionSideCollection.setSideItem(actionSide, canNotExecute)
            micAttenuationActionSideCollection.setSideItem(actionSide, false)
        }

        // Observers for specific services
        volumeServiceObserver = VolumeServiceObserver(
                {
                    updateAttenuatingVolumeAvailableSides(it)
                },
                {
                    updateVolumeDiscreteRangeValues(it)
                },
                {
                    updateVolumeCanExecute(it)
                }
        )
        micAttenuationServiceObserver = MicAttenuationServiceObserver(
                {
                    updateMicAttenuation(it)
                },
                {
                    updateMicCanExecute(it)
                }
        )
        sideSelectionServiceObserver = SideSelectionServiceObserver(
                { enabled, canExecute ->
                    updateSplitJoinAvailability(enabled, canExecute)
                },
                { isSliderSplit, canExecute ->
                    updateVolumeSliderSplit(isSliderSplit, canExecute)
                }
        )
        availableSidesObserver = AvailableSidesObserver(
                {
                    updateAvailableSides(it)
                }
        )
        availableSides = Sides.NOT_SET
    }

    override fun start()
    {
        super.start()
        // The order matters. registerObservers reads the slider views and the lateinit rootView,
        // so views must be set first. Defaults are reset before registering, so that service
        // callbacks that follow are not overwritten.
        ensureViewsAreInitialized()
        initializeControlStates()
        registerObservers()
    }

    override fun stop()
    {
        super.stop()
        unregisterObservers()
    }

    // Called by the Layout to provide an instance of VolumecontrolVerticalSliderControlBinding
    // so that the ViewModel can access the Views it contains.
    fun initializeViews(binding: VolumecontrolVerticalSliderControlBinding)
    {
        with(binding) {
            volumeSliderActionSideCollection.setSideItem(ActionSide.LEFT, vcLeftSlider)
            volumeSliderActionSideCollection.setSideItem(ActionSide.RIGHT, vcRightSlider)
            volumeSliderActionSideCollection.setSideItem(ActionSide.BOTH, vcJointSlider)

            // registerObservers needs this view for its layout listener. Accessing it before
            // initializeViews throws, because the property is lateinit.
            rootView = root
        }

        // The animation utility receives the same binding, so it animates the same slider views.
        volumeControlSliderAnimationUtility.initializeViews(binding)

        areViewsInitialized = true
    }

    private fun registerObservers()
    {
        for (actionSide in ActionSide.values()) {
            volumeSliderActionSideCollection.getSideItem(actionSide).also { view ->
                view.valueChangedListener = volumeChangedSliderObserverActionSideCollection.getSideItem(actionSide)
                view.discreteRangeChangedListener = volumeRangeChangedObserverActionSideCollection.getSideItem(actionSide)
                view.userActionListener = volumeUserActionObserverActionSideCollection.getSideItem(actionSide)
            }
        }

        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
        volumeService.registerObserverAsync(volumeServiceObserver, NotificationType.THEIRS)
        micAttenuationService.registerObserverAsync(micAttenuationServiceObserver, NotificationType.THEIRS)
        sideSelectionService.registerObserverAsync(sideSelectionServiceObserver)

        // This block captures OnLayout callback of the slider views to be able to initialize the slider and animate the views
        with (rootView.getViewTreeObserver())
        {
            // A new listener is added on every start. Each one detaches itself on the first layout
            // after the animation utility's initial update has finished.
            if (this != null) addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener
                    {
                        override fun onGlobalLayout()
                        {
                            // Update the UI sliders while this is the initial update.
                            // Otherwise, just unsubscribe from the notification.
                            if (volumeControlSliderAnimationUtility.isInitialUpdate)
                                volumeControlSliderAnimationUtility.updateSliders(availableSides, isVolumeSliderSplit)
                            else
                            {
                                // The observer is fetched again because the one captured when
                                // registering may no longer be alive. Removing a listener from a
                                // dead ViewTreeObserver throws IllegalStateException.
                                val observer = rootView.getViewTreeObserver()
                                if (observer != null && observer.isAlive)
                                    observer.removeOnGlobalLayoutListener(this)
                            }
                        }
                    })
        }
    }

    private fun unregisterObservers()
    {
        for (actionSide in ActionSide.values())
        {
            volumeSliderActionSideCollection.getSideItem(actionSide).apply {
                valueChangedListener = null
                discreteRangeChangedListener = null
                userActionListener = null
            }
        }

        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
        volumeService.unregisterObserverAsync(volumeServiceObserver)
        micAttenuationService.unregisterObserverAsync(micAttenuationServiceObserver)
        sideSelectionService.unregisterObserverAsync(sideSelectionServiceObserver)
    }

    /**
     * Thrown from start when initializeViews has not supplied the binding.
     */
    @Throws(RuntimeException::class)
    private fun ensureViewsAreInitialized()
    {
        // Stop the logic if slider & label views have not been initialized
        if (!areViewsInitialized)
        {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /**
     * Initializes the UI based on the current connection's capabilities and
     * into an initial state specified by this method.
     */
    private fun initializeControlStates()
    {
        for (actionSide in ActionSide.values()) {
            discreteRangeActionSideCollection.setSideItem(actionSide, defaultDiscreteRange)
            notifyPropertyChanged(actionSide, BR.leftVolumeDiscreteRange, BR.rightVolumeDiscreteRange, BR.bothVolumeDiscreteRange)

            volumeCanExecuteActionSideCollection.setSideItem(actionSide, canNotExecute)
            notifyPropertyChanged(actionSide, BR.leftVolumeCanExecute, BR.rightVolumeCanExecute, BR.bothVolumeCanExecute)
            notifyPropertyChanged(BR.splitJoinEnabled)

            micAttenuationActionSideCollection.setSideItem(actionSide, false)
            notifyPropertyChanged(actionSide, BR.leftMicNotAttenuated, BR.rightMicNotAttenuated, BR.bothMicNotAttenuated)
            micAttenuationCanExecuteActionSideCollection.setSideItem(actionSide, canNotExecute)
            notifyPropertyChanged(actionSide, BR.leftMicAttenuationCanExecute, BR.rightMicAttenuationCanExecute, BR.bothMicAttenuationCanExecute)
        }
        // Cleared so that split/join clicks are ignored until the volume service reports
        // attenuating sides again.
        _attenuatingVolumeAvailableSides = Sides.NOT_SET
        notifyPropertyChanged(BR.availableSides)
        notifyPropertyChanged(BR.splitJoinEnabled)
    }

    //region UI event handlers
    /**
     * Click handler for Split/Join Button
     */
    fun onSplitJoinClicked(view: View)
    {
        // Clicks are ignored while an animation runs, and until the volume service has reported
        // attenuating sides at least once since start.
        if (volumeControlSliderAnimationUtility.areAnimationsRunning()
                || _attenuatingVolumeAvailableSides == Sides.NOT_SET)
        {
            return
        }

        // The flag is not flipped here. isVolumeSliderSplit changes only when the side selection
        // service calls back into updateVolumeSliderSplit. The local slider values are prepared
        // before that happens.
        val setSplit = !isVolumeSliderSplit

        sideSelectionService.enableSliderSplitAsync(setSplit)

        // Joining moves both sides to the lower of the two levels. Splitting copies the joint
        // slider value into the left and right sliders, so the view does not jump.
        if (!setSplit)
            syncToLowestVolumeLevel()
        else for (side in Side.values()) {
                // Get Joint Slider value
                val value = volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).currentValue

                // Set the value to the provided side
                volumeSliderActionSideCollection.getSideItem(side.toActionSide()).currentValue = value
                // Only the left and right ids are passed, because side here is LEFT or RIGHT.
                notifyPropertyChanged(side, BR.leftCurrentVolume, BR.rightCurrentVolume)
        }
    }

    /**
     * Click handler for attenuate buttons
     * @param view The [View] that was clicked
     * @param actionSide The [ActionSide] that the attenuate button applies to
     */
    fun onAttenuateButtonClicked(view: View, actionSide: ActionSide)
    {
        // The stored value is never null. init and initializeControlStates set false, and
        // updateMicAttenuation maps null to false.
        setMicAttenuation(actionSide, !micAttenuationActionSideCollection.getSideItem(actionSide))
    }
    //endregion

    //region Service observer handlers
    private fun updateAttenuatingVolumeAvailableSides(sides: Sides)
    {
        platformLogger.log(LogLevel.VERBOSE,
                TAG + ": Received new attenuating available sides (Volume): + " + sides)

        // This value gates onSplitJoinClicked and isSplitJoinEnabled, and it picks the target side
        // for volume commands.
        _attenuatingVolumeAvailableSides = sides
        notifyPropertyChanged(BR.splitJoinEnabled)
    }

    private fun updateVolumeCanExecute(canExecuteActionSideCollection: CanExecuteActionSideCollection?)
    {
        platformLogger.log(LogLevel.VERBOSE,
                "$TAG: Received new canExecuteActionSideCollection: $canExecuteActionSideCollection")

        if (canExecuteActionSideCollection != null)
        {
            volumeCanExecuteActionSideCollection.setSideItem(ActionSide.LEFT, canExecuteActionSideCollection.left)
            volumeCanExecuteActionSideCollection.setSideItem(ActionSide.RIGHT, canExecuteActionSideCollection.right)
            volumeCanExecuteActionSideCollection.setSideItem(ActionSide.BOTH, canExecuteActionSideCollection.both)

            notifyPropertyChanged(BR.leftVolumeCanExecute)
            notifyPropertyChanged(BR.rightVolumeCanExecute)
            notifyPropertyChanged(BR.bothVolumeCanExecute)
            notifyPropertyChanged(BR.splitJoinEnabled)
        }
    }

    /**
     * Updates the (private) volume range values on LEFT, RIGHT, and BOTH sides independently.
     */
    private fun updateVolumeDiscreteRangeValues(
            discreteRanges: ActionSideCollection<DiscreteRange>)
    {
        platformLogger.log(LogLevel.VERBOSE,
                "$TAG: Received new VolumeDiscreteRange: LEFT=" +
                discreteRanges.getSideItem(ActionSide.LEFT)
                + " RIGHT=" + discreteRanges.getSideItem(ActionSide.RIGHT))

        for (actionSide in ActionSide.values()) {
            // Sides missing from the update keep their previous range. Each kept range is copied
            // into a new DiscreteRange.
            val currentRange = discreteRanges.getSideItem(actionSide) ?: continue
            discreteRangeActionSideCollection.setSideItem(actionSide,
                    DiscreteRange(currentRange.current, currentRange.nominal,
                            currentRange.minimum, currentRange.maximum))
            notifyPropertyChanged(actionSide, BR.leftVolumeDiscreteRange, BR.rightVolumeDiscreteRange,
                    BR.bothVolumeDiscreteRange)
            notifyPropertyChanged(BR.splitJoinEnabled)
        }
    }

    private fun updateMicAttenuation(results: ActionSideCollection<Boolean>)
    {
        platformLogger.log(LogLevel.VERBOSE,
                TAG + ": Received: updateMicAttenuation" +
                        " - LEFT: " + results.getSideItem(ActionSide.LEFT) +
                        ", RIGHT=" + results.getSideItem(ActionSide.RIGHT) +
                        ", BOTH=" + results.getSideItem(ActionSide.BOTH)
        )

        for (actionSide in ActionSide.values())
        {
            // A side the service leaves out is stored as not attenuated.
            micAttenuationActionSideCollection.setSideItem(actionSide, results.getSideItem(actionSide) ?: false)
            notifyPropertyChanged(actionSide, BR.leftMicNotAttenuated, BR.rightMicNotAttenuated,
                    BR.bothMicNotAttenuated)
        }
    }

    private fun updateMicCanExecute(canExecuteActionSideCollection: CanExecuteActionSideCollection?)
    {
        platformLogger.log(LogLevel.VERBOSE,
                "$TAG: Received: updateMicCanExecute" +
                " - LEFT=" + canExecuteActionSideCollection?.left +
                ", RIGHT=" + canExecuteActionSideCollection?.right +
                ", BOTH=" + canExecuteActionSideCollection?.both
        )

        // A null collection keeps the previous states, but the notifications below still fire.
        if (canExecuteActionSideCollection != null) {
            micAttenuationCanExecuteActionSideCollection.setSideItem(ActionSide.LEFT,
                    canExecuteActionSideCollection.left)
            micAttenuationCanExecuteActionSideCollection.setSideItem(ActionSide.RIGHT,
                    canExecuteActionSideCollection.right)
            micAttenuationCanExecuteActionSideCollection.setSideItem(ActionSide.BOTH,
                    canExecuteActionSideCollection.both)
        }

        notifyPropertyChanged(BR.leftMicAttenuationCanExecute)
        notifyPropertyChanged(BR.rightMicAttenuationCanExecute)
        notifyPropertyChanged(BR.bothMicAttenuationCanExecute)
        notifyPropertyChanged(BR.splitJoinEnabled)
    }

    private fun updateSplitJoinAvailability(enabled: Boolean, canExecute: Boolean)
    {
        platformLogger.log(LogLevel.VERBOSE,
                TAG + ": SideSelectionServiceObserver - updateSplitJoinAvailability: Enabled=" +
                        enabled + ", CanExecute=" + canExecute)

        // The control is shown only when the service reports it as both enabled and executable.
        showSplitJoin = enabled && canExecute
        notifyPropertyChanged(BR.showSplitJoin)
        notifyPropertyChanged(BR.splitJoinEnabled)
    }

    private fun updateVolumeSliderSplit(isSliderSplit: Boolean, canExecute: Boolean)
    {
        platformLogger.log(LogLevel.VERBOSE,
                "$TAG: SideSelectionServiceObserver - updateVolumeSliderSplit: IsSliderSplit=" + isSliderSplit
                + ", CanExecute=" + canExecute)

        // The field is set before the animation runs. Data binding picks it up under the id
        // volumeSliderSplit.
        isVolumeSliderSplit = isSliderSplit
        with (volumeControlSliderAnimationUtility) {
            splitOrJoinSlidersAnimated(isVolumeSliderSplit)
        }
        notifyPropertyChanged(BR.volumeSliderSplit)
    }

    /**
     * Updates the available audio sides and performs subsequent operations
     * related to side availability changes.
     *
     * @param sides The [Sides] audio-sides that are available
     */
    private fun updateAvailableSides(sides: Sides)
    {
        availableSides = sides
        notifyPropertyChanged(BR.availableSides)
        notifyPropertyChanged(BR.splitJoinEnabled)
        // The sliders are laid out again for the new sides, keeping the current split or joint
        // state.
        volumeControlSliderAnimationUtility.updateSliders(sides, isVolumeSliderSplit)
    }
    //endregion

    //region Volume controlling methods (Commands to DDI)
    /**
     * A hard-reset of volume levels by resetting the both volume_level value to the lowest of two.
     */
    private fun syncToLowestVolumeLevel()
    {
        // Starts at 127 so that the first slider value always replaces it. Example: left at 5.7
        // becomes 5 and right at 3.2 becomes 3, giving a minimum of 3. toInt truncates toward
        // zero, unlike the rounding in handleNewSliderValueForSide.
        var minLevel = Byte.MAX_VALUE
        for (side in Side.values()) {

            val toByte = volumeSliderActionSideCollection.getSideItem(side.toActionSide()).currentValue.toInt().toByte()
            if (toByte < minLevel) minLevel = toByte
        }

        platformLogger.log(LogLevel.VERBOSE, "$TAG: Executing syncToLowestVolumeLevel, volume=$minLevel")

        // Use the single attenuating available side if there is one, otherwise BOTH
        var sideForAction = ActionSide.BOTH // fall back
        // With a single attenuating side, the step goes to that side alone. If toActionSide
        // returns null, the command stays on BOTH.
        if (_attenuatingVolumeAvailableSides.isSingleSide()) {

            // use the single side as the side for action (sending volume)
            _attenuatingVolumeAvailableSides.toActionSide()?.let { sideForAction = it }

        }

        volumeService.setStepAsync(sideForAction, minLevel.toInt())


        // Immediate update to model and UI
        val bothVolumeRange = discreteRangeActionSideCollection.getSideItem(ActionSide.BOTH)
        // Only the current value of the BOTH range is replaced. Nominal, minimum and maximum are
        // kept, so the joint slider shows the synced level before the service reports back.
        discreteRangeActionSideCollection.setSideItem(ActionSide.BOTH, DiscreteRange(minLevel.toInt(),
                bothVolumeRange.nominal, bothVolumeRange.minimum, bothVolumeRange.maximum))
        volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).currentValue = minLevel.toFloat()
        notifyPropertyChanged(BR.bothVolumeDiscreteRange)
        notifyPropertyChanged(BR.bothCurrentVolume)

        // Mute the both volume attenuation if at least one of the left and right sides is attenuated (muted)
        setMicAttenuation(ActionSide.BOTH, isOneSideAttenuated())
    }

    private fun setMicAttenuation(actionSide: ActionSide, enable: Boolean)
    {
        // Send command to the service.
        micAttenuationService.setEnabledAsync(actionSide, enable)

        // Immediate UI response
        ActionSide.values().forEach { side ->
            if (actionSide.contains(side)) {
                // Muting a side disables volume control on it, and unmuting enables it. The change
                // applies to every side that actionSide contains, before the service confirms.
                val canExecuteState = CanExecuteState(!enable, !enable)
                volumeCanExecuteActionSideCollection.setSideItem(side, canExecuteState)

                micAttenuationActionSideCollection.setSideItem(side, enable)

                notifyPropertyChanged(side, BR.leftVolumeCanExecute, BR.rightVolumeCanExecute, BR.bothVolumeCanExecute)
                notifyPropertyChanged(side, BR.leftMicNotAttenuated, BR.rightMicNotAttenuated, BR.bothMicNotAttenuated)
                notifyPropertyChanged(BR.splitJoinEnabled)
            }
        }
    }
    //endregion

    /**
     * Returns whether any of the sides is attenuated (muted)
     */
    private fun isOneSideAttenuated(): Boolean
    {
        return isLeftSideAttenuated() || isRightSideAttenuated()
    }

    /**
     * Returns whether the left side is attenuated (muted)
     */
    private fun isLeftSideAttenuated(): Boolean
    {
        // The null check comes first, so a missing entry reads as not attenuated instead of
        // failing on unboxing.
        return micAttenuationActionSideCollection.getSideItem(ActionSide.LEFT) != null && micAttenuationActionSideCollection.getSideItem(ActionSide.LEFT)
    }

    /**
     * Returns whether the right side is attenuated (muted)
     */
    private fun isRightSideAttenuated(): Boolean
    {
        return micAttenuationActionSideCollection.getSideItem(ActionSide.RIGHT) != null && micAttenuationActionSideCollection.getSideItem(ActionSide.RIGHT)
    }

    // Returns whether the split/join button should be visible
    private fun isSplitJoinAvailable(): Boolean
    {
        // True when any one of these holds. isSplitJoinEnabled additionally requires both sides to
        // be attenuating.
        return showSplitJoin || isMicAttenuationSupportedAndAvailableOnAllSides() || isVolumeSupportedAndAvailableOnAllSides()
    }

    // Returns whether mic attenuation is supported and available on any side
    private fun isMicAttenuationSupportedAndAvailableOnAllSides(): Boolean
    {
        return bothMicAttenuationCanExecute ||
                leftMicAttenuationCanExecute ||
                rightMicAttenuationCanExecute
    }

    // Returns whether volume changing is supported and available on any side
    private fun isVolumeSupportedAndAvailableOnAllSides(): Boolean
    {
        return bothVolumeCanExecute || leftVolumeCanExecute || rightVolumeCanExecute
    }

    //region Slider View handlers
    /**
     * Handles user actions on the slider thumb.
     *
     * @param actionSide The audio side where this action aimed for.
     * @param userActionType The type of the user action; a move updates the indicator position,
     * any other action updates the pressed state.
     */
    private fun handleNewUserActionForSide(actionSide: ActionSide, userActionType: Int): Boolean
    {
        // ACTION_MOVE changes only the thumb position. Down, up and other actions change the
        // pressed state.
        if (userActionType == MotionEvent.ACTION_MOVE) {
            notifyPropertyChanged(actionSide, BR.leftVolumeIndicatorPositionY, BR.rightVolumeIndicatorPositionY, BR.bothVolumeIndicatorPositionY)
        } else {
            notifyPropertyChanged(actionSide, BR.leftVolumePressed, BR.rightVolumePressed, BR.bothVolumePressed)
        }

        return true
    }

    /**
     * Handles the discrete range changed callback of [VolumeSliderControl].
     *
     * @param actionSide The audio side that this range is aimed for.
     * @param newValue The new range that's available.
     */
    private fun handleNewSliderRangeForSide(actionSide: ActionSide, newValue: DiscreteRange?)
    {
        // Both values are re-read from the slider after its range changes.
        notifyPropertyChanged(actionSide, BR.leftCurrentVolume, BR.rightCurrentVolume, BR.bothCurrentVolume)
        notifyPropertyChanged(actionSide, BR.leftVolumeIndicatorPositionY, BR.rightVolumeIndicatorPositionY, BR.bothVolumeIndicatorPositionY)
    }

    /**
     * Handles the value changed callback of [VolumeSliderControl]
     * and sends the new volume step to the service.
     *
     * @param actionSide The Side that this action is aimed for
     * @param newValue The new volume value.
     */
    private fun handleNewSliderValueForSide(actionSide: ActionSide, newValue: Float)
    {
        // Round the slider value to the nearest volume step
        val roundedValue = newValue.roundToInt()
        // roundToInt rounds to the nearest step, for example 4.5 becomes 5 and 4.4 becomes 4.
        // toByte keeps only the low 8 bits, so only values from -128 to 127 pass through
        // unchanged.
        val step = roundedValue.toByte()

        // If command is pointed BOTH but attenuatingVolumeAvailableSides is only single-side,
        // then use the single side for controlling the volume:
        var sideForAction: ActionSide? = actionSide

        // A BOTH command is redirected to the one side that can be attenuated. sideForAction takes
        // whatever toActionSide returns.
        if (actionSide.isBoth() && _attenuatingVolumeAvailableSides.isSingleSide()) {
            sideForAction = _attenuatingVolumeAvailableSides.toActionSide()
        }

        // Apply the new value and send command to the HS
        platformLogger.log(LogLevel.VERBOSE, "$TAG: Setting volume: $sideForAction = $step")

        // The UI refresh below uses the original actionSide, so the slider the user touched is the
        // one that updates, even when the command went to a single side.
        volumeService.setStepAsync(sideForAction, step.toInt())

        // Update UI
        notifyPropertyChanged(actionSide, BR.leftCurrentVolume, BR.rightCurrentVolume, BR.bothCurrentVolume)
    }
    //endregion
}
