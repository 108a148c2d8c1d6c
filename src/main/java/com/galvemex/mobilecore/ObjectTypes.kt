package com.galvemex.mobilecore

/** Identifies a device object */
data class ObjectId(val id: Int)

/** Selects count elements of an array object, starting at offset */
data class ArrayContext(val offset: Int, val count: Int)

/** The raw content of a device object; equal when the bytes are equal */
class ObjectPayload(val content: ByteArray) {
    override fun equals(other: Any?): Boolean = other is ObjectPayload && content.contentEquals(other.content)
    override fun hashCode(): Int = content.contentHashCode()
}

data class ObjectRequest(val id: ObjectId, val context: ArrayContext?)

data class ObjectMessage(val objectId: ObjectId, val context: ArrayContext?, val content: ObjectPayload)

data class ObjectResponse(val id: ObjectId, val context: ArrayContext?, val content: ObjectPayload)

/** A changed object; content is null when the device sent none */
data class ObjectNotification(val id: ObjectId, val context: ArrayContext?, val content: ObjectPayload?)
