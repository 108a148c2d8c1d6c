package com.galvemex.remotesupport.common.dto

/** A paired hearing device as remote support sees it */
data class PairedDevice(
    val serialNumber: String,
    val binauralGroupId: Long,
    val bluetoothName: String,
    val productId: String,
    val address: String,
    val side: DeviceFittingSide,
    val privateLabel: Int,
)
