/*
 * Converts the bridge's object-change callbacks into model ObjectNotification lists for one device
 * and forwards each batch to the wrapped observer, while notification-table changes are only
 * logged.
 */
package com.galvemex.mobilecore

class ObjectNotifierObserverImpl(
    var observer: ObjectNotifier.ObjectObserver,
    internal var device: Device,
    internal val logService: LogService
) : MCObjectNotifierObserver {

    companion object {
        val TAG: String = "ObjectNotifierObserverImpl"
    }

    /**
     * Only logs; the handle and ids are ignored.
     */
    override fun onNotificationTableChanged(deviceHandle: String? , ids: HashSet<Short>? ) {
        logService.info(TAG, "onNotificationTableChanged")
    }

    /**
     * deviceHandle is not used, so the device given at construction is reported instead;
     * notifiedObjects must not be null.
     */
    override fun onObjectChanged(deviceHandle: String?, notifiedObjects: ArrayList<MCObjectNotification>?) {
        logService.info(TAG, "onObjectChanged")
        val objectNotifications = arrayListOf<ObjectNotification>()

        for (notifiedObjectRO in notifiedObjects!!) {
            val arrayContextRO = notifiedObjectRO.arrayContext
            // When the array context is absent, the notification's arrayContext is null; otherwise
            // offset and count are converted with toInt.
            val arrayContext = if (arrayContextRO != null) {
                val offset = arrayContextRO.offset
                val count = arrayContextRO.count
                ArrayContext(offset.toInt(), count.toInt())
            } else {
                null
            }

            val contentRO = notifiedObjectRO.content
            val content =
                if (contentRO.isNotEmpty()) {
                    ObjectPayload(contentRO)
                } else {
                    null
                }

            val objectId = notifiedObjectRO.objectId
            val modelObjectId = ObjectId(objectId.toInt())
            val objectNotification = ObjectNotification(modelObjectId, arrayContext, content)
            objectNotifications.add(objectNotification)
        }

        // The observer gets one call for the whole batch, in input order, even when the batch is
        // empty.
        observer.onObjectChanged(device, objectNotifications)
    }

}
