/*
 * Whether the devices support a feature: SUPPORTED or NOT_SUPPORTED.
 */
package com.galvemex.mobilesdk.services.common

enum class DeviceFeatureState {
    SUPPORTED,
    NOT_SUPPORTED,
}
