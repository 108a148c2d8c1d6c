/*
 * Holds the dimension sizes that a device's info database defines (dimension name to size) and
 * tells for each device object how many items it holds. A table object whose dimension is not
 * defined cannot be read and is rejected.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.generated.DeviceObjectId

class DimensionRepository(private val dimensions: Map<String, Int>) {

    fun getItemCountDescriptor(id: DeviceObjectId): ItemCountDescriptor {
        val dimensionName = id.dimensionName ?: return ItemCountDescriptor.Single
        val count = dimensions[dimensionName]
            ?: throw IllegalArgumentException("Dimension $dimensionName of $id is not defined")
        return ItemCountDescriptor.Table(dimensionName, count)
    }
}
