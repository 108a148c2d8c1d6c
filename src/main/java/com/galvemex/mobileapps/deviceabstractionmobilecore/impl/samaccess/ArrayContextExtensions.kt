/*
 * Converts array contexts between the mobile core and bridge types in both directions; a null
 * input gives null.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess

import com.galvemex.mobileapps.deviceabstractionmobilecore.ArrayContext

/**
 * The count is narrowed with toShort, which keeps only the low 16 bits, so a count of 40000
 * becomes -25536.
 */
fun ArrayContext(from: com.galvemex.mobilecore.ArrayContext?): ArrayContext? = from?.let { ArrayContext(it.offset, it.count.toShort()) }

fun ArrayContext(from: ArrayContext?): com.galvemex.mobilecore.ArrayContext? = from?.let { com.galvemex.mobilecore.ArrayContext(it.offset, it.count.toInt()) }
