/*
 * Shows an equalizer driven by a slider state. The current bands come from the state's flow and go
 * to Equalizer inside a LeftToRightLayout. When the user edits a band, the point list is turned
 * back into EqualizerBands and passed to onValueChanged, and press changes go to onPressedChanged.
 * The preview supplies a stub state with three zero bands and no presets.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.equalizer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.common.composables.LeftToRightLayout
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.ProgramPresetInformation
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun ProgramsSettingsPreviewEqualizer(
    valueEqualizer: AdvancedSettingsOAPPreviewViewModel.EqualizerSliderState,
    equalizerPresets: List<ProgramPresetInformation>,
    onPresetClicked: (EqualizerPresetType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new emission causes a
    // recomposition.
    val bandSteps by valueEqualizer.valueFlow.collectAsStateWithLifecycle()

    LeftToRightLayout {
        Equalizer(
            bands = bandSteps,
            equalizerPresets = equalizerPresets,
            onPresetClicked = onPresetClicked,
            onBandChanged = {
                valueEqualizer.onValueChanged(
                    EqualizerBands.fromList(
                        // Skip the first and the last point
                        it.filterIndexed { index, _ ->
                            index != 0 && index != it.lastIndex
                        }.map { it.value }
                    )
                )
            },
            onIsBandPressedChanged = valueEqualizer::onPressedChanged,
            modifier = modifier
        )
    }
}

@Preview(name = "Equalizer test", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun ProgramsSettingsPreviewEqualizerPreview() {
    ProgramsSettingsPreviewEqualizer(
        object : AdvancedSettingsOAPPreviewViewModel.EqualizerSliderState {
            // Three zero values give the preview a flat curve.
            override val valueFlow: MutableStateFlow<EqualizerBands> = MutableStateFlow(
                EqualizerBands(
                    0, 0, 0
                )
            )
            override val availabilityFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

            // The no-op callbacks mean the stub flow never changes, so dragging in the preview
            // leaves the curve as it was.
            override fun onValueChanged(newValue: EqualizerBands) {}
            override fun onPressedChanged(isPressed: Boolean) {}
        },
        listOf(),
        onPresetClicked = {}
    )
}
