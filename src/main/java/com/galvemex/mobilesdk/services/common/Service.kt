/*
 * A service of the SDK over a set of paired devices. start connects to the devices and completes
 * once the request is accepted; serviceState then reaches RUNNING. onStopped is called when the
 * service stops without being asked to (e.g. the devices were unpaired). dispose releases what the
 * service holds; a disposed service cannot be started again.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError

interface Service {
    val serviceState: Observable<ServiceState>

    fun start(completion: (AsyncResult<Unit, SMError>) -> Unit, onStopped: (SMError?) -> Unit)

    fun stop(completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun dispose()
}
