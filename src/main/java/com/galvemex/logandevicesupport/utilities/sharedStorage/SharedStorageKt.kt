/*
 * Derives the storage key for a device set from the devices' serial numbers.
 */
@file:JvmName("SharedStorageKt")

package com.galvemex.logandevicesupport.utilities.sharedStorage

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side

fun createKey(devices:Set<LDSDevice>) : String {
    return when (devices.size) {
        0 -> ""
        1 -> devices.first().serialNumber
        else -> {
            val leftDeviceSN = devices.first { it.side ==
                    Side.LEFT }.serialNumber
            val rightDeviceSN = devices.first { it.side ==
                    Side.RIGHT }.serialNumber
            "${leftDeviceSN}_${rightDeviceSN}"
        }
    }
}
