package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.utils

import android.content.Context
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isAutomaticProgram
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.Appearance

/**
 * The programs, each under the name it shows (the classic screen shows customName), with the
 * carousel item of each, in the same order; the automatic program's item is marked as the
 * automatic assistant.
 */
@Suppress("UNUSED_PARAMETER")
fun List<Program>.updateProgramDescriptors(
    context: Context,
    programNameTranslationManager: ProgramNameTranslationManager,
    carouselImageAppearance: Appearance,
    toCarouselItem: (Program?, Boolean, Appearance) -> CarouselItem,
): Pair<List<Program>, List<CarouselItem>> =
    Pair(map { it.copy(name = programNameTranslationManager.getProgramNameWithInstanceNumber(it)) }, map { toCarouselItem(it, it.isAutomaticProgram(), carouselImageAppearance) })
