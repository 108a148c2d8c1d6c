package com.galvemex.mobilecore

/** A value, or the error message that stands in its place */
data class StringResultOrError(val value: String?, val error: String?)
