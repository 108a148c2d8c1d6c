/*
 * The media label of the application layer's programs (com.galvemex.mobileapps.application.Program),
 * the sound source that the ambient balance weighs against the surroundings: judged as
 * getMediaStringResourceAbbreviation judges the remote control's programs, from the program type and
 * the source of its key. No program, or one with no streaming source, is labelled TV.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection

import com.galvemex.mobileapps.application.MediaSenseOsType
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R

fun Program?.toMediaStringResource(): Int {
    val key = this?.programInstanceKey ?: return R.string.advancedcontrol_tv
    return when {
        key.programType == ProgramType.MEDIA_SENSE_OS || key.mediaSenseOsType != null ->
            if (key.mediaSenseOsType == MediaSenseOsType.A2DP) R.string.advancedcontrol_audio else R.string.advancedcontrol_tv
        key.rogerType != null || key.programType == ProgramType.ROGER_DM || key.programType == ProgramType.AIR_STREAM_MIC ->
            R.string.advancedcontrol_mic
        key.programType == ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE ||
                key.programType == ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE -> R.string.advancedcontrol_tcoil
        key.programType == ProgramType.PHONE_HFP_BINAURAL || key.programType == ProgramType.PHONE_HFP_MONAURAL ->
            R.string.advancedcontrol_phone
        else -> R.string.advancedcontrol_tv
    }
}
