/*
 * An adjustment of demo mode that each program has its own value of (clarity, comfort, ...). The
 * value shown is the active program's: its preview value while one is pending, else its stored
 * value. Programs without a value do not have the feature; setting it there is refused.
 */
package com.galvemex.mobileapps.application.demo.remotecontrol

import com.galvemex.mobileapps.application.demo.DemoModeProgramValue
import com.galvemex.mobileapps.application.demo.checkFeatureState
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.services.common.FeatureState
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class ProgramSpecificAdjustmentFeature(
    programValues: List<DemoModeProgramValue<out Number>>,
    private val activeProgram: StateFlow<Program?>,
) {
    private val activeProgramId = activeProgram.map { it?.id?.toShort() }

    /** A value tried out on a program and not stored yet */
    data class PreviewValue(val programId: Short, val value: Number?)

    private val values = MutableStateFlow(programValues.associate { it.programId.toShort() to it.value }.toPersistentMap())
    private val previewValue = MutableStateFlow<PreviewValue?>(null)

    fun isFeatureAvailable(programId: Short): Boolean = programId in values.value

    val available: Flow<Boolean> = combine(activeProgramId, values) { id, values -> id != null && id in values }

    val value: Flow<Double> = combine(activeProgramId.filterNotNull(), values, previewValue) { id, values, preview ->
        (preview?.takeIf { it.programId == id }?.value ?: values[id])?.toDouble()
    }.filterNotNull()

    fun setValue(value: Double) {
        val programId = checkedActiveProgramId()
        values.update { it.put(programId, value) }
        previewValue.value = null
    }

    fun setPreviewValue(value: Double) {
        previewValue.value = PreviewValue(checkedActiveProgramId(), value)
    }

    private fun checkedActiveProgramId(): Short {
        val programId = activeProgram.value?.id?.toShort()
            ?: throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState("No active program")))
        checkFeatureState(if (isFeatureAvailable(programId)) FeatureState.Available else FeatureState.NotSupported)
        return programId
    }
}

/** The value of the data set for the active program, for programs that have one */
internal fun <T : Any> StateFlow<Program?>.perActiveProgram(values: List<DemoModeProgramValue<T>>): Flow<T> =
    map { program -> values.firstOrNull { it.programId == program?.id }?.value }.filterNotNull()
