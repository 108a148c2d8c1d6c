/*
 * The program helpers of ProgramUtility for the application layer's programs
 * (com.galvemex.mobileapps.application.Program, as ProgramService and OptionalAppProgramService tell
 * them): a program identified by its type, its instance among the programs of that type and, for a
 * streaming program, its source. The name comes from the fitted program type of the same name (the
 * one ProgramUtility names), followed by the instance number from the second instance on; a custom
 * name, when the user gave one, wins.
 */
@file:JvmName("ProgramUtilityKt")
@file:JvmMultifileClass

package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection

import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType

private val dynamicStreamingProgramTypes = setOf(
    ProgramType.MEDIA_SENSE_OS,
    ProgramType.ROGER_DM,
    ProgramType.AIR_STREAM_MIC,
    ProgramType.PHONE_HFP_BINAURAL,
    ProgramType.PHONE_HFP_MONAURAL
)

/**
 * A program whose sound comes from a streaming source that may come and go (MediaSense OS, Roger,
 * partner mic, Bluetooth HFP): judged from the program type and from the source of its key.
 */
fun Program.isDynamicStreamingProgram(): Boolean {
    val key = programInstanceKey
    return key.programType in dynamicStreamingProgramTypes || key.mediaSenseOsType != null || key.rogerType != null
}

/** The program's instance among the programs of its type, as the program screens identify it. */
val Program.identifier: Short get() = programInstanceKey.instanceNumber

/**
 * The custom name if the user gave one, otherwise the original name with its instance number.
 */
fun Program.getProgramNameWithInstanceNumber(programNameTranslationManager: ProgramNameTranslationManager): String {
    return customName?.ifEmpty { null } ?: getOriginalProgramNameWithInstanceNumber(programNameTranslationManager)
}

/**
 * The translated name of the program's type; from the second program of the same type on, its
 * instance number follows ("Music 2").
 */
fun Program.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager: ProgramNameTranslationManager): String {
    val fittedProgramType = try {
        FittedProgramType.valueOf(programInstanceKey.programType.name)
    } catch (e: IllegalArgumentException) {
        FittedProgramType.UNDEFINED
    }
    val name = programNameTranslationManager.context.getString(fittedProgramType.getOriginalName())
    val instanceNumber = programInstanceKey.instanceNumber
    return if (instanceNumber > 1) "$name $instanceNumber" else name
}

private fun ProgramType.toFittedProgramType(): FittedProgramType = try {
    FittedProgramType.valueOf(name)
} catch (e: IllegalArgumentException) {
    FittedProgramType.UNDEFINED
}

/** Small program icon of the program's type, as [FittedProgramType.getDrawable] gives it. */
fun ProgramType.toDrawable(): Int = toFittedProgramType().getDrawable()

/** String resource of the program type's name, as [FittedProgramType.getOriginalName] gives it. */
fun ProgramType.getOriginalName(): Int = toFittedProgramType().getOriginalName()

fun Program.toDrawable(): Int = programInstanceKey.programType.toDrawable()
