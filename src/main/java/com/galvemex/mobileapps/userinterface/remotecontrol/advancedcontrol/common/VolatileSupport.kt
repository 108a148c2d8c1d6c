/*
 * A control whose changes can be heard before they are kept: a volatile (preview) value goes to the
 * devices without being stored, and persistVolatileChanges() stores the last one. Until then the
 * next program change or restart of the devices drops it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common

interface VolatileSupport<T> {
    /**
     * Sends [value] to the devices as a preview only, and remembers it as the pending change.
     */
    fun setVolatileValue(value: T)

    /**
     * Stores the pending change on the devices, if there is one, and forgets it.
     */
    fun persistVolatileChanges()
}
