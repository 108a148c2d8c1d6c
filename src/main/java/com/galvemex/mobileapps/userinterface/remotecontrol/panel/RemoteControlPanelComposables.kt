/*
 * The remote control panel of the home tab: per side its connection and volume with buttons to
 * lower and raise it, a button that raises or lowers both sides, mute, the program list, and (when
 * the active program offers them) the ambient balance and the equalizer presets; in the advanced app
 * mode, a button that opens the active program's customization. Every value comes from the panel's
 * view model, which reads it from the devices.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.panel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import java.util.Locale

/**
 * The panel keeps no state of its own apart from the scroll position. Every value comes from the
 * view model's flows and every button calls one of its methods. onClickSettings defaults to doing
 * nothing, so without it the settings button has no effect.
 */
@Composable
fun RemoteControlPanel(viewModel: RemoteControlPanelViewModel, showAdvancedControls: Boolean, onClickSettings: (programId: Int) -> Unit = {}) {
    val colors = LocalColors.current
    // Each collectAsState follows its flow while the panel is composed. The view model's flows
    // start as empty lists, false, null or an empty name, so each section stays hidden until the
    // devices report a value.
    val sides by viewModel.sides.collectAsState()
    val isVolumeAvailable by viewModel.isVolumeAvailable.collectAsState()
    val isMuteAvailable by viewModel.isMuteAvailable.collectAsState()
    val programs by viewModel.programs.collectAsState()
    val activeProgramName by viewModel.activeProgramName.collectAsState()
    val balance by viewModel.balance.collectAsState()
    val isEqualizerAvailable by viewModel.isEqualizerAvailable.collectAsState()
    val presets by viewModel.equalizerPresets.collectAsState()
    val selectedPreset by viewModel.selectedEqualizerPreset.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Until the devices report an active program, the name is empty and the string shows
        // without one.
        Text(
            text = stringResource(R.string.remotecontrol_active_program, activeProgramName),
            color = colors.primaryText,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.testTag("remotecontrol_active_program")
        )
        // Only paired sides get a row. A side that is paired but disconnected shows its name and
        // status, with no volume line and no buttons.
        sides.filter { it.isPaired }.forEach { side ->
            val sideName = stringResource(if (side.side == Side.LEFT) R.string.remotecontrol_side_left else R.string.remotecontrol_side_right)
            // Locale.ROOT keeps tags such as remotecontrol_volume_left the same in every device
            // language.
            val tag = side.side.name.lowercase(Locale.ROOT)
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = sideName, color = colors.primaryText, fontWeight = FontWeight.Bold)
                    Text(
                        text = stringResource(if (side.isConnected) R.string.remotecontrol_side_connected else R.string.remotecontrol_side_disconnected),
                        color = colors.secondaryText,
                        modifier = Modifier.testTag("remotecontrol_connection_$tag")
                    )
                    // The volume line needs both a connection and a reported volume. When the side
                    // is muted, the muted text is used and still carries the value, which
                    // formatValue writes as 3 for 3.0 and 2.5 for 2.5.
                    if (side.isConnected && side.volume != null) {
                        Text(
                            text = stringResource(
                                if (side.isMuted) R.string.remotecontrol_volume_muted else R.string.remotecontrol_volume_value,
                                formatValue(side.volume)
                            ),
                            color = colors.primaryText,
                            modifier = Modifier.testTag("remotecontrol_volume_$tag")
                        )
                    }
                }
                if (isVolumeAvailable && side.isConnected) {
                    // Each press sends one step, which the view model turns into a twentieth of
                    // this side's range, held inside the range. The shown value changes only when
                    // the devices report the new one.
                    TextButton(onClick = { viewModel.changeVolume(side.side, -1) }, modifier = Modifier.testTag("remotecontrol_volume_down_$tag")) {
                        Text(stringResource(R.string.remotecontrol_volume_down))
                    }
                    TextButton(onClick = { viewModel.changeVolume(side.side, 1) }, modifier = Modifier.testTag("remotecontrol_volume_up_$tag")) {
                        Text(stringResource(R.string.remotecontrol_volume_up))
                    }
                }
            }
        }
        // The shared row shows once any one side is connected. Mute sits inside this row, so it
        // also needs volume to be available.
        if (isVolumeAvailable && sides.any { it.isConnected }) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { viewModel.changeVolumeBoth(-1) }, modifier = Modifier.testTag("remotecontrol_volume_down_both")) {
                    Text(stringResource(R.string.remotecontrol_volume_down_both))
                }
                TextButton(onClick = { viewModel.changeVolumeBoth(1) }, modifier = Modifier.testTag("remotecontrol_volume_up_both")) {
                    Text(stringResource(R.string.remotecontrol_volume_up_both))
                }
                if (isMuteAvailable) {
                    // The label follows the same rule as toggleMute: when every connected side is
                    // muted it offers unmute, otherwise mute. The row shows only with a connected
                    // side, so this list is never empty here.
                    val allMuted = sides.filter { it.isConnected }.all { it.isMuted }
                    TextButton(onClick = viewModel::toggleMute, modifier = Modifier.testTag("remotecontrol_mute")) {
                        Text(stringResource(if (allMuted) R.string.remotecontrol_unmute else R.string.remotecontrol_mute))
                    }
                }
            }
        }
        HorizontalDivider(color = colors.cardBorder)
        Text(text = stringResource(R.string.remotecontrol_programs_title), color = colors.primaryText, fontWeight = FontWeight.Bold)
        // Every program that can be activated is listed, and the active one is marked and
        // coloured. A click asks the devices to activate that program.
        programs.forEach { item ->
            Text(
                text = if (item.isActive) "\u2713 ${item.name}" else item.name,
                color = if (item.isActive) colors.brandPrimary else colors.primaryText,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("remotecontrol_program_${item.program.id}")
                    .clickable { viewModel.selectProgram(item.program) }
                    .padding(vertical = 6.dp)
            )
        }
        // This takes the first program flagged as active. With no active program, the settings
        // button is hidden.
        val activeProgram = programs.firstOrNull { it.isActive }
        if (showAdvancedControls && activeProgram != null) {
            // The program's id is passed to onClickSettings, which the fragment uses to open that
            // program's customization.
            TextButton(onClick = { onClickSettings(activeProgram.program.id) }, modifier = Modifier.testTag("remotecontrol_program_settings")) {
                Text(stringResource(R.string.remotecontrol_program_settings))
            }
        }
        // Balance is copied to a local so the null check below smart-casts; a delegated property
        // cannot be smart-cast.
        val currentBalance = balance
        if (showAdvancedControls && currentBalance != null) {
            HorizontalDivider(color = colors.cardBorder)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.remotecontrol_balance_value, formatValue(currentBalance.value)),
                    color = colors.primaryText,
                    modifier = Modifier.weight(1f).testTag("remotecontrol_balance")
                )
                // Ambient moves the balance down by one tenth of its range and stream moves it up
                // by one tenth. With a range of -1 to 1, each press moves it by 0.2, held inside
                // the range.
                TextButton(onClick = { viewModel.changeBalance(-1) }, modifier = Modifier.testTag("remotecontrol_balance_ambient")) {
                    Text(stringResource(R.string.remotecontrol_balance_ambient))
                }
                TextButton(onClick = { viewModel.changeBalance(1) }, modifier = Modifier.testTag("remotecontrol_balance_stream")) {
                    Text(stringResource(R.string.remotecontrol_balance_stream))
                }
            }
        }
        // The presets need the advanced mode, equalizer control in the active program and at least
        // one preset.
        if (showAdvancedControls && isEqualizerAvailable && presets.isNotEmpty()) {
            HorizontalDivider(color = colors.cardBorder)
            Text(text = stringResource(R.string.remotecontrol_equalizer_title), color = colors.primaryText, fontWeight = FontWeight.Bold)
            presets.forEach { preset ->
                val isSelected = preset == selectedPreset
                Text(
                    text = if (isSelected) "\u2713 ${stringResource(preset.nameResource())}" else stringResource(preset.nameResource()),
                    color = if (isSelected) colors.brandPrimary else colors.primaryText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("remotecontrol_equalizer_${preset.name}")
                        .clickable { viewModel.selectEqualizerPreset(preset) }
                        .padding(vertical = 6.dp)
                )
            }
        }
    }
}

/** Values show with at most one decimal, e.g. 3.0 as "3" and 2.5 as "2.5". */
private fun formatValue(value: Double): String =
    if (value % 1.0 == 0.0) value.toLong().toString() else String.format(Locale.ROOT, "%.1f", value)

/** The name shown for an equalizer preset. */
fun EqualizerPresetType.nameResource(): Int = when (this) {
    // This when is exhaustive over the enum, so a new preset type does not compile until it is
    // given a name here.
    EqualizerPresetType.Flat -> R.string.remotecontrol_equalizer_flat
    EqualizerPresetType.Comfort -> R.string.remotecontrol_equalizer_comfort
    EqualizerPresetType.Clarity -> R.string.remotecontrol_equalizer_clarity
    EqualizerPresetType.RockPop -> R.string.remotecontrol_equalizer_rock_pop
    EqualizerPresetType.JazzBlue -> R.string.remotecontrol_equalizer_jazz_blue
    EqualizerPresetType.Folk -> R.string.remotecontrol_equalizer_folk
    EqualizerPresetType.Country -> R.string.remotecontrol_equalizer_country
    EqualizerPresetType.Classical -> R.string.remotecontrol_equalizer_classical
}
