/*
 * Maps a Program to what the remote-control UI shows for it: classification predicates, a string
 * resource for its name or short label, a font size, and three drawable resources (a small program
 * icon, a card image and a card icon). Each Program-level resolver follows one path. If the
 * program carries a streamingSourceInfo with a sourceType, the StreamingSourceType mapping decides
 * and the program type is ignored. Otherwise the ProgramType is reduced to a FittedProgramType
 * (Fitted gives its type, OptionalApp is looked up by name among the FittedProgramType constants,
 * anything else becomes UNDEFINED) and the FittedProgramType mapping decides. The predicates split
 * along the same two inputs: MediaSense OS, T-coil and automatic are judged from the program type,
 * while Roger, air stream mic and Bluetooth HFP are judged from the streaming source, and no state
 * is kept between calls.
 */
@file:JvmName("ProgramUtilityKt")
@file:JvmMultifileClass

package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType

// Detect media sense os program based on the fitted or optional app program type
fun Program.isMediaSenseOsProgram(): Boolean {
    // Each branch casts programType again instead of relying on a smart cast. The OptionalApp
    // branch compares name strings, so an OptionalApp name with no matching FittedProgramType
    // constant yields false rather than an exception.
    return when (programType) {
        is ProgramType.Fitted -> (programType as ProgramType.Fitted).type == FittedProgramType.MEDIA_SENSE_OS
        is ProgramType.OptionalApp -> (programType as ProgramType.OptionalApp).name == FittedProgramType.MEDIA_SENSE_OS.name
        else -> false
    }
}

/**
 * True only when a streaming source is present and its type is one of the two Roger variants. A
 * null streamingSourceInfo or a null sourceType makes both comparisons false.
 */
fun Program.isRogerProgram(): Boolean {
    return streamingSourceInfo?.sourceType == StreamingSourceType.ROGER_ADULT_03 ||
            streamingSourceInfo?.sourceType == StreamingSourceType.ROGER_SCHOOL_02
}

/**
 * Judged only from the streaming source type, so a Fitted program of type AIR_STREAM_MIC without
 * streaming info returns false.
 */
fun Program.isAirStreamMicProgram(): Boolean {
    return streamingSourceInfo?.sourceType == StreamingSourceType.AIR_STREAM_MIC
}

/**
 * Like the other source checks, a program whose Fitted type is PHONE_HFP_BINAURAL but which has no
 * streaming info is not reported as HFP here.
 */
fun Program.isBluetoothHfp(): Boolean {
    return streamingSourceInfo?.sourceType == StreamingSourceType.BLUETOOTH_HFP
}

/**
 * Every program is expandable except one streaming from Bluetooth HFP, and a program with no
 * streaming info is expandable.
 */
fun Program.isExpandable(): Boolean {
    return !isBluetoothHfp()
}

/**
 * Groups the Roger and air stream mic sources; getMediaStringResourceAbbreviation uses this to
 * pick the mic label.
 */
fun Program.isMicInputProgram(): Boolean {
    return isRogerProgram() || isAirStreamMicProgram()
}


/**
 * True for the two T-coil ambient balance types only, so the plain PUBLIC_BUILDINGS_T_COIL_MIC and
 * PHONE_T_COIL_MIC types return false.
 */
fun Program.isTCoilProgram(): Boolean {
    return when (programType) {
        is ProgramType.Fitted -> {
            val type = (programType as ProgramType.Fitted).type
            type == FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE || type == FittedProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE
        }
        is ProgramType.OptionalApp -> {
            // The OptionalApp name must spell a FittedProgramType constant exactly, case
            // included. A name with no match is not treated as a T-coil program.
            val type = FittedProgramType.values().firstOrNull { it.name == (programType as ProgramType.OptionalApp).name }
            type == FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE || type == FittedProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE
        }
        else -> false
    }
}

// Define if program is a dynamic streaming program (media sense os, roger, partner mic, bluetooth hfp)
fun Program.isDynamicStreamingProgram(): Boolean {
    // The MediaSense OS part comes from the program type while the other three come from the
    // streaming source, so a program counts if either side matches.
    return isMediaSenseOsProgram() || isRogerProgram() || isAirStreamMicProgram() || isBluetoothHfp()
}

/**
 * Delegates entirely to the translation manager, passing this program, so the naming rules live in
 * ProgramNameTranslationManager rather than here.
 */
fun Program.getProgramNameWithInstanceNumber(programNameTranslationManager: ProgramNameTranslationManager): String {
    return programNameTranslationManager.getProgramNameWithInstanceNumber(this)
}

/**
 * Same delegation as the function above, but to the manager's original-name variant.
 */
fun Program.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager: ProgramNameTranslationManager): String {
    return programNameTranslationManager.getOriginalProgramNameWithInstanceNumber(this)
}

/**
 * Only a Fitted program of type AUTO counts. An OptionalApp named AUTO returns false, because
 * OptionalApp names are not examined here the way isMediaSenseOsProgram examines them.
 */
fun Program.isAutomaticProgram(): Boolean {
    return when (programType) {
        is ProgramType.Fitted -> return (programType as ProgramType.Fitted).type == FittedProgramType.AUTO
        else -> {
            return false
        }
    }
}

/**
 * The receiver is nullable: a null program, and any program matching none of the checks, yields
 * advancedcontrol_tv. Each branch's return leaves the whole function, so the outer ?: applies only
 * when this is null.
 */
