package com.galvemex.mobilecore.protocols.hp

/** An HP command for the device */
data class HpRequest(val commandId: UByte, val payload: UByteArray)
