/*
 * Converts a bridge object request into the core request type, wrapping its id and passing its
 * context through ArrayContext.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess

import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectRequest

typealias MobileCoreObjectRequest = ObjectRequest

fun ObjectRequest(from: com.galvemex.mobileapps.deviceabstractionmobilecore.ObjectRequest): MobileCoreObjectRequest =
        MobileCoreObjectRequest(ObjectId(from.objectId), ArrayContext(from.context))
