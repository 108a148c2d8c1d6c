package com.galvemex.firmwareupdate.update

import com.galvemex.firmwareupdate.model.DeviceUpdateState

/**
 * Edits a copy of the device's identification record. Layout: byte 0 the update state's value,
 * bytes 1-16 the product version and bytes 17-32 the base product id, each as ASCII padded with
 * zero bytes. Bytes after these fields are kept as read. Each apply fails, leaving the record as
 * it was, when the record is too short or the text does not fit its field.
 */
internal class IdentificationEditor(identification: UByteArray) {

    private val record: UByteArray = identification.copyOf()

    fun applyDeviceState(state: DeviceUpdateState): Result<Unit> = runCatching {
        checkRecordSize()
        record[UPDATE_STATE_INDEX] = state.value.toUByte()
    }

    fun applyVersion(version: String): Result<Unit> = applyText(VERSION_OFFSET, version)

    fun applyBaseProductId(baseProductId: String): Result<Unit> = applyText(BASE_PRODUCT_ID_OFFSET, baseProductId)

    fun toUByteArray(): UByteArray = record.copyOf()

    private fun applyText(offset: Int, text: String): Result<Unit> = runCatching {
        checkRecordSize()
        require(text.all { it.code in 1..0x7f }) { "Not ASCII: $text" }
        require(text.length <= TEXT_FIELD_SIZE) { "Longer than $TEXT_FIELD_SIZE bytes: $text" }
        for (i in 0 until TEXT_FIELD_SIZE) {
            record[offset + i] = if (i < text.length) text[i].code.toUByte() else 0u
        }
    }

    private fun checkRecordSize() {
        require(record.size >= RECORD_SIZE) { "Identification has ${record.size} bytes, needs $RECORD_SIZE" }
    }

    private companion object {
        const val UPDATE_STATE_INDEX = 0
        const val TEXT_FIELD_SIZE = 16
        const val VERSION_OFFSET = 1
        const val BASE_PRODUCT_ID_OFFSET = VERSION_OFFSET + TEXT_FIELD_SIZE
        const val RECORD_SIZE = BASE_PRODUCT_ID_OFFSET + TEXT_FIELD_SIZE
    }
}
