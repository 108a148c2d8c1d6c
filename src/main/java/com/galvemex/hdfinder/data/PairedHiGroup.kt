/*
 * The sides of the currently paired hearing instruments.
 */
package com.galvemex.hdfinder.data

data class PairedHiGroup(val sides: Set<HiSide>) {
    fun has(side: HiSide): Boolean = side in sides
}