fun Program?.getMediaStringResourceAbbreviation(): Int {
    return this?.let {
        when {
            // Branch order decides overlaps. MediaSense OS is tested first, so a MEDIA_SENSE_OS
            // program streaming from ROGER_ADULT_03 takes its label from
            // getOriginalNameAbbreviation, which maps that source to advancedcontrol_tv rather
            // than the mic label.
            it.isMediaSenseOsProgram() -> {
                // A MediaSense OS program with no streaming source type falls back to
                // advancedcontrol_tv; with BLUETOOTH_A2DP it becomes advancedcontrol_audio.
                return it.streamingSourceInfo?.sourceType?.getOriginalNameAbbreviation() ?: R.string.advancedcontrol_tv
            }
            it.isMicInputProgram() -> {
                return R.string.advancedcontrol_mic
            }
            // Reached only when the program is neither MediaSense OS nor a Roger or air stream mic
            // source. An OptionalApp name that matches no constant is not T-coil and falls
            // through to the checks below.
            it.isTCoilProgram() -> {
                return R.string.advancedcontrol_tcoil
            }

            // Checked after T-coil, so a PHONE_T_COIL_MIC_AMBIENT_BALANCE program streaming over
            // BLUETOOTH_HFP is labelled advancedcontrol_tcoil.
            it.isBluetoothHfp() -> {
                return R.string.advancedcontrol_phone
            }
            else -> {
                return R.string.advancedcontrol_tv
            }
        }
    } ?: R.string.advancedcontrol_tv
}

/**
 * Returns the string resource id of the untranslated type name, preferring the streaming source
 * over the program type.
 */
fun Program.getOriginalName(): Int {
    // A present source type wins outright. A Fitted MUSIC program streaming BLUETOOTH_A2DP yields
    // enum_mediasenseostype_a2dp, and a source of NONE yields enum_programtype_no_program without
    // consulting the fitted type.
    streamingSourceInfo?.sourceType?.let { type -> return type.getOriginalName() }
    val mappedProgramType = when (val type = programType) {
        is ProgramType.Fitted -> type.type
        is ProgramType.OptionalApp -> {
            // An OptionalApp name with no matching FittedProgramType constant is mapped to
            // UNDEFINED, giving enum_programtype_undefined instead of an exception.
            try {
                FittedProgramType.valueOf(type.name)
            } catch (e: IllegalArgumentException) {
                FittedProgramType.UNDEFINED
            }
        }
        else -> FittedProgramType.UNDEFINED
    }
    return mappedProgramType.getOriginalName()
}

/**
 * The when lists every StreamingSourceType with no else. Adding a constant to that enum therefore
 * stops this from compiling until a mapping is added, and the same holds for the other exhaustive
 * mappings below.
 */
fun StreamingSourceType.getOriginalName(): Int {
    return when (this) {
        StreamingSourceType.BLUETOOTH_A2DP -> R.string.enum_mediasenseostype_a2dp
        StreamingSourceType.BLUETOOTH_HFP -> R.string.enum_bluetooth_hfp
        // The two Roger variants get distinct names here, although the drawable and icon mappings
        // treat them alike.
        StreamingSourceType.ROGER_SCHOOL_02 -> R.string.enum_rogertype_school
        StreamingSourceType.ROGER_ADULT_03 -> R.string.enum_rogertype_adult
        // TV connector and media streamer share one name resource.
        StreamingSourceType.TV_CONNECTOR, StreamingSourceType.MEDIA_STREAMER -> R.string.enum_mediasenseostype_dm30
        StreamingSourceType.AIR_STREAM_MIC -> R.string.enum_programtype_air_stream_mic
        StreamingSourceType.NONE -> R.string.enum_programtype_no_program
        // AUDIO_BROADCAST has no name of its own and shows the undefined-type text.
        StreamingSourceType.AUDIO_BROADCAST -> R.string.enum_programtype_undefined
    }
}

/**
 * Only A2DP and HFP get their own abbreviation. Every other source, including the Roger and air
 * stream mic ones, maps to advancedcontrol_tv through the else branch.
 */
fun StreamingSourceType.getOriginalNameAbbreviation(): Int {
    return when (this) {
        StreamingSourceType.BLUETOOTH_A2DP -> R.string.advancedcontrol_audio
        StreamingSourceType.BLUETOOTH_HFP -> R.string.advancedcontrol_phone
        else -> R.string.advancedcontrol_tv
    }
}

/**
 * Exhaustive mapping from each FittedProgramType to its name resource, one-to-one apart from the
 * shared entry further down. Because it has no else, a new enum constant must be added here before
 * the module compiles.
 */
