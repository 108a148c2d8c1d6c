/*
 * A received signal strength of one hearing instrument, in dBm (for example -86).
 */
package com.galvemex.hdfinder.data

data class RssiValue(val dbm: Int)
