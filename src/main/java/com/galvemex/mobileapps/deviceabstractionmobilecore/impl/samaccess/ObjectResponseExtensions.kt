/*
 * Converts a core response back into the bridge ObjectResponse, unwrapping the id and payload
 * content and passing its context through ArrayContext.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess

import com.galvemex.mobileapps.deviceabstractionmobilecore.ObjectPayload
import com.galvemex.mobileapps.deviceabstractionmobilecore.ObjectResponse

typealias MobileCoreObjectResponse = com.galvemex.mobilecore.ObjectResponse

fun ObjectResponse(response: MobileCoreObjectResponse): ObjectResponse =
        ObjectResponse(response.id.id, ArrayContext(response.context), ObjectPayload(response.content.content))