fun FittedProgramType.getOriginalName(): Int {
    return when (this) {
        FittedProgramType.MEASUREMENT -> R.string.enum_programtype_measurement
        FittedProgramType.CUSTOM -> R.string.enum_programtype_custom
        FittedProgramType.NO_PROGRAM -> R.string.enum_programtype_no_program
        FittedProgramType.AUTO -> R.string.enum_programtype_auto
        FittedProgramType.MUTE -> R.string.enum_programtype_mute
        FittedProgramType.OFF_EAR -> R.string.enum_programtype_off_ear
        FittedProgramType.SCENARIO_TEST -> R.string.enum_programtype_scenario_test
        FittedProgramType.QUIET -> R.string.enum_programtype_quiet
        FittedProgramType.QUIET_RESTAURANT -> R.string.enum_programtype_quiet_restaurant
        FittedProgramType.REVERBERANT_ROOM_QUIET -> R.string.enum_programtype_reverberant_room_quiet
        FittedProgramType.CALM_SITUATION_FM -> R.string.enum_programtype_calm_situation_fm
        FittedProgramType.NOISE_NO_SPEECH -> R.string.enum_programtype_noise_no_speech
        FittedProgramType.COMFORT_IN_NOISE -> R.string.enum_programtype_comfort_in_noise
        FittedProgramType.COMFORT_IN_VERY_LOUD_NOISE -> R.string.enum_programtype_comfort_in_very_loud_noise
        FittedProgramType.CAR -> R.string.enum_programtype_car
        FittedProgramType.MANUAL_DIRECTION -> R.string.enum_programtype_manual_direction
        FittedProgramType.BINAURAL_WIND_NOISE_CANCELLER -> R.string.enum_programtype_binaural_wind_noise_canceller
        FittedProgramType.SPEECH_FROM_MASK -> R.string.enum_programtype_speech_from_mask
        FittedProgramType.MUSIC -> R.string.enum_programtype_music
        FittedProgramType.AUTO_STEREO_ZOOM -> R.string.enum_programtype_auto_stereo_zoom
        FittedProgramType.SPEECH_IN_QUIET -> R.string.enum_programtype_speech_in_quiet
        FittedProgramType.SPEECH_IN_NOISE -> R.string.enum_programtype_speech_in_noise
        FittedProgramType.SPEECH_IN_VERY_LOUD_NOISE -> R.string.enum_programtype_speech_in_very_loud_noise
        FittedProgramType.CONV_IN_NOISE -> R.string.enum_programtype_conv_in_noise
        FittedProgramType.CONV -> R.string.enum_programtype_conv
        FittedProgramType.CONV1ON1 -> R.string.enum_programtype_conv1_on1
        FittedProgramType.CONV_IN_SMALL_GROUP -> R.string.enum_programtype_conv_in_small_group
        FittedProgramType.CONV_IN_LARGE_GROUP -> R.string.enum_programtype_conv_in_large_group
        FittedProgramType.LOUD_RESTAURANT -> R.string.enum_programtype_loud_restaurant
        FittedProgramType.PHONE -> R.string.enum_programtype_phone
        FittedProgramType.PHONE_HFP_BINAURAL -> R.string.enum_programtype_phone_hfp_binaural
        FittedProgramType.PHONE_HFP_MONAURAL -> R.string.enum_programtype_phone_hfp_monaural
        FittedProgramType.ACOUSTIC_TELEVISION -> R.string.enum_programtype_acoustic_television
        FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC -> R.string.enum_programtype_public_buildings_t_coil_mic
        FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> R.string.enum_programtype_public_buildings_t_coil_mic_ambient_balance
        FittedProgramType.PHONE_T_COIL_MIC -> R.string.enum_programtype_phone_t_coil_mic
        FittedProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE -> R.string.enum_programtype_phone_t_coil_mic_ambient_balance
        FittedProgramType.MUTE_PROGRAM -> R.string.enum_programtype_mute_program
        FittedProgramType.MUSIC_V2 -> R.string.enum_programtype_music_v2
        FittedProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR -> R.string.enum_programtype_speech_in_noise_with_omni_noise_floor
        FittedProgramType.ROGER_DM -> R.string.enum_programtype_roger_dm
        FittedProgramType.OUTDOORS -> R.string.enum_programtype_outdoors
        FittedProgramType.MUSIC_IN_MEDIA_SENSE_OS -> R.string.enum_programtype_musicinmedia_sense_os
        FittedProgramType.SPEECH_IN_MEDIA_SENSE_OS -> R.string.enum_programtype_speechinmedia_sense_os
        FittedProgramType.MEDIA_SENSE_OS -> R.string.enum_programtype_media_sense_os
        FittedProgramType.AIR_STREAM_MIC -> R.string.enum_programtype_air_stream_mic
        FittedProgramType.MUSIC_MEDIA_STREAM -> R.string.enum_programtype_music_media_stream
        FittedProgramType.SPEECH_MEDIA_STREAM -> R.string.enum_programtype_speech_media_stream
        FittedProgramType.PHONE_CLICK_N_TALK_MIC -> R.string.enum_programtype_phone_click_n_talk_mic
        FittedProgramType.TV_T_COIL_MIC -> R.string.enum_programtype_tv_t_coil_mic
        FittedProgramType.MUSIC_I_COM_MIC -> R.string.enum_programtype_music_i_com_mic
        FittedProgramType.PHONE_I_COM -> R.string.enum_programtype_phone_i_com
        FittedProgramType.TRANSPORTATION -> R.string.enum_programtype_transportation
        FittedProgramType.REVERBERANT_SPEECH -> R.string.enum_programtype_reverberant_speech
        FittedProgramType.MUSIC_FM_MIC -> R.string.enum_programtype_music_fm_mic
        FittedProgramType.PHONE_FM_MIC -> R.string.enum_programtype_phone_fm_mic
        FittedProgramType.TV_FM_MIC -> R.string.enum_programtype_tv_fm_mic
        FittedProgramType.SCHOOL_FM_MIC -> R.string.enum_programtype_school_fm_mic
        FittedProgramType.SPEECH_TV_I_COM_FM_MIC -> R.string.enum_programtype_speech_tv_i_com_fm_mic
        FittedProgramType.SPEECH_TV_I_COM_MIC -> R.string.enum_programtype_speech_tv_i_com_mic
        FittedProgramType.IN_CAR -> R.string.enum_programtype_in_car
        FittedProgramType.CROS_MUTE -> R.string.enum_programtype_cros_mute
        FittedProgramType.CROS_BF -> R.string.enum_programtype_cros_bf
        FittedProgramType.CROS_BIN_BF -> R.string.enum_programtype_cros_bin_bf
        FittedProgramType.CROS_OMNI -> R.string.enum_programtype_cros_omni
        FittedProgramType.SELF_TEST -> R.string.enum_programtype_self_test
        FittedProgramType.LEAKAGE_TEST_A_V_OPENED -> R.string.enum_programtype_leakage_test_a_v_opened
        FittedProgramType.LEAKAGE_TEST_A_V_CLOSED -> R.string.enum_programtype_leakage_test_a_v_closed
        FittedProgramType.DNN_NOISE_REDUCTION -> R.string.enum_programtype_dnn
        FittedProgramType.SPEECH_PRO -> R.string.enum_programtype_speech_pro
        FittedProgramType.CONV_IN_LOUD_NOISE -> R.string.enum_programtype_conv_in_loud_noise
        FittedProgramType.CONV_IN_LOUD_NOISE_V2 -> R.string.enum_programtype_conv_in_loud_noise_v2
        FittedProgramType.DYNAMIC_CAR -> R.string.enum_programtype_dynamic_car
        FittedProgramType.DYNAMIC_CAR_V2 -> R.string.enum_programtype_dynamic_car_v2
        // Three types share the in_car_bf name resource, so the two feedback test types display
        // the same text as IN_CAR_BF.
        FittedProgramType.IN_CAR_BF,
        FittedProgramType.FEEDBACK_TEST_TFM_AV_OPEN,
        FittedProgramType.FEEDBACK_TEST_TFM_AV_CLOSED -> R.string.enum_programtype_in_car_bf
        FittedProgramType.TINNITUS -> R.string.enum_programtype_tinnitus
        // UNDEFINED is also where Program.getOriginalName lands for unmatched OptionalApp names
        // and for program types that are neither Fitted nor OptionalApp.
        FittedProgramType.UNDEFINED -> R.string.enum_programtype_undefined
    }
}

