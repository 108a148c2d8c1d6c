/*
 * Signal strengths of the paired hearing instruments, per side (null while a side has none).
 */
package com.galvemex.hdfinder.repository

import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.data.RssiValue
import kotlinx.coroutines.flow.StateFlow

interface RssiRepository {
    fun getRssiValueFlow(): StateFlow<Map<HiSide, RssiValue?>>

    fun stopObservingActiveRssi()
}
