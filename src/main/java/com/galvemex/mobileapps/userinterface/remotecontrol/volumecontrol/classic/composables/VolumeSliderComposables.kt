/*
 * Draws the volume control screen from four StateFlows, each collected with lifecycle awareness.
 * The split state decides the layout: either a left and a right slider, or one slider for both
 * sides. Each slider comes with its own mic attenuation button. Moved values and attenuation taps
 * go back to the caller through callbacks tagged with the slider's ActionSide. A row of buttons
 * for rating and split/join is drawn over the bottom edge of the sliders. The previews feed fixed
 * MutableStateFlow values and no-op callbacks so the layouts can be seen without a view model.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.FloatingActionButton
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider.VerticalSlidingBar
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeSlidersState
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationSide
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationState
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.Slider
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SplitJoin

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun VolumeControls(
    onRatingClicked: () -> Unit,
    isPatientRatingsAvailableState: StateFlow<Boolean>,
    splitJoinState: StateFlow<SplitJoin>,
    onAttenuateButtonClicked: (side: ActionSide) -> Unit,
    onValueSet: (side: ActionSide, value: Float) -> Unit,
    slidersFlow: StateFlow<VolumeSlidersState>,
    micAttenuationState: StateFlow<MicAttenuationState>,
    setScrollEnabled: (Boolean) -> Unit
) {
    // Each delegate reads the flow's latest value, and a new emission recomposes this function.
    // Collection follows the lifecycle, so hidden screens do not keep collecting.
    val isPatientRatingsAvailable by isPatientRatingsAvailableState.collectAsStateWithLifecycle()
    val splitJoin by splitJoinState.collectAsStateWithLifecycle()
    val slidersState by slidersFlow.collectAsStateWithLifecycle()
    val micAttenuation by micAttenuationState.collectAsStateWithLifecycle()

    // Both children align to BottomCenter, and the button row comes second, so it is drawn on top
    // of the slider row at the bottom edge. The 30dp top padding on the Row only shifts the
    // sliders inside the Box.
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp)
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Split mode shows the left and right sliders, each paired with that side's
            // attenuation state. Joined mode shows only bothSlider with micAttenuation.both, so
            // the side-specific states are ignored there.
            if (splitJoin.isSplit) {
                SliderWithAttenuationFAB(
                    slider = slidersState.leftSlider,
                    onValueSet = onValueSet,
                    micAttenuationSide = micAttenuation.left,
                    onClick = onAttenuateButtonClicked,
                    setScrollEnabled = setScrollEnabled
                )
                // Only the right slider overrides the brush. Leaving it out would make the right
                // slider use the left gradient default.
                SliderWithAttenuationFAB(
                    slider = slidersState.rightSlider,
                    onValueSet = onValueSet,
                    micAttenuationSide = micAttenuation.right,
                    onClick = onAttenuateButtonClicked,
                    setScrollEnabled = setScrollEnabled,
                    brush = Brush.horizontalGradient(
                        listOf(
                            localColors.current.sliderGradientRight1,
                            localColors.current.sliderGradientRight2
                        )
                    )
                )
            } else {
                SliderWithAttenuationFAB(
                    slider = slidersState.bothSlider,
                    onValueSet = onValueSet,
                    micAttenuationSide = micAttenuation.both,
                    onClick = onAttenuateButtonClicked,
                    setScrollEnabled = setScrollEnabled
                )
            }
        }

        // The visibility, enabled flag and click handler of the split/join button all come from
        // one SplitJoin snapshot, so they always match the layout picked above.
        FABSimpleVolumeControlScreen(
            onRatingClicked = onRatingClicked,
            showRatingButton = isPatientRatingsAvailable,
            showSplitJoin = splitJoin.showSplitJoin,
            isSplit = splitJoin.isSplit,
            splitJoinEnabled = splitJoin.enabled,
            onSplitJoinClicked = splitJoin.onSplitJoinClicked,
            modifier = Modifier
                .align(Alignment.BottomCenter)
        )
    }

}

/**
 * Renders the split layout with the rating and split/join buttons visible. Every callback is a
 * no-op.
 */
@Preview(showBackground = true, apiLevel = 26)
@Composable
fun VolumeSliderPreview() {
    VolumeControls(
        onRatingClicked = {},
        isPatientRatingsAvailableState = MutableStateFlow(true),
        splitJoinState = MutableStateFlow(
            SplitJoin(
                isSplit = true,
                showSplitJoin = true,
                enabled = true,
                onSplitJoinClicked = {}
            )
        ),
        onAttenuateButtonClicked = {},
        onValueSet = { _, _ -> },
        slidersFlow = MutableStateFlow(
            VolumeSlidersState(
                leftSlider = Slider(0f, 9f, 0f..10f, false, false, ActionSide.LEFT),
                rightSlider = Slider(0f, 2f, 0f..10f, false, false, ActionSide.RIGHT),
                bothSlider = Slider(0f, 5f, 0f..10f, false, false, ActionSide.BOTH)
            )
        ),
        micAttenuationState = MutableStateFlow(MicAttenuationState()),
        setScrollEnabled = { }
    )
}

/**
 * Uses ActionSide.BOTH, so the slider gets no side initial label.
 */
@Preview(showBackground = true, apiLevel = 26)
@Composable
fun SliderWithAttenuationFABPreview() {
    SliderWithAttenuationFAB(
        slider = Slider(0f, 5f, 0f..10f, false, false, ActionSide.BOTH),
        onValueSet = { _, _ -> },
        micAttenuationSide = MicAttenuationSide(),
        onClick = {},
        setScrollEnabled = { }
    )
}

