/*
 * The side a hearing instrument is worn on; the finder keys its per-device state by it.
 */
package com.galvemex.hdfinder.data

enum class HiSide {
    LEFT,
    RIGHT,
}
