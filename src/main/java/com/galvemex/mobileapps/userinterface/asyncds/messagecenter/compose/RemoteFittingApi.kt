/*
 * The remote fitting service of the hearing care professional: the fittings sent to a hearing
 * system (each with its fitting data for each device, by serial number), and the receipts the app
 * sends back when the user has read a fitting and when it has been applied to the devices.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import java.io.IOException
import java.time.Instant

interface RemoteFittingApi {
    /** The fittings of the hearing system, newest or oldest in any order; throws IOException when the service refuses. */
    @Throws(IOException::class)
    suspend fun getFittings(hearingSystemId: String, sessionGroupId: Long?): List<RemoteFitting>

    @Throws(IOException::class)
    suspend fun markFittingAsRead(hearingSystemId: String, fittingId: String)

    @Throws(IOException::class)
    suspend fun markFittingAsApplied(hearingSystemId: String, fittingId: String)

    /** A fitting as the service keeps it, with the data that goes to each device. */
    data class RemoteFitting(
        val id: String,
        val type: FittingProvider.FittingType,
        val state: FittingProvider.FittingState,
        val created: Instant,
        val applied: Instant?,
        val comments: String?,
        val fittingDataBySerialNumber: Map<String, ByteArray>,
    ) {
        fun toFitting() = FittingProvider.Fitting(id, type, state, created, applied, comments)
    }
}
