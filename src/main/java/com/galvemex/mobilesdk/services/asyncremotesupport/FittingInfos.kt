/*
 * A remotely prepared fitting: its id, and the fitting data for each device by serial number.
 */
package com.galvemex.mobilesdk.services.asyncremotesupport

data class FittingInfos(val fittingId: String, val fittingDataBySerialNumber: Map<String, ByteArray>)
