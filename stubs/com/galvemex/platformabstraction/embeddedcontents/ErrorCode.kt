/*
 * Stand-in for the platform-abstraction SDK library (not available here): the result of reading
 * an embedded content file.
 */
package com.galvemex.platformabstraction.embeddedcontents

enum class ErrorCode {
    NONE,
    FILE_NOT_FOUND,
    FILE_READ_FAILED
}
