/*
 * A service's lifecycle: STOPPED, STARTING, RUNNING, then STOPPING back to STOPPED.
 */
package com.galvemex.mobilesdk.services.common

enum class ServiceState {
    STOPPED,
    STARTING,
    RUNNING,
    STOPPING,
}
