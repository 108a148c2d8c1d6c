/*
 * The battery charging state carried in a device's boot cycle.
 */
package com.galvemex.health.model.device

enum class HCBatteryChargingState {
    CHARGING,
    DISCHARGING,
}
