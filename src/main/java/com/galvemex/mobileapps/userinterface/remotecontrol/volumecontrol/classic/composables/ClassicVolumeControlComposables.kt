/*
 * Builds the classic volume control screen as one vertically scrolling column, with an inflated
 * XML header and the program picker grouped at the top and the volume controls below them. The
 * flows and callbacks passed in go unchanged to ProgramSettings and VolumeControls. The only state
 * the screen holds is a flag for whether the outer column scrolls, and VolumeControls writes that
 * flag through its onTouched callback.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding

import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.remotecontrol.databinding.FragmentVolumeControlHeaderBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeSlidersState
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationState
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SplitJoin

import kotlinx.coroutines.flow.StateFlow

/**
 * Volume Control Experience with the classic design. It displays a header and the program
 * settings, followed by the volume controls. Scrolling of the screen can be switched on and off
 * by the volume controls.
 */
@Composable
fun ClassicVolumeControl(
    programsState: StateFlow<List<Program>>,
    selectedProgramState: StateFlow<Program?>,
    selectProgram: (Int) -> Unit,
    isAutomaticProgramOptionAvailableState: StateFlow<Boolean>,
    isAutomaticProgramOptionSupportedState: StateFlow<Boolean>,
    tabIndexState: StateFlow<Int>,
    onClickBoostConfigurationTab: (Int) -> Unit,
    onRatingClicked: () -> Unit,
    isPatientRatingsAvailableState: StateFlow<Boolean>,
    splitJoinState: StateFlow<SplitJoin>,
    onAttenuateButtonClicked: (ActionSide) -> Unit,
    onValueSet: (side: ActionSide, value: Float) -> Unit,
    slidersFlow: StateFlow<VolumeSlidersState>,
    micAttenuationState: StateFlow<MicAttenuationState>
) {
    // Starts as true, so the page scrolls until VolumeControls reports otherwise. remember keeps
    // the value across recompositions, and each write recomposes the column so verticalScroll sees
    // the new enabled value. The scroll position is kept separately by rememberScrollState, so
    // switching the flag does not reset it.
    var isProgramScrollingEnabled by remember { mutableStateOf(true) }
    // Modifier order matters here: the background comes before verticalScroll, so it fills the
    // viewport, and the padding comes after it, so the 10 dp bottom gap belongs to the scrolled
    // content.
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(localColors.current.background)
            .verticalScroll(
                state = rememberScrollState(),
                enabled = isProgramScrollingEnabled
            )
            .padding(bottom = 10.dp)
    ) {
        // Nesting the header and program settings makes them a single child of the outer column,
        // so they always stay together above the volume controls.
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            HeaderFragment(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 10.dp
                    )
            )
            ProgramSettings(
                programsState = programsState,
                selectedProgramState = selectedProgramState,
                selectProgram = selectProgram,
                isAutomaticProgramOptionAvailableState = isAutomaticProgramOptionAvailableState,
                isAutomaticProgramOptionSupportedState = isAutomaticProgramOptionSupportedState,
                tabIndexState = tabIndexState,
                onClickBoostConfigurationTab = onClickBoostConfigurationTab
            )
        }

        // The Boolean from onTouched becomes the scroll flag directly: false stops the outer
        // column from scrolling, and true turns scrolling back on.
        VolumeControls(
            onRatingClicked = onRatingClicked,
            isPatientRatingsAvailableState = isPatientRatingsAvailableState,
            splitJoinState = splitJoinState,
            onAttenuateButtonClicked = onAttenuateButtonClicked,
            onValueSet = onValueSet,
            slidersFlow = slidersFlow,
            micAttenuationState = micAttenuationState,
            setScrollEnabled = {
                isProgramScrollingEnabled = it
            }
        )
    }
}

/**
 * The caller's modifier is applied to the view host, so it sets the header's width and padding.
 */
@Composable
fun HeaderFragment(modifier: Modifier = Modifier) {
    // AndroidViewBinding inflates the layout through the generated binding's inflate function and
    // hosts the resulting view inside the composition.
    AndroidViewBinding(factory = FragmentVolumeControlHeaderBinding::inflate, modifier = modifier)
}
