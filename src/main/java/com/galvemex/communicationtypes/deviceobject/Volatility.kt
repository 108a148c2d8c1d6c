/*
 * How long a device object's value lives on the device: VOLATILE values are lost when the device
 * reboots or its volatile access id changes, PERSISTENT values are kept in non-volatile memory and
 * change only through a config transaction.
 */
package com.galvemex.communicationtypes.deviceobject

enum class Volatility {
    VOLATILE,
    PERSISTENT,
}
