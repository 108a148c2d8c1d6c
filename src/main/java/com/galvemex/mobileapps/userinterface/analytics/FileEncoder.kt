/*
 * Turns an entry's content into the form a storage keeps and back; either direction may throw.
 */
package com.galvemex.mobileapps.userinterface.analytics

interface FileEncoder<IN, OUT> {
    fun encode(content: IN): OUT
    fun decode(content: OUT): IN
}