/**
 * Font size depends only on the program type and never on the streaming source.
 */
fun Program.getFontSize(): TextUnit {
    // Reduces the program type the same way as the drawable resolvers. An OptionalApp name that
    // matches no FittedProgramType constant is mapped to UNDEFINED.
    val mappedProgramType = when (val type = programType) {
        is ProgramType.Fitted -> type.type
        is ProgramType.OptionalApp -> FittedProgramType.values().firstOrNull { it.name == type.name } ?: FittedProgramType.UNDEFINED
        else -> FittedProgramType.UNDEFINED
    }
    return mappedProgramType.getFontSize()
}

/**
 * With a nullable receiver, a null type falls to the else branch and gets 22.sp.
 */
fun FittedProgramType?.getFontSize(): TextUnit {
    return when (this) {
        // Only six types get a smaller size: CONV_IN_NOISE gets 20.sp, CONV1ON1 gets 17.sp and
        // CONV_IN_SMALL_GROUP gets 15.sp. Their V2 variants, e.g. CONV_IN_LOUD_NOISE_V2 and
        // DYNAMIC_CAR_V2, are not listed and get the default 22.sp.
        FittedProgramType.CONV_IN_NOISE -> 20.sp
        FittedProgramType.CONV1ON1, FittedProgramType.CONV_IN_LARGE_GROUP, FittedProgramType.DYNAMIC_CAR -> 17.sp
        FittedProgramType.CONV_IN_SMALL_GROUP, FittedProgramType.CONV_IN_LOUD_NOISE -> 15.sp
        else -> 22.sp
    }
}


/**
 * Small program icon, resolved source-first and then by program type, the same two-step resolution
 * as getOriginalName.
 */
fun Program.getDrawable(): Int {
    // Any non-null source type returns here, so a source of NONE or AUDIO_BROADCAST takes the else
    // branch of the StreamingSourceType mapping and shows programs_tv_connector.
    streamingSourceInfo?.sourceType?.let { type -> return type.getDrawable() }
    // Any ProgramType other than Fitted or OptionalApp resolves to UNDEFINED, which shows the
    // generic programs_p icon.
    val mappedProgramType = when (val type = programType) {
        is ProgramType.Fitted -> type.type
        is ProgramType.OptionalApp -> FittedProgramType.values().firstOrNull { it.name == type.name } ?: FittedProgramType.UNDEFINED
        else -> FittedProgramType.UNDEFINED
    }
    return mappedProgramType.getDrawable()
}

/**
 * Has an else branch, so a new StreamingSourceType constant compiles without change and gets the
 * TV connector icon.
 */
fun StreamingSourceType.getDrawable(): Int {
    return when (this) {
        StreamingSourceType.ROGER_SCHOOL_02, StreamingSourceType.ROGER_ADULT_03 -> R.drawable.programs_roger_dm
        StreamingSourceType.BLUETOOTH_HFP -> R.drawable.programs_phone_hfp_binaural
        StreamingSourceType.BLUETOOTH_A2DP -> R.drawable.programs_bluetooth
        else -> R.drawable.programs_tv_connector
    }
}

