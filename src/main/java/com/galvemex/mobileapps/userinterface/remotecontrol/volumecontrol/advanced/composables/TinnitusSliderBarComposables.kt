/*
 * Shows the tinnitus noiser slider only while the tinnitus action can run. Four StateFlows are
 * collected with lifecycle awareness, so the value, range, enabled state and visibility recompose
 * as the flows emit. User input goes back out through the two callbacks, and no local state is
 * kept.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider.HorizontalSlidingBar

import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun TinnitusSliderBar(
    valueTinnitusState: StateFlow<Float>,
    canExecuteTinnitusState: StateFlow<Boolean>,
    onChangeTinnitusValue: (value: Float) -> Unit,
    onPressedChanged: (pressed: Boolean) -> Unit,
    tinnitusRangeState: StateFlow<ClosedFloatingPointRange<Float>>,
    isTinnitusSliderEnabledState: StateFlow<Boolean>
) {
    // Each delegate reads the flow's current value during composition. Collection stops while the
    // lifecycle is below started, and the last value is kept until collection resumes.
    val tinnitusValue by valueTinnitusState.collectAsStateWithLifecycle()
    val canExecuteTinnitus by canExecuteTinnitusState.collectAsStateWithLifecycle()
    val tinnitusRange by tinnitusRangeState.collectAsStateWithLifecycle()
    val isTinnitusSliderEnabled by isTinnitusSliderEnabledState.collectAsStateWithLifecycle()

    // When this is false nothing is emitted, not even the spacer, so the column takes no room in
    // the layout. A slider that is shown but disabled is a separate case, handled through
    // isEnabled.
    if (canExecuteTinnitus) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The value comes straight from the flow, so the bar moves only when the caller
            // updates valueTinnitusState after onChangeTinnitusValue. The range has its own flow
            // and can change at runtime.
            HorizontalSlidingBar(
                value = tinnitusValue,
                onValueChanged = onChangeTinnitusValue,
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                topTextRes = R.string.advancedcontrol_tinnitusnoiser,
                bottomLeftTextRes = R.string.advancedcontrol_zero,
                bottomRightTextRes = R.string.advancedcontrol_hundred,
                labelEnabled = isTinnitusSliderEnabled,
                range = tinnitusRange,
                onPressedChanged = onPressedChanged,
                enabled = true
            )
            Spacer(modifier = Modifier.size(10.dp))
        }
    }
}
