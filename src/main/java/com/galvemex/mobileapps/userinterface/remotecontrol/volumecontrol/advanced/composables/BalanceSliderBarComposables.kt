/*
 * Draws a horizontal ambient-versus-surrounding balance slider from four state flows. The slider
 * only appears while the can-execute flow holds true. Drag values and press changes go straight to
 * the caller's callbacks, and the slider shows whatever the value flow later emits.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider.HorizontalSlidingBar

import kotlinx.coroutines.flow.StateFlow

@Composable
fun BalanceSliderBar(
    valueBalanceState: StateFlow<Float>,
    canExecuteBalanceState: StateFlow<Boolean>,
    mediaStringState: StateFlow<Int>,
    onChangeBalanceValue: (Float) -> Unit,
    onPressedChanged: (Boolean) -> Unit,
    balanceRangeState: StateFlow<ClosedFloatingPointRange<Float>>,
) {
    // Each flow is collected only while the lifecycle is at least started, and a new emission
    // recomposes this function with the latest value.
    val valueBalance = valueBalanceState.collectAsStateWithLifecycle()
    val canExecuteBalance = canExecuteBalanceState.collectAsStateWithLifecycle()
    val mediaString = mediaStringState.collectAsStateWithLifecycle()
    val balanceRange = balanceRangeState.collectAsStateWithLifecycle()
    // When false, nothing is drawn, neither the slider nor its spacer, so the layout collapses
    // fully.
    if (canExecuteBalance.value) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The value comes from the flow, not from the drag, so the thumb only moves once the
            // caller's callback leads to a new emission; the unit label's string resource id also
            // comes from a flow.
            HorizontalSlidingBar(
                value = valueBalance.value,
                onValueChanged = onChangeBalanceValue,
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                bottomLeftTextRes = R.string.advancedcontrol_ambientbalance,
                bottomRightTextRes = R.string.advancedcontrol_surrounding,
                labelRes = mediaString.value,
                range = balanceRange.value,
                onPressedChanged = onPressedChanged,
                rightToLeft = false,
            )
            // Adds fixed space below the 50 dp slider, present only while the slider itself is
            // shown.
            Spacer(Modifier.size(10.dp))
        }
    }
}
