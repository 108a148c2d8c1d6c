package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Options of an open call: link mode, timeouts, encryption, the optional connection object,
 * exclusivity and reconnection, and the token that open polls to give up early.
 */
public record OpenOptionsBridge(
        ConnectionModeBridge connectionMode,
        int totalTimeout,
        int perConnectTimeout,
        boolean forceEncryption,
        ConnectionObjectBridge connectionObject,
        boolean exclusiveConnection,
        boolean exclusiveClient,
        boolean autoReconnect,
        CancellationTokenBridge cancellationToken) {
}
