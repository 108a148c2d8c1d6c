/*
 * How many items a device object holds: a singular object holds one structure, a table object
 * holds as many rows as the size of its dimension in the device's dimension definitions.
 */
package com.galvemex.communicationtypes.deviceobject

sealed interface ItemCountDescriptor {
    data object Single : ItemCountDescriptor

    data class Table(val dimensionName: String, val count: Int) : ItemCountDescriptor
}
