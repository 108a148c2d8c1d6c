package com.galvemex.mobilecore.protocols.hp.command

/** The device's answer to one HP command */
data class HpCommandResponse(val commandId: UByte, val payload: UByteArray)
