package com.galvemex.remotesupport.common.error

/** An error of remote support, carrying the throwable that caused it */
class RemoteSupportError(val throwable: Throwable) {
    constructor(message: String) : this(Throwable(message))

    override fun toString(): String = throwable.message ?: throwable.toString()
}
