/*
 * The device input/output that the host app hands to the services: its logger, and the exchange of
 * SAM requests with a connected device.
 */
package com.galvemex.logandevicesupport.requiredInterface

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.samobjectutils.SamObjectResponse
import com.galvemex.logandevicesupport.simplesam.SamRequest

interface DeviceIo {
    val privacyLogger: PrivacyLogger

    /**
     * Runs the requests on the device in their order, blocking until it answers. Gives the
     * responses of the read requests in order, or the error of the first request that failed.
     */
    fun send(device: LDSDevice, requests: List<SamRequest>): LDSResult<List<SamObjectResponse>>
}
