/*
 * Turns a flow of active programs into title strings. Each value is cast to a nullable Program,
 * formatted into the advanced control title resource and passed on to the wrapped collector.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol

import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import kotlinx.coroutines.flow.FlowCollector

internal class PreviewTitleFlowCollector<T>(
    private val collector: FlowCollector<String>,
    private val model: AdvancedSettingsViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-Program value throws ClassCastException. A null value passes a null name to the
        // format.
        val program = value as Program?
        collector.emit(
            model.context.resources.getString(
                R.string.advancedcontrol_title,
                program?.getOriginalProgramNameWithInstanceNumber(model.programNameTranslationManager),
            )
        )
    }
}
