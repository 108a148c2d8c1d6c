package com.galvemex.mobilesdk.common.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job

/** A scope under this one that can be cancelled alone; cancelling this one cancels it, and its failures stay in it */
internal fun CoroutineScope.childScope(): CoroutineScope =
    CoroutineScope(coroutineContext + SupervisorJob(coroutineContext.job))

/** The log tag of an SDK object: its class's simple name */
internal fun Any.getTAG(): String = javaClass.simpleName
