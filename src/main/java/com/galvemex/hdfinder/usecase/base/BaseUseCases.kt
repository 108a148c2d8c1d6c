/*
 * The use case shapes of the device finder. Each is invoked like a function; those that take Unit
 * may be called without an argument, e.g. subscribeToLocationUpdatesUseCase().
 */
package com.galvemex.hdfinder.usecase.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface UnitBaseUseCase {
    operator fun invoke(params: Unit = Unit)
}

interface FlowUnitBaseUseCase<T> {
    operator fun invoke(params: Unit = Unit): Flow<T>
}

interface StateFlowUnitBaseUseCase<T> {
    operator fun invoke(params: Unit = Unit): StateFlow<T>
}

interface SuspendedBaseUseCase<P, R> {
    suspend operator fun invoke(params: P): R
}
