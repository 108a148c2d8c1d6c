/*
 * Maps the SDK's fitting side onto the bridge enum one to one, with no else branch in this
 * exhaustive when.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceFittingSideBridge
import com.galvemex.mobilesdk.common.Side

internal fun Side.toDeviceFittingSideBridge(): DeviceFittingSideBridge =
    when (this) {
        Side.LEFT -> DeviceFittingSideBridge.LEFT
        Side.RIGHT -> DeviceFittingSideBridge.RIGHT
    }
