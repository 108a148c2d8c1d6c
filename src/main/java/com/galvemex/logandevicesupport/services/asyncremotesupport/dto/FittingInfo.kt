/*
 * The fitting data for one device as remote support sends it: the device objects to write, each
 * by its object name, its bytes in Base64, and the program it belongs to (none: the active one).
 */
package com.galvemex.logandevicesupport.services.asyncremotesupport.dto

import kotlinx.serialization.Serializable

@Serializable
data class FittingInfo(val deviceObjects: List<FittingDeviceObject>)

@Serializable
data class FittingDeviceObject(
    val objectName: String,
    val data: String,
    val programInstanceKey: String? = null,
)
