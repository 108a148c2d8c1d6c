/*
 * Maps each SDK embedded-contents error code to the platform-abstraction code of the same name.
 * The exhaustive when stops compiling if a new SDK constant is left unmapped.
 */
package com.galvemex.mobileapps.platformabstraction.embeddedcontents.impl

import com.galvemex.mobileapps.platformabstraction.ErrorCode
import com.galvemex.platformabstraction.embeddedcontents.ErrorCode as ErrorCodeSdk

fun ErrorCodeSdk.toErrorCode(): ErrorCode {
    return when (this) {
        ErrorCodeSdk.NONE -> ErrorCode.NONE
        ErrorCodeSdk.FILE_NOT_FOUND -> ErrorCode.FILE_NOT_FOUND
        ErrorCodeSdk.FILE_READ_FAILED -> ErrorCode.FILE_READ_FAILED
    }
}
