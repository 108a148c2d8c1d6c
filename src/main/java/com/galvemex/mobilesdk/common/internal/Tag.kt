/*
 * The log tag of an SDK class: its simple name.
 */
package com.galvemex.mobilesdk.common.internal

internal val Any.TAG: String get() = javaClass.simpleName
