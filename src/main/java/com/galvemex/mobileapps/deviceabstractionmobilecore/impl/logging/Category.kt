/*
 * Names the logging subsystems, and each value becomes part of a logger tag.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging

public enum class Category {
    General,
    BluetoothAdapter,
    Discovery,
    Pairing,
    Reader,
    Connection,
    Writer,
    Notifier,
    DeviceChannelAccess
}