fun FittedProgramType.getDrawable(): Int {
    return when (this) {
        // Types without a dedicated icon share the generic programs_p drawable, including
        // UNDEFINED, the test and CROS types, and MEDIA_SENSE_OS itself.
        FittedProgramType.MEASUREMENT,
        FittedProgramType.MUTE,
        FittedProgramType.CUSTOM,
        FittedProgramType.NO_PROGRAM,
        FittedProgramType.UNDEFINED,
        FittedProgramType.OFF_EAR,
        FittedProgramType.SCENARIO_TEST,
        FittedProgramType.CALM_SITUATION_FM,
        FittedProgramType.MANUAL_DIRECTION,
        FittedProgramType.BINAURAL_WIND_NOISE_CANCELLER,
        FittedProgramType.AUTO_STEREO_ZOOM,
        FittedProgramType.SPEECH_IN_NOISE,
        FittedProgramType.SPEECH_IN_VERY_LOUD_NOISE,
        FittedProgramType.MEDIA_SENSE_OS,
        FittedProgramType.MUSIC_IN_MEDIA_SENSE_OS,
        FittedProgramType.SPEECH_IN_MEDIA_SENSE_OS,
        FittedProgramType.PHONE_HFP_MONAURAL,
        FittedProgramType.PHONE_CLICK_N_TALK_MIC,
        FittedProgramType.TV_T_COIL_MIC,
        FittedProgramType.MUSIC_I_COM_MIC,
        FittedProgramType.REVERBERANT_SPEECH,
        FittedProgramType.MUSIC_FM_MIC,
        FittedProgramType.PHONE_FM_MIC,
        FittedProgramType.TV_FM_MIC,
        FittedProgramType.SCHOOL_FM_MIC,
        FittedProgramType.SPEECH_TV_I_COM_FM_MIC,
        FittedProgramType.SPEECH_TV_I_COM_MIC,
        FittedProgramType.IN_CAR,
        FittedProgramType.CROS_MUTE,
        FittedProgramType.CROS_BF,
        FittedProgramType.CROS_OMNI,
        FittedProgramType.CROS_BIN_BF,
        FittedProgramType.SELF_TEST,
        FittedProgramType.LEAKAGE_TEST_A_V_OPENED,
        FittedProgramType.LEAKAGE_TEST_A_V_CLOSED,
        FittedProgramType.DNN_NOISE_REDUCTION,
        FittedProgramType.SPEECH_PRO,
        FittedProgramType.IN_CAR_BF,
        FittedProgramType.FEEDBACK_TEST_TFM_AV_OPEN,
        FittedProgramType.FEEDBACK_TEST_TFM_AV_CLOSED -> R.drawable.programs_p

        FittedProgramType.MUTE_PROGRAM -> R.drawable.programs_mute
        FittedProgramType.AUTO -> R.drawable.programs_automaticprogram
        FittedProgramType.CAR -> R.drawable.programs_conversation_in_car
        FittedProgramType.COMFORT_IN_VERY_LOUD_NOISE -> R.drawable.programs_car_plane
        FittedProgramType.LOUD_RESTAURANT -> R.drawable.programs_restaurant
        // MUSIC and MUSIC_V2 share an icon here but get different card images in getDrawableImage.
        FittedProgramType.MUSIC, FittedProgramType.MUSIC_V2 -> R.drawable.programs_music
        FittedProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR -> R.drawable.programs_automic
        FittedProgramType.ROGER_DM -> R.drawable.programs_roger_dm
        FittedProgramType.OUTDOORS -> R.drawable.programs_outdoors
        // The media stream types reuse the TV connector icon that the StreamingSourceType mapping
        // gives to its default branch.
        FittedProgramType.MUSIC_MEDIA_STREAM, FittedProgramType.SPEECH_MEDIA_STREAM -> R.drawable.programs_tv_connector
        FittedProgramType.AIR_STREAM_MIC -> R.drawable.programs_partnermic
        FittedProgramType.PHONE, FittedProgramType.PHONE_T_COIL_MIC, FittedProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE, FittedProgramType.PHONE_I_COM -> R.drawable.programs_acustic_phone
        FittedProgramType.ACOUSTIC_TELEVISION -> R.drawable.programs_tv
        FittedProgramType.TRANSPORTATION -> R.drawable.program_360_car
        FittedProgramType.PHONE_HFP_BINAURAL -> R.drawable.programs_phone_hfp_binaural
        // Both public-building T-coil types share the loop system icon here, while getDrawableIcon
        // gives them different resources.
        FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC, FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> R.drawable.programs_loopsystem
        FittedProgramType.CONV, FittedProgramType.CONV1ON1 -> R.drawable.programs_conversation_in_quiet
        FittedProgramType.CONV_IN_LOUD_NOISE -> R.drawable.programs_conversation_in_loud_noise
        FittedProgramType.CONV_IN_LOUD_NOISE_V2 -> R.drawable.programs_party
        FittedProgramType.COMFORT_IN_NOISE, FittedProgramType.NOISE_NO_SPEECH -> R.drawable.programs_noise
        FittedProgramType.QUIET, FittedProgramType.SPEECH_IN_QUIET -> R.drawable.programs_quiet
        FittedProgramType.DYNAMIC_CAR, FittedProgramType.DYNAMIC_CAR_V2 -> R.drawable.programs_car_360
        FittedProgramType.REVERBERANT_ROOM_QUIET -> R.drawable.programs_worship
        FittedProgramType.CONV_IN_NOISE -> R.drawable.programs_conversation_in_noise
        FittedProgramType.CONV_IN_SMALL_GROUP -> R.drawable.programs_conversation_in_small_group
        FittedProgramType.CONV_IN_LARGE_GROUP -> R.drawable.programs_conversation_in_a_crowd
        FittedProgramType.QUIET_RESTAURANT -> R.drawable.programs_cafe
        FittedProgramType.TINNITUS -> R.drawable.programs_tinnitus
        FittedProgramType.SPEECH_FROM_MASK -> R.drawable.programs_speech_in_mask
    }
}


