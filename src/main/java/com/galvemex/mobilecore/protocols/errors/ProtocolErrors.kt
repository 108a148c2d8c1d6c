package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse

/** The device answered a frame with a non-zero status, or with a malformed answer (-1) */
class ProtocolStatusError(val status: Int) : Exception("Device answered with status $status")

/** Some commands of a batch failed; results holds each command's outcome in request order */
class HpMultipleRequestsError(val results: List<Result<HpCommandResponse>>) : Exception("HP batch failed")
