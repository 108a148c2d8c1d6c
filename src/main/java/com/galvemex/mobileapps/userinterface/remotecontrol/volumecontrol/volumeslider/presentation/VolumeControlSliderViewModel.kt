/*
 * Builds the volume slider UI state by combining four flows from a VolumeControlSliderManager:
 * split/join state, slider data, mic attenuation state and available sides. Each emission maps to
 * a SliderProps that holds optional left, right and both sliders, plus the split/join controls.
 * Mute and value callbacks route back to the manager. The result is a StateFlow in viewModelScope
 * that starts from an empty SliderProps and shares upstream work while it has subscribers.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.presentation

import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeControlSliderManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationSide
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.Slider
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SliderProps
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SliderSide

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class VolumeControlSliderViewModel @Inject constructor(
    private val volumeControlSliderManagerFactory: VolumeControlSliderManager.Factory
) : ViewModelBase() {

    /**
     * The manager is created on first access, which happens while sliderPropsFlow initializes. The
     * delegate must be declared above that property, because initializers run in order. The
     * manager is bound to viewModelScope, so its coroutines end with the ViewModel.
     */
    private val volumeControlSliderManager: VolumeControlSliderManager by lazy {
        volumeControlSliderManagerFactory.create(viewModelScope)
    }

    /**
     * combine emits only after all four flows have emitted once. Until then, subscribers see the
     * initial SliderProps().
     */
    val sliderPropsFlow: StateFlow<SliderProps> = combine(
        volumeControlSliderManager.splitJoin,
        volumeControlSliderManager.slidersFlow,
        volumeControlSliderManager.micAttenuationStateFlow,
        volumeControlSliderManager.availableSides
    ) { splitJoin, sliders, micAttenuation, actionSides ->
        val leftSlider = if (actionSides == Sides.BOTH || actionSides == Sides.LEFT) {
            // A left slider exists only when the available sides are BOTH or LEFT. Its mute button
            // attenuates the left side only.
            micAttenuation.left.createSide(
                sliders.leftSlider,
                onMuteClicked = {
                    volumeControlSliderManager.onAttenuateButtonClicked(ActionSide.LEFT)
                }
            )
        } else {
            // A null side tells the UI not to show that slider.
            null
        }
        val rightSlider = if (actionSides == Sides.BOTH || actionSides == Sides.RIGHT) {
            // A right slider exists only when the available sides are BOTH or RIGHT.
            micAttenuation.right.createSide(
                sliders.rightSlider,
                onMuteClicked = {
                    volumeControlSliderManager.onAttenuateButtonClicked(ActionSide.RIGHT)
                }
            )
        } else {
            null
        }

        // The combined slider exists only when both sides are available. With a single side, only
        // that side's slider is built.
        val bothSlider = if (actionSides == Sides.BOTH) {
            micAttenuation.both.createSide(
                sliders.bothSlider,
                onMuteClicked = {
                    volumeControlSliderManager.onAttenuateButtonClicked(ActionSide.BOTH)
                }
            )
        } else {
            null
        }

        // The arguments are positional, so their order (both, right, left) must match the
        // SliderProps constructor. The flag that follows is true when exactly one side is
        // available.
        SliderProps(
            bothSlider,
            rightSlider,
            leftSlider,
            actionSides == Sides.LEFT || actionSides == Sides.RIGHT,
            splitJoin.isSplit,
            splitJoin.showSplitJoin,
            splitJoin.onSplitJoinClicked,
            splitJoin.enabled,
            volumeControlSliderManager::setSliderValue
        )
    }.stateInWhileSubscribed(
        viewModelScope,
        SliderProps()
    )

    /**
     * A side is enabled only when its slider is both enabled and executable. Mute button
     * visibility and attenuation state come from the mic attenuation side, while range and values
     * are copied from the slider.
     */
    private fun MicAttenuationSide.createSide(
        slider: Slider,
        onMuteClicked: () -> Unit
    ): SliderSide = SliderSide(
        muteButtonVisible = isAvailable,
        enabled = slider.enabled && slider.canExecute,
        range = slider.range,
        currentValue = slider.currentValue,
        defaultValue = slider.defaultValue,
        isAttenuated = isAttenuated,
        onMuteClicked = onMuteClicked
    )
}
