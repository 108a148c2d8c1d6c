package com.galvemex.mobilecore

/** The ear a hearing device is fitted for; the ordinal is the side byte the core takes */
enum class HDSide {
    Left,
    Right
}
