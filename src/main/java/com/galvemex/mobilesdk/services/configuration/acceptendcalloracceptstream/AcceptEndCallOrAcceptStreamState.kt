/*
 * Whether a tap accepts or ends a call, or accepts a stream.
 */
package com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream

enum class AcceptEndCallOrAcceptStreamState {
    ENABLED,
    DISABLED,
}
