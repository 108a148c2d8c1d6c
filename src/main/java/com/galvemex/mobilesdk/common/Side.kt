/*
 * The ear a hearing device is fitted for.
 */
package com.galvemex.mobilesdk.common

enum class Side {
    LEFT,
    RIGHT,
}
