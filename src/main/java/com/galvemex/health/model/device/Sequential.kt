package com.galvemex.health.model.device

/**
 * A row of a device table, numbered by the device in the order it was written.
 */
interface Sequential {
    val seqNo: Int
}

/**
 * A row read from a device table: its sequence number and its values by column name.
 */
data class DeviceTableRow(
    override val seqNo: Int,
    val columns: Map<String, Number>,
) : Sequential