/**
 * Large card image, resolved with the same source-first rule. Here NONE and AUDIO_BROADCAST get
 * their own images because this StreamingSourceType mapping is exhaustive.
 */
fun Program.getDrawableImage(): Int {
    streamingSourceInfo?.sourceType?.let { type -> return type.getDrawableImage() }
    val mappedProgramType = when (val type = programType) {
        is ProgramType.Fitted -> type.type
        is ProgramType.OptionalApp -> FittedProgramType.values().firstOrNull { it.name == type.name } ?: FittedProgramType.UNDEFINED
        else -> FittedProgramType.UNDEFINED
    }
    // UNDEFINED reaching this call yields automatic_card.
    return mappedProgramType.getDrawableImage()
}

/**
 * Has no else branch, so every source type has an image. NONE maps to automatic_card, the same
 * image the automatic program types use.
 */
fun StreamingSourceType.getDrawableImage(): Int {
    return when (this) {
        StreamingSourceType.ROGER_SCHOOL_02, StreamingSourceType.ROGER_ADULT_03 -> R.drawable.roger_card
        StreamingSourceType.TV_CONNECTOR, StreamingSourceType.MEDIA_STREAMER -> R.drawable.tv_connector_card
        StreamingSourceType.NONE -> R.drawable.automatic_card
        StreamingSourceType.AIR_STREAM_MIC -> R.drawable.partner_mic_card
        StreamingSourceType.AUDIO_BROADCAST -> R.drawable.icon_card_unidentified
        StreamingSourceType.BLUETOOTH_A2DP -> R.drawable.bluetooth_streaming_card
        StreamingSourceType.BLUETOOTH_HFP -> R.drawable.phone_hfp_binaural_card
    }
}

fun FittedProgramType.getDrawableImage(): Int {
    return when (this) {
        // Default card for types without their own image. AUTO and MEDIA_SENSE_OS are in this
        // group, so an automatic program and a MediaSense OS program without streaming info show
        // the same automatic_card.
        FittedProgramType.MEASUREMENT,
        FittedProgramType.CUSTOM,
        FittedProgramType.NO_PROGRAM,
        FittedProgramType.UNDEFINED,
        FittedProgramType.OFF_EAR,
        FittedProgramType.SCENARIO_TEST,
        FittedProgramType.CALM_SITUATION_FM,
        FittedProgramType.SCHOOL_FM_MIC,
        FittedProgramType.MEDIA_SENSE_OS,
        FittedProgramType.SPEECH_IN_MEDIA_SENSE_OS,
        FittedProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR,
        FittedProgramType.CROS_MUTE,
        FittedProgramType.CROS_BF,
        FittedProgramType.CROS_OMNI,
        FittedProgramType.CROS_BIN_BF,
        FittedProgramType.MANUAL_DIRECTION,
        FittedProgramType.BINAURAL_WIND_NOISE_CANCELLER,
        FittedProgramType.AUTO_STEREO_ZOOM,
        FittedProgramType.AUTO,
        FittedProgramType.SPEECH_MEDIA_STREAM,
        FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC,
        FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE,
        FittedProgramType.REVERBERANT_SPEECH,
        FittedProgramType.SELF_TEST,
        FittedProgramType.LEAKAGE_TEST_A_V_OPENED,
        FittedProgramType.LEAKAGE_TEST_A_V_CLOSED,
        FittedProgramType.DNN_NOISE_REDUCTION,
        FittedProgramType.SPEECH_PRO,
        FittedProgramType.IN_CAR_BF,
        FittedProgramType.FEEDBACK_TEST_TFM_AV_OPEN,
        FittedProgramType.FEEDBACK_TEST_TFM_AV_CLOSED -> R.drawable.automatic_card

        FittedProgramType.CAR, FittedProgramType.COMFORT_IN_VERY_LOUD_NOISE -> R.drawable.car_plane_card
        FittedProgramType.LOUD_RESTAURANT -> R.drawable.restaurant_card
        // TV-related types across acoustic, FM, T-coil and i-com inputs share one card.
        FittedProgramType.ACOUSTIC_TELEVISION, FittedProgramType.TV_FM_MIC, FittedProgramType.TV_T_COIL_MIC, FittedProgramType.SPEECH_TV_I_COM_FM_MIC, FittedProgramType.SPEECH_TV_I_COM_MIC -> R.drawable.television_card
        FittedProgramType.AIR_STREAM_MIC -> R.drawable.partner_mic_card
        // All phone variants share one card except PHONE_HFP_BINAURAL, which has its own card
        // further down.
        FittedProgramType.PHONE, FittedProgramType.PHONE_FM_MIC,FittedProgramType.PHONE_HFP_MONAURAL, FittedProgramType.PHONE_T_COIL_MIC, FittedProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE, FittedProgramType.PHONE_I_COM, FittedProgramType.PHONE_CLICK_N_TALK_MIC -> R.drawable.acoustic_telephone_card
        FittedProgramType.MUSIC_V2 -> R.drawable.live_music_card
        FittedProgramType.SPEECH_IN_QUIET, FittedProgramType.QUIET -> R.drawable.quiet_card
        FittedProgramType.QUIET_RESTAURANT -> R.drawable.cafe_card
        FittedProgramType.PHONE_HFP_BINAURAL -> R.drawable.phone_hfp_binaural_card
        FittedProgramType.OUTDOORS -> R.drawable.outdoor_card
        FittedProgramType.TRANSPORTATION -> R.drawable.transportation_card
        // SPEECH_IN_VERY_LOUD_NOISE joins the loud-noise conversation types here, whereas
        // getDrawable and getDrawableIcon put it in their generic groups.
        FittedProgramType.CONV_IN_LOUD_NOISE, FittedProgramType.CONV_IN_LOUD_NOISE_V2,FittedProgramType.SPEECH_IN_VERY_LOUD_NOISE -> R.drawable.in_loud_noise_card
        FittedProgramType.DYNAMIC_CAR, FittedProgramType.DYNAMIC_CAR_V2 -> R.drawable.car_360_card
        FittedProgramType.ROGER_DM -> R.drawable.roger_card
        // All music variants share music_card except MUSIC_V2, which gets live_music_card.
        FittedProgramType.MUSIC_MEDIA_STREAM, FittedProgramType.MUSIC_FM_MIC, FittedProgramType.MUSIC_I_COM_MIC, FittedProgramType.MUSIC_IN_MEDIA_SENSE_OS, FittedProgramType.MUSIC -> R.drawable.music_card
        FittedProgramType.SPEECH_IN_NOISE, FittedProgramType.CONV_IN_NOISE -> R.drawable.in_noise_card
        FittedProgramType.CONV_IN_SMALL_GROUP -> R.drawable.in_small_group_card
        FittedProgramType.CONV, FittedProgramType.CONV1ON1 -> R.drawable.in_quiet_card
        FittedProgramType.CONV_IN_LARGE_GROUP -> R.drawable.in_a_crowd_card
        FittedProgramType.COMFORT_IN_NOISE, FittedProgramType.NOISE_NO_SPEECH -> R.drawable.noise_card
        FittedProgramType.TINNITUS -> R.drawable.tinnitus_card
        FittedProgramType.SPEECH_FROM_MASK -> R.drawable.speech_in_mask_card
        FittedProgramType.IN_CAR -> R.drawable.car_with_speech_card
        FittedProgramType.REVERBERANT_ROOM_QUIET -> R.drawable.place_of_worship_card
        // MUTE and MUTE_PROGRAM both use the mute card icon here, unlike getDrawable, where MUTE
        // falls into the generic group.
        FittedProgramType.MUTE, FittedProgramType.MUTE_PROGRAM -> R.drawable.icon_card_mute
    }
}