/**
 * Wraps one vertical slider and its attenuation button in a column. The default brush is evaluated
 * inside composition, so localColors.current resolves from the caller's composition locals.
 */
@Composable
fun SliderWithAttenuationFAB(
    slider: Slider,
    onValueSet: (side: ActionSide, value: Float) -> Unit,
    micAttenuationSide: MicAttenuationSide,
    onClick: (side: ActionSide) -> Unit,
    setScrollEnabled: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    brush: Brush = Brush.horizontalGradient(
        listOf(
            localColors.current.sliderGradientLeft1,
            localColors.current.sliderGradientLeft2
        )
    )
) {
    // A `when` used as an expression must cover every ActionSide. BOTH has no initial label, so it
    // maps to null.
    val initialTextRes = when (slider.actionSide) {
        ActionSide.RIGHT -> R.string.volume_control_right_initial
        ActionSide.LEFT -> R.string.volume_control_left_initial
        ActionSide.BOTH -> null
    }
    
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // Values given to onValueSetTemporary are dropped, so the caller only hears the value
        // passed to onValueSet, tagged with this slider's side. The slider is enabled only if the
        // side is not attenuated, the slider is enabled and the attenuation can execute. For
        // example, isAttenuated=false, enabled=true, canExecute=false gives a disabled slider.
        VerticalSlidingBar(
            value = slider.currentValue,
            thumbPadding = 22.dp,
            onValueChanged = {},
            onValueSet = { value ->
                onValueSet(slider.actionSide, value)
            },
            modifier = Modifier
                .width(100.dp)
                .height(300.dp)
                .padding(horizontal = 24.dp),
            enabled = !micAttenuationSide.isAttenuated && slider.enabled && micAttenuationSide
                .isAvailable,
            range = slider.range,
            tickSpacing = slider.defaultValue,
            brush = brush,
            onScrollEnabledChange = setScrollEnabled,
            labelRes = initialTextRes
        )

        Spacer(Modifier.size(15.dp))
        // The two colours swap palettes with the attenuation state: primaryText and secondaryText
        // while attenuated, otherwise background and brandPrimaryDark.
        val attenuationActiveColor = if (micAttenuationSide.isAttenuated) {
            localColors.current.primaryText
        } else {
            localColors.current.background
        }

        val attenuationInactiveColor = if (micAttenuationSide.isAttenuated) {
            localColors.current.secondaryText
        } else {
            localColors.current.brandPrimaryDark
        }

        // The colours are passed by position after modifier, so their order must match the
        // parameter order of FloatingActionButton. The button depends only on canExecute, not on
        // slider.enabled. An attenuated side with canExecute=true therefore keeps a tappable
        // button while its slider is disabled, so it can be un-attenuated. The trailing lambda
        // reports this slider's side.
        FloatingActionButton(
            iconRes = micAttenuationSide.asIcon,
            labelRes = if (micAttenuationSide.isAttenuated) R.string.volume_control_unmute else R.string.volume_control_mute,
            modifier = Modifier.offset(x = 5.dp, y = 0.dp),
            attenuationActiveColor,
            attenuationInactiveColor,
            enabled = micAttenuationSide.isAvailable
        ) { onClick(slider.actionSide) }
    }
}

/**
 * Split state, so the button shows the join icon and label.
 */
@Preview(showBackground = true, apiLevel = 26)
@Composable
fun FABSimpleVolumeControlScreenSplitPreview() {
    FABSimpleVolumeControlScreen(
        onRatingClicked = {},
        showRatingButton = true,
        showSplitJoin = true,
        isSplit = true,
        splitJoinEnabled = true,
        onSplitJoinClicked = {},
    )
}

/**
 * Joined state, so the button shows the split icon and label.
 */
@Preview(showBackground = true, apiLevel = 26)
@Composable
fun FABSimpleVolumeControlScreenJointPreview() {
    FABSimpleVolumeControlScreen(
        onRatingClicked = {},
        showRatingButton = true,
        showSplitJoin = true,
        isSplit = false,
        splitJoinEnabled = true,
        onSplitJoinClicked = {}
    )
}

/**
 * Lays out a full-width bar with 24dp side padding. The rating button is pinned to the start and
 * the split/join button to the end, and each one can be hidden on its own.
 */
@Composable
fun FABSimpleVolumeControlScreen(
    onRatingClicked: () -> Unit,
    showRatingButton: Boolean,
    showSplitJoin: Boolean,
    isSplit: Boolean,
    splitJoinEnabled: Boolean,
    onSplitJoinClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    ) {
        // When ratings are unavailable the start slot stays empty. The split/join button keeps its
        // end position because each button aligns within the Box independently.
        if (showRatingButton) {
            FloatingActionButton(
                iconRes = R.drawable.feedback_positive,
                labelRes = R.string.rating_button,
                modifier = Modifier.align(Alignment.CenterStart),
                onClick = { onRatingClicked() }
            )
        }

        // The icon and label offer the opposite of the current mode: split shows join, joined
        // shows split. splitJoinEnabled can disable the button while it stays visible.
        if (showSplitJoin) {
            FloatingActionButton(
                iconRes = if (isSplit) {
                    R.drawable.join_sliders
                } else {
                    R.drawable.split_sliders
                },
                labelRes = if (isSplit) {
                    R.string.volume_control_join
                } else {
                    R.string.volume_control_split
                },
                modifier = Modifier.align(Alignment.CenterEnd),
                enabled = splitJoinEnabled,
                onClick = { onSplitJoinClicked() }
            )
        }
    }
}
