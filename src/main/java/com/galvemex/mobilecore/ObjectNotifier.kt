package com.galvemex.mobilecore

interface ObjectNotifier {
    /** Notifies observer whenever one of ids changes on the device; needs a connection */
    fun registerObserver(ids: Set<ObjectId>, observer: ObjectObserver)
    fun unregisterObserver(observer: ObjectObserver)

    fun registerObserver(observer: NotificationTableChangeObserver)
    fun unregisterObserver(observer: NotificationTableChangeObserver)

    interface ObjectObserver {
        fun onObjectChanged(device: Device, objects: List<ObjectNotification>)
    }

    /** The set of notifiable objects of the device changed */
    interface NotificationTableChangeObserver
}
