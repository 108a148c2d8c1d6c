/*
 * Builds core OpenOptions from the bridge options. Timeouts and flags pass straight through, while
 * connection mode and connection object go through same-named helpers.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobileapps.deviceabstractionmobilecore.OpenOptionsBridge
import com.galvemex.mobilecore.OpenOptions

/**
 * The arguments are positional, so their order must match the OpenOptions constructor.
 */
fun OpenOptions(from: OpenOptionsBridge): OpenOptions = OpenOptions(
    ConnectionMode(from.connectionMode()),
    from.totalTimeout(),
    from.perConnectTimeout(),
    from.forceEncryption(),
    ConnectionObject(from.connectionObject()),
    from.exclusiveConnection(),
    from.exclusiveClient(),
    from.autoReconnect()
)
