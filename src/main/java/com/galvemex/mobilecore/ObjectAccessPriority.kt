/*
 * The priority of an asynchronous object read, as ObjectReader.readAsync takes it.
 */
package com.galvemex.mobilecore

enum class ObjectAccessPriority {
    Background,
    HighPriority
}
