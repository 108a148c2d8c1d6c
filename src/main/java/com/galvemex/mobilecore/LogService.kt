/*
 * A logging sink with three levels that the core writes to; each entry carries a tag.
 */
package com.galvemex.mobilecore

interface LogService {
    fun debug(tag: String, message: String)
    fun info(tag: String, message: String)
    fun error(tag: String, message: String)
}
