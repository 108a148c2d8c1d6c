/*
 * Names the hearing device a wearing time payload was captured from: its serial number and side.
 */
package com.galvemex.logandevicesupport.features.model.eMonitoring

import com.galvemex.logandevicesupport.device.LDSDevice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HiIdentification(
    @SerialName("SerialNumber") val serialNumber: String,
    @SerialName("Side") val side: String,
) {
    companion object {
        fun createFromDevice(device: LDSDevice) = HiIdentification(device.serialNumber, device.side.name)
    }
}
