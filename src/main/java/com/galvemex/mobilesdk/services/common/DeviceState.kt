/*
 * How far a service has got with one of its devices: RUNNING once the device is connected and the
 * service's data on it is ready.
 */
package com.galvemex.mobilesdk.services.common

enum class DeviceState {
    STOPPED,
    STARTING,
    RUNNING,
    STOPPING,
}
