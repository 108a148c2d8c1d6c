/*
 * Builds one list-item view model per optional program. Every item gets the same service, name
 * translator, activity manager and analytics logger that the factory was constructed with, so
 * callers only supply the program.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

class OptionalAppProgramListItemFactory(
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val optionalAppProgramService: OptionalAppProgramService,
    private val activityManager: ActivityManager,
    private val analyticsLogger: AnalyticsLogger
){
    /**
     * Each call returns a new view model and nothing is cached, so two calls for the same program
     * yield two independent items.
     */
    fun createOptionalAppProgramListItemViewModel(optionalAppProgram: OptionalAppProgram): OptionalAppProgramListItemViewModel {
        return OptionalAppProgramListItemViewModel(
            optionalAppProgram,
            optionalAppProgramService,
            programNameTranslationManager,
            activityManager,
            analyticsLogger
        )
    }
}
