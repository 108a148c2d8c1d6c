/*
 * Converts a bridge object message into the core message type, wrapping its id and payload content
 * and passing its context through ArrayContext.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess

import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectPayload

typealias MobileCoreObjectMessage = ObjectMessage

fun ObjectMessage(from: com.galvemex.mobileapps.deviceabstractionmobilecore.ObjectMessage): MobileCoreObjectMessage =
        MobileCoreObjectMessage(ObjectId(from.objectId),ArrayContext(from.context),ObjectPayload(from.payload.content))
