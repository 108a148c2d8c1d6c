/*
 * Finds hearing devices that advertise nearby. start reports each device through onEvent and
 * completes with Success once the scan runs, or Failure with a DiscoveryFailure; state is RUNNING
 * while it scans.
 */
package com.galvemex.mobilesdk.services.discovery

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState

interface DiscoveryService {
    val state: Observable<ServiceState>

    fun start(onEvent: (DiscoveryEvent) -> Unit, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun stop(completion: (AsyncResult<Unit, SMError>) -> Unit)
}
