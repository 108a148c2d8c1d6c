/*
 * Bridges a fragment to the ProgramsSettingsPreview composable. Calling an instance as a
 * composable function reads the fragment's preview flag and its view model's programs, slider and
 * equalizer preset state. It passes view model methods as callbacks for band selection, reset and
 * preset selection.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.ProgramsSettingsPreview

/**
 * Renders the programs settings preview of the given fragment, wired to its view model.
 * */
class AdvancedSettingsOAPPreviewContent(private val fragment: AdvancedSettingsOAPPreviewFragment) {

    @Composable
    operator fun invoke() {
        ProgramsSettingsPreview(
            oapIsPreview = fragment.oapIsPreviewArg,
            programsState = fragment.viewModel::programsState.get(),
            sliderBandSelected = remember(fragment.viewModel) {
                fragment.viewModel::openEqualizerSliders
            },
            resetAllSettings = remember(fragment.viewModel) {
                fragment.viewModel::resetAllSliders
            },
            sliderStates = fragment.viewModel.sliderStates,
            equalizerSliderState = fragment.viewModel.equalizerSliderState,
            valueEqualizerPresets = fragment.viewModel.valueEqualizerPresets,
            valueEqualizerPresetSelected = remember(fragment.viewModel) {
                fragment.viewModel::equalizerPresetUpdated
            },
        )
    }
}
