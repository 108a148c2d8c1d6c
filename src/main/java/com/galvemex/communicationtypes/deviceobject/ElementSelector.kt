/*
 * Selects the elements of a table object that a response carries: the first [count] rows.
 */
package com.galvemex.communicationtypes.deviceobject

data class ElementSelector(val count: Int)

/**
 * The number of rows a table response holds: the selector's count, or without a selector as many
 * whole rows as the bytes hold.
 */
internal fun ElementSelector?.rowCount(byteCount: Int, rowByteCount: Int): Int {
    if (this != null) return count
    require(byteCount % rowByteCount == 0) { "$byteCount bytes are no whole number of $rowByteCount-byte rows" }
    return byteCount / rowByteCount
}
