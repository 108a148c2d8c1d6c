/*
 * Maps each equalizer preset type to the string and drawable resource ids used to label it, with
 * one singleton per preset except Flat. Flat is a class because its label and icon depend on the
 * current program type and streaming source, tested through isProgramSpecific. The mapping
 * extension is declared as a member, so it can only be called where a ProgramPresetInformation
 * instance is in scope.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceInfo

/**
 * name holds a string resource id and iconRes a drawable resource id, not text or images;
 * presetType records the preset an entry stands for.
 */
sealed class ProgramPresetInformation(
    val name: Int,
    val iconRes: Int,
    val presetType: EqualizerPresetType,
) {

    fun EqualizerPresetType.toProgramPresetInformation(
        programType: ProgramType?,
        streamingSourceInfo: StreamingSourceInfo?
    ): ProgramPresetInformation {
        // The when has no else, so it must cover every EqualizerPresetType and will not compile
        // until a new type is mapped; programType and streamingSourceInfo matter only for Flat.
        return when (this) {
            EqualizerPresetType.Comfort -> ComfortPreset
            EqualizerPresetType.Country -> CountryPreset
            EqualizerPresetType.Clarity -> ClarityPreset
            EqualizerPresetType.Classical -> ClassicalPreset
            // Unlike the other branches, this builds a new instance on every call.
            EqualizerPresetType.Flat -> FlatPreset(programType, streamingSourceInfo)
            EqualizerPresetType.Folk -> FolkPreset
            EqualizerPresetType.JazzBlue -> JazzBluePreset
            EqualizerPresetType.RockPop -> RockPopPreset
        }
    }

    object ComfortPreset : ProgramPresetInformation(
        R.string.enum_presettype_comfort,
        R.drawable.equalizer_more_speech,
        EqualizerPresetType.Comfort
    )

    object ClarityPreset : ProgramPresetInformation(
        R.string.enum_presettype_clarity,
        R.drawable.equalizer_less_echo,
        EqualizerPresetType.Clarity
    )

    object ClassicalPreset : ProgramPresetInformation(
        R.string.enum_presettype_classical,
        R.drawable.equalizer_preset_type_classical,
        EqualizerPresetType.Classical
    )

    class FlatPreset(
        programType: ProgramType?,
        streamingSourceInfo: StreamingSourceInfo?
    ) : ProgramPresetInformation(
        if (programType.isProgramSpecific(streamingSourceInfo)) {
            R.string.enum_presettype_flat
        } else {
            R.string.enum_presettype_general
        },
        if (programType.isProgramSpecific(streamingSourceInfo)) {
            R.drawable.equalizer_preset_type_flat
        } else {
            R.drawable.equalizer_more_clarity
        },
        EqualizerPresetType.Flat
    )

    object CountryPreset : ProgramPresetInformation(
        R.string.enum_presettype_country,
        R.drawable.equalizer_preset_type_country,
        EqualizerPresetType.Country
    )

    object FolkPreset : ProgramPresetInformation(
        R.string.enum_presettype_folk,
        R.drawable.equalizer_preset_type_folk,
        EqualizerPresetType.Folk
    )

    object JazzBluePreset : ProgramPresetInformation(
        R.string.enum_presettype_jazz_blue,
        R.drawable.equalizer_preset_type_jazz,
        EqualizerPresetType.JazzBlue
    )

    object RockPopPreset : ProgramPresetInformation(
        R.string.enum_presettype_rock_pop,
        R.drawable.equalizer_preset_type_pop_rock,
        EqualizerPresetType.RockPop
    )
}
