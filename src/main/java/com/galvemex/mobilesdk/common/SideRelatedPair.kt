/*
 * One value for each side; a side without a device (or without a value yet) holds null.
 */
package com.galvemex.mobilesdk.common

data class SideRelatedPair<T>(val left: T?, val right: T?) {
    operator fun get(side: Side): T? = when (side) {
        Side.LEFT -> left
        Side.RIGHT -> right
    }
}
