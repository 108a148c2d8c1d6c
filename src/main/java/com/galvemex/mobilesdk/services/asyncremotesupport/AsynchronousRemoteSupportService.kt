/*
 * Applies a fitting that the hearing care professional prepared remotely to the devices.
 */
package com.galvemex.mobilesdk.services.asyncremotesupport

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService

interface AsynchronousRemoteSupportService : DeviceService {
    fun applyFitting(fittingInfos: FittingInfos, completion: (AsyncResult<Unit, SMError>) -> Unit)
}