/**
 * Card icon, resolved source-first like the other drawables. A Roger source and a ROGER_DM fitted
 * type both end at icon_card_roger_mic.
 */
fun Program.getDrawableIcon(): Int {
    streamingSourceInfo?.sourceType?.let { type -> return type.getDrawableIcon() }
    val mappedProgramType = when (val type = programType) {
        is ProgramType.Fitted -> type.type
        is ProgramType.OptionalApp -> FittedProgramType.values().firstOrNull { it.name == type.name } ?: FittedProgramType.UNDEFINED
        else -> FittedProgramType.UNDEFINED
    }
    // UNDEFINED reaching this call yields icon_card_unidentified.
    return mappedProgramType.getDrawableIcon()
}

/**
 * Has an else branch, so NONE, AIR_STREAM_MIC, TV_CONNECTOR, MEDIA_STREAMER and AUDIO_BROADCAST
 * sources all show icon_card_tv_connector. A Fitted AIR_STREAM_MIC program without streaming info
 * shows icon_card_partner_mic instead.
 */
fun StreamingSourceType.getDrawableIcon(): Int {
    return when (this) {
        StreamingSourceType.ROGER_SCHOOL_02, StreamingSourceType.ROGER_ADULT_03 -> R.drawable.icon_card_roger_mic
        StreamingSourceType.BLUETOOTH_HFP -> R.drawable.icon_card_phone_hfp_binaural
        StreamingSourceType.BLUETOOTH_A2DP -> R.drawable.icon_card_bluetooth
        else -> R.drawable.icon_card_tv_connector
    }
}

/**
 * Exhaustive like the other FittedProgramType mappings, so each new constant must be placed in one
 * of these branches.
 */
