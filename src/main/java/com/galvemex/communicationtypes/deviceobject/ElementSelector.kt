/*
 * Selects the elements of a table object that a response carries: the first [count] rows.
 */
package com.galvemex.communicationtypes.deviceobject

data class ElementSelector(val count: Int) {
    init {
        require(count >= 0) { "Negative element count: $count" }
    }
}
