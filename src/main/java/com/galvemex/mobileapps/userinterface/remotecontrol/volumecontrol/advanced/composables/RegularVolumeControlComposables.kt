/*
 * Builds the advanced volume control screen: a header, a program carousel, and, when a program
 * card is expanded, balance and tinnitus sliders plus boost tabs for automatic programs. The
 * caller supplies state as StateFlows and user actions as callbacks. This composable collects only
 * the flows it needs to decide what to show, and passes the rest unchanged to the child
 * composables. A local collapsed flag starts as true and is changed only through the callback
 * given to ProgramSelectionComposable. Both the slider block and the boost tabs are gated on that
 * flag, so neither appears until the carousel reports an expanded card.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.composables.ProgramsSettingsPreviewTabs
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isAutomaticProgram
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable.ProgramSelectionComposable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SliderProps
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.ui.AdvancedVolumeControlSliders

import kotlinx.coroutines.flow.StateFlow

/**
 * Draws the UI layout for regular volume control.
 */
@Composable
fun AdvancedVolumeControl(
    programListState: StateFlow<List<CarouselItem>>,
    selectedProgramState: StateFlow<Program?>,
    boostTabIndexState: StateFlow<Int>,
    isAutomaticProgramOptionSupportedState: StateFlow<Boolean>,
    isAutomaticProgramOptionAvailableState: StateFlow<Boolean>,
    onClickSettings: () -> Unit,
    onClickFilter: () -> Unit,
    onClickBoostConfigurationTab: (Int) -> Unit,
    selectProgram: (Int) -> Unit,
    onClickOfManagePrograms: () -> Unit,
    isEnabled: Boolean,
    carouselScrolled: (String) -> Unit,
    onRatingsClicked: () -> Unit,
    isPatientRatingsAvailableState: StateFlow<Boolean>,
    valueBalanceState: StateFlow<Float>,
    canExecuteBalanceState: StateFlow<Boolean>,
    mediaStringState: StateFlow<Int>,
    onChangeBalanceValue: (Float) -> Unit,
    onBalanceSliderPressed: (Boolean) -> Unit,
    onTinnitusSliderPressed: (Boolean) -> Unit,
    valueTinnitusState: StateFlow<Float>,
    canExecuteTinnitusState: StateFlow<Boolean>,
    onChangeTinnitusValue: (Float) -> Unit,
    isAdvancedControlsAvailableState: StateFlow<Boolean>,
    balanceRangeState: StateFlow<ClosedFloatingPointRange<Float>>,
    tinnitusRangeState: StateFlow<ClosedFloatingPointRange<Float>>,
    isTinnitusSliderEnabledState: StateFlow<Boolean>,
    volumeSliderViewProps: StateFlow<SliderProps>,
    isCarouselScrollEnabled: StateFlow<Boolean>,
) {
    // Each flow is collected only while the lifecycle is active, and reading the delegated value
    // makes this function recompose when the flow emits. Flows that only the children use are not
    // collected here.
    val isAutomaticProgramOptionSupported by isAutomaticProgramOptionSupportedState.collectAsStateWithLifecycle()
    val isAutomaticProgramOptionAvailable by isAutomaticProgramOptionAvailableState.collectAsStateWithLifecycle()
    val selectedProgram by selectedProgramState.collectAsStateWithLifecycle()
    val boostTabIndex by boostTabIndexState.collectAsStateWithLifecycle()
    val volumeSliderProps by volumeSliderViewProps.collectAsStateWithLifecycle()
    val programList by programListState.collectAsStateWithLifecycle()

    /** Remembers whether the program card is collapsed or not */
    val isCollapsed = remember { mutableStateOf(true) }

    /** to change the state as per user action */
    fun setCollapsed(collapsed: Boolean) {
        // Writing the MutableState recomposes every reader of isCollapsed.value, so the slider
        // block and the boost-tab condition below are reevaluated whenever the carousel expands or
        // collapses a card.
        isCollapsed.value = collapsed
    }

    /** Card showing the program selected, with action to change the program. */
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(localColors.current.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,

    ) {
        /** Header Of the Volume Control Carousel */
        Column {
            // The header spans the full width, with 24 dp horizontal and 10 dp vertical padding,
            // and sits above the carousel in the same inner column.
            HeaderFragment(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 10.dp),
            )

            /**
             * Program Selection Composable, this displays the carousel of programs
             * with various actions a user can do on a program.
             */
            ProgramSelectionComposable(
                programListState,
                selectedProgramState,
                onClickSettings,
                onClickFilter,
                selectProgram,
                onClickOfManagePrograms,
                isEnabled,
                carouselScrolled,
                onRatingsClicked,
                isPatientRatingsAvailableState,
                isAdvancedControlsAvailableState,
                isCollapsed = { setCollapsed(it) },
                isCarouselScrollEnabled,
            )

            /** Advance Slider for volume control
             *  Displays balance and Tinnitus Slider
             *  this is part of Advance Volume Control Experience
             * */
            if (!isCollapsed.value) {
                // The sliders need both an expanded card and a non-empty program list. With
                // isCollapsed false and an empty list nothing is drawn, and with one or more
                // programs a 50 dp spacer and then the sliders appear below the carousel.
                if (programList.isNotEmpty()) {
                    // The fixed 50 dp gap separates the carousel from the sliders and is added
                    // only together with them.
                    Spacer(Modifier.size(50.dp))
                    // Only the slider props are passed already collected; every other argument is
                    // passed as the original StateFlow or callback.
                    AdvancedVolumeControlSliders(
                        volumeSliderProps,
                        valueBalanceState,
                        canExecuteBalanceState,
                        mediaStringState,
                        onChangeBalanceValue,
                        onBalanceSliderPressed,
                        onTinnitusSliderPressed,
                        valueTinnitusState,
                        canExecuteTinnitusState,
                        onChangeTinnitusValue,
                        balanceRangeState,
                        tinnitusRangeState,
                        isTinnitusSliderEnabledState,
                    )
                }
            }
        }

        /** Display boost configuration options for auto programs*/
        val isAutomaticProgramShown = selectedProgram != null &&
                selectedProgram!!.isAutomaticProgram() &&
                isCollapsed.value.not()
        // The tabs are shown only when all of these hold: a selected program exists, it is
        // automatic, the card is expanded, the option is supported, and the list is non-empty.
        // Because the property is delegated it cannot be smart-cast, so the !! above is reached
        // only after the null check succeeds, thanks to && short-circuiting. Availability does not
        // decide whether the tabs are shown; it is passed to the tabs, and a tab click reports its
        // index through onClickBoostConfigurationTab.
        if (isAutomaticProgramShown &&
            isAutomaticProgramOptionSupported &&
            programList.isEmpty().not()
        ) {
            /** Show Tabs for turning the boost on or off for the automatic progam. */
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                /**Programs Setting Preview */
                ProgramsSettingsPreviewTabs(
                    selectedTab = boostTabIndex,
                    enabled = isAutomaticProgramOptionAvailable,
                    updateTab = onClickBoostConfigurationTab,
                )
            }
        }
    }
}

/**
 * Shows the header layout through view binding.
 */
@Composable
fun HeaderFragment(modifier: Modifier = Modifier) {
    // AndroidViewBinding inflates the binding once through the given factory and keeps that view
    // across recompositions. The modifier from the caller applies to the host view.
    AndroidViewBinding(
        factory = HeaderFragmentInflater,
        modifier = modifier,
    )
}
