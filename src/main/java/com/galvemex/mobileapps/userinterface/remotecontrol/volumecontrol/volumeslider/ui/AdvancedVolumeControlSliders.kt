/*
 * The sliders of the advanced volume control: the volume (one slider for both sides, or one per side
 * when split or only one side is available, each with its mute button, and the split/join button),
 * then the ambient balance and the tinnitus noiser sliders.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider.VerticalSlidingBar
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables.BalanceSliderBar
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables.TinnitusSliderBar
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SliderProps
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SliderSide
import kotlinx.coroutines.flow.StateFlow

/**
 * Draws the volume row, the split/join button, then the balance and tinnitus bars. A slider
 * reports a set value by calling sliderProps.onValueSet with that slider's side. The balance and
 * tinnitus state flows are passed to their bars unchanged and are not collected here.
 */
@Composable
fun AdvancedVolumeControlSliders(
    sliderProps: SliderProps,
    valueBalanceState: StateFlow<Float>,
    canExecuteBalanceState: StateFlow<Boolean>,
    mediaStringState: StateFlow<Int>,
    onChangeBalanceValue: (Float) -> Unit,
    onBalanceSliderPressed: (Boolean) -> Unit,
    onTinnitusSliderPressed: (Boolean) -> Unit,
    valueTinnitusState: StateFlow<Float>,
    canExecuteTinnitusState: StateFlow<Boolean>,
    onChangeTinnitusValue: (Float) -> Unit,
    balanceRangeState: StateFlow<ClosedFloatingPointRange<Float>>,
    tinnitusRangeState: StateFlow<ClosedFloatingPointRange<Float>>,
    isTinnitusSliderEnabledState: StateFlow<Boolean>,
) {
    // When split or single-sided, the left and right sliders show, and listOfNotNull drops a side
    // whose slider is null. For example, a single-sided setup with only rightSlider set gives one
    // pair, (RIGHT, slider). If both are null, the row stays empty.
    val sides = if (sliderProps.isSplit || sliderProps.isSingleSide) {
        listOfNotNull(
            sliderProps.leftSlider?.let { ActionSide.LEFT to it },
            sliderProps.rightSlider?.let { ActionSide.RIGHT to it },
        )
    } else {
        // When joined, only the combined slider shows, tagged BOTH. A null bothSlider leaves no
        // volume slider at all.
        listOfNotNull(sliderProps.bothSlider?.let { ActionSide.BOTH to it })
    }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
            // Each lambda captures its own side, so a value set on the left slider arrives as
            // onValueSet(LEFT, value).
            sides.forEach { (side, slider) ->
                VolumeSideSlider(slider) { sliderProps.onValueSet(side, it) }
            }
        }
        // The button is labelled with the action it performs: "join" while split and "split" while
        // joined. Pressing it only calls the callback; the label changes when new props arrive
        // with isSplit flipped.
        if (sliderProps.showSplitJoin) {
            TextButton(
                onClick = sliderProps.onSplitJoinClicked,
                enabled = sliderProps.splitJoinEnabled,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                Text(stringResource(if (sliderProps.isSplit) R.string.volumecontrol_join else R.string.volumecontrol_split))
            }
        }
        // The balance and tinnitus bars appear below the volume row whether or not the volume is
        // split.
        BalanceSliderBar(
            valueBalanceState,
            canExecuteBalanceState,
            mediaStringState,
            onChangeBalanceValue,
            onBalanceSliderPressed,
            balanceRangeState,
        )
        TinnitusSliderBar(
            valueTinnitusState,
            canExecuteTinnitusState,
            onChangeTinnitusValue,
            onTinnitusSliderPressed,
            tinnitusRangeState,
            isTinnitusSliderEnabledState,
        )
    }
}

/**
 * Shows one side's vertical bar, with its mute button below when that button is visible.
 */
@Composable
private fun VolumeSideSlider(slider: SliderSide, onValueSet: (Float) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Changes during a drag are discarded here (onValueChanged does nothing), so only the
        // bar's onValueSet reaches the caller.
        VerticalSlidingBar(
            value = slider.currentValue,
            thumbPadding = 22.dp,
            onValueChanged = {},
            onValueSet = onValueSet,
            modifier = Modifier.width(80.dp).height(200.dp),
            enabled = slider.enabled,
            range = slider.range,
            tickSpacing = 1f,
            sensitivity = 1f,
            highlighted = !slider.isAttenuated,
        )
        // The label names the action: "unmute" while the side is attenuated and "mute" otherwise.
        if (slider.muteButtonVisible) {
            TextButton(onClick = slider.onMuteClicked) {
                Text(stringResource(if (slider.isAttenuated) R.string.remotecontrol_unmute else R.string.remotecontrol_mute))
            }
        }
    }
}
