package com.galvemex.mobileapps.deviceabstractionmobilecore

/**
 * Starts and stops the discovery of hearing devices and tells observers what it finds.
 */
abstract class DiscoveryBridge {
    abstract val logger: BridgeLogger

    abstract fun canStart(): Boolean

    abstract fun canStop(): Boolean

    /** Blocks until discovery runs; null on success, else why it could not start */
    abstract fun start(): DiscoveryStateFailedReasonBridge?

    abstract fun stop()

    abstract fun registerObserver(discoveryObserver: DiscoveryObserverBridge?)

    abstract fun unregisterObserver(discoveryObserver: DiscoveryObserverBridge?)
}
