/*
 * Device objects as the services exchange them with a device: the numeric object id and the
 * object's bytes. toLds turns a typed device object into one; a response carries what a device
 * answered to a read, with the element count for table objects.
 */
package com.galvemex.logandevicesupport.samobjectutils

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.logandevicesupport.getDeviceIoInstance
import com.galvemex.logandevicesupport.utilities.toPublic

class LdsSamObject(val objectId: Int, val payload: ByteArray)

fun toLds(deviceObject: DeviceObject): LdsSamObject =
    LdsSamObject(deviceObject.id.objectId, deviceObject.serialize().toByteArray())

/** The number of table elements a response holds. */
data class ObjectContext(val count: Int)

class SamObjectResponse(val objectId: Int, val payload: ByteArray, val objectContext: ObjectContext? = null) {
    fun log() {
        getDeviceIoInstance().privacyLogger.debug(
            "SamObjectResponse",
            "objectId=0x${objectId.toString(16)}, ${payload.size} bytes, elements=${objectContext?.count}".toPublic()
        )
    }
}
