/*
 * Converts the bridge connection mode to the core open-options mode; both values map directly, and
 * the when without an else must cover every bridge mode.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionModeBridge
import com.galvemex.mobilecore.OpenOptions

fun ConnectionMode(from: ConnectionModeBridge): OpenOptions.ConnectionMode =
        when (from) {
            ConnectionModeBridge.HIGH_THROUGHPUT -> OpenOptions.ConnectionMode.HighThroughput
            ConnectionModeBridge.STANDARD -> OpenOptions.ConnectionMode.Standard
        }
