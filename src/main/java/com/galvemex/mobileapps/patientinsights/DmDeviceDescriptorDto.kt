/*
 * Only deviceType may be null; networkId and validity are required.
 */
package com.galvemex.mobileapps.patientinsights

data class DmDeviceDescriptorDto(
    val deviceType: DmDeviceTypeDto?,
    val networkId: Int,
    val validity: ValidityDto
)
