/*
 * An inclusive range of values that a device accepts for a setting.
 */
package com.galvemex.mobilesdk.common

data class Range<T : Comparable<T>>(val min: T, val max: T) {
    init {
        require(min <= max) { "min $min is above max $max" }
    }

    operator fun contains(value: T): Boolean = value in min..max
}
