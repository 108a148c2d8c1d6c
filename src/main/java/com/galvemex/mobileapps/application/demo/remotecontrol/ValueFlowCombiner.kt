/*
 * Picks one adjustment value for a program. When there is neither a preview value nor a stored
 * entry for the id, the result is null.
 */
package com.galvemex.mobileapps.application.demo.remotecontrol

import kotlinx.collections.immutable.PersistentMap

private class ValueFlowCombiner {
    // A pending preview value takes precedence over the stored value of the program.
    suspend operator fun invoke(
        programId: Short,
        values: PersistentMap<Short, Number>,
        previewValue: ProgramSpecificAdjustmentFeature.PreviewValue?,
    ): Number? = previewValue?.value ?: values[programId]
}