fun FittedProgramType.getDrawableIcon(): Int {
    return when (this) {
        // Types with no dedicated card icon fall back to icon_card_unidentified, the same drawable
        // getDrawableImage uses for an AUDIO_BROADCAST source.
        FittedProgramType.BINAURAL_WIND_NOISE_CANCELLER,
        FittedProgramType.IN_CAR,
        FittedProgramType.MANUAL_DIRECTION,
        FittedProgramType.CUSTOM,
        FittedProgramType.NO_PROGRAM,
        FittedProgramType.UNDEFINED,
        FittedProgramType.OFF_EAR,
        FittedProgramType.SCENARIO_TEST,
        FittedProgramType.CALM_SITUATION_FM,
        FittedProgramType.PHONE_FM_MIC,
        FittedProgramType.SCHOOL_FM_MIC,
        FittedProgramType.MEDIA_SENSE_OS,
        FittedProgramType.SPEECH_IN_MEDIA_SENSE_OS,
        FittedProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR,
        FittedProgramType.CROS_MUTE,
        FittedProgramType.CROS_BF,
        FittedProgramType.CROS_OMNI,
        FittedProgramType.CROS_BIN_BF,
        FittedProgramType.MEASUREMENT,
        FittedProgramType.SPEECH_IN_VERY_LOUD_NOISE,
        FittedProgramType.SPEECH_IN_NOISE,
        FittedProgramType.REVERBERANT_SPEECH,
        FittedProgramType.SPEECH_TV_I_COM_FM_MIC,
        FittedProgramType.SPEECH_TV_I_COM_MIC,
        FittedProgramType.MUTE,
        FittedProgramType.PHONE_CLICK_N_TALK_MIC,
        FittedProgramType.PHONE_HFP_MONAURAL,
        FittedProgramType.SELF_TEST,
        FittedProgramType.LEAKAGE_TEST_A_V_OPENED,
        FittedProgramType.LEAKAGE_TEST_A_V_CLOSED,
        FittedProgramType.DNN_NOISE_REDUCTION,
        FittedProgramType.SPEECH_PRO,
        FittedProgramType.IN_CAR_BF -> R.drawable.icon_card_unidentified

        // The two feedback test types use the small programs_p drawable here rather than a card
        // icon resource.
        FittedProgramType.FEEDBACK_TEST_TFM_AV_OPEN,
        FittedProgramType.FEEDBACK_TEST_TFM_AV_CLOSED -> R.drawable.programs_p
        FittedProgramType.CAR -> R.drawable.icon_card_car_with_speech
        FittedProgramType.COMFORT_IN_VERY_LOUD_NOISE -> R.drawable.icon_card_car_plane
        FittedProgramType.LOUD_RESTAURANT -> R.drawable.icon_card_restaurant
        FittedProgramType.ACOUSTIC_TELEVISION, FittedProgramType.TV_FM_MIC, FittedProgramType.TV_T_COIL_MIC -> R.drawable.icon_card_tv
        FittedProgramType.AIR_STREAM_MIC -> R.drawable.icon_card_partner_mic
        FittedProgramType.PHONE, FittedProgramType.PHONE_T_COIL_MIC, FittedProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE, FittedProgramType.PHONE_I_COM -> R.drawable.icon_card_phone
        FittedProgramType.SPEECH_IN_QUIET, FittedProgramType.QUIET -> R.drawable.icon_card_quiet
        FittedProgramType.QUIET_RESTAURANT -> R.drawable.icon_card_cafe
        FittedProgramType.REVERBERANT_ROOM_QUIET -> R.drawable.icon_card_worship
        FittedProgramType.PHONE_HFP_BINAURAL -> R.drawable.icon_card_phone_hfp_binaural
        FittedProgramType.OUTDOORS -> R.drawable.icon_card_outdoors
        FittedProgramType.TRANSPORTATION -> R.drawable.icon_card_transportation
        FittedProgramType.MUTE_PROGRAM -> R.drawable.icon_card_mute
        FittedProgramType.DYNAMIC_CAR, FittedProgramType.DYNAMIC_CAR_V2 -> R.drawable.icon_card_car_360
        FittedProgramType.CONV_IN_LOUD_NOISE -> R.drawable.icon_card_conv_in_loud_noise
        FittedProgramType.CONV_IN_LOUD_NOISE_V2 -> R.drawable.icon_card_party
        FittedProgramType.ROGER_DM -> R.drawable.icon_card_roger_mic
        FittedProgramType.MUSIC_MEDIA_STREAM, FittedProgramType.MUSIC_FM_MIC, FittedProgramType.MUSIC_I_COM_MIC, FittedProgramType.MUSIC_IN_MEDIA_SENSE_OS, FittedProgramType.MUSIC, FittedProgramType.MUSIC_V2 -> R.drawable.icon_card_music
        FittedProgramType.COMFORT_IN_NOISE, FittedProgramType.NOISE_NO_SPEECH -> R.drawable.icon_card_noise
        FittedProgramType.CONV_IN_NOISE -> R.drawable.icon_card_conv_in_noise
        FittedProgramType.CONV_IN_SMALL_GROUP -> R.drawable.icon_card_conv_in_small_group
        // AUTO_STEREO_ZOOM shares AUTO's icon here, as it shares automatic_card in
        // getDrawableImage. In getDrawable, however, it gets the generic programs_p while AUTO
        // gets programs_automaticprogram.
        FittedProgramType.AUTO, FittedProgramType.AUTO_STEREO_ZOOM -> R.drawable.icon_card_automatic
        FittedProgramType.CONV, FittedProgramType.CONV1ON1 -> R.drawable.icon_card_conv_in_quiet
        FittedProgramType.SPEECH_FROM_MASK -> R.drawable.icon_card_speech_from_mask
        // The two public-building T-coil types differ here: the plain one reuses the small
        // programs_loopsystem drawable, while the ambient balance one gets icon_card_loop_system.
        FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC -> R.drawable.programs_loopsystem
        FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> R.drawable.icon_card_loop_system
        FittedProgramType.CONV_IN_LARGE_GROUP -> R.drawable.icon_card_conv_in_a_crowd
        // SPEECH_MEDIA_STREAM gets the TV connector icon, while MUSIC_MEDIA_STREAM is grouped with
        // the music types above.
        FittedProgramType.SPEECH_MEDIA_STREAM -> R.drawable.icon_card_tv_connector
        FittedProgramType.TINNITUS -> R.drawable.icon_card_tinnitus
    }
}
