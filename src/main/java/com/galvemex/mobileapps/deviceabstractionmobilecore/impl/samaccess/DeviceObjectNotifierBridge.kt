package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogger
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectObserverBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectNotification
import com.galvemex.mobilecore.ObjectNotifier
import com.galvemex.mobilecore.ObjectResponse
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * [DeviceObjectNotifierBridge] registers mobile core observers and receives the object change notification from Device (SAM-specific).
 * It translates the list of changed object IDs to [DeviceObjectObserverBridge]
 */
class DeviceObjectNotifierBridge(private val device: Device) : com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectNotifierBridge(), ObjectNotifier.ObjectObserver {
    /**
     * Shares the notifier's common logger, so bridge-level messages and this class's own messages
     * go to the same channel.
     */
    override fun getLogger(): BridgeLogger = Logger.notifier.common

    /**
     * Maps observed object ids to their corresponding observers.
     *
     * Each observer is a bridge DeviceObjectObserverBridge.
     */
    private var observers = mutableMapOf<Set<ObjectId>, ArrayList<DeviceObjectObserverBridge>>()

    /**
     * Guards the observers map during registration and unregistration.
     */
    private var lock = ReentrantLock()

    /**
     * Each distinct set of ids is its own key. The same observer registered under two different
     * sets is stored in both lists.
     */
    override fun registerObserver(objectIds: ArrayList<Int>, objectObserver: DeviceObjectObserverBridge?) {
        Logger.notifier.log(BridgeLogLevel.DEBUG, "Registering observer for ObjectIds: $objectIds")

        // A null observer only produces a log entry and leaves the map untouched.
        objectObserver?.let { observer ->
            val ids = objectIds.map { ObjectId(it) }.toSet()

            val allIds = lock.withLock {
                // To prevent that an observer is registered multiple times for the same ObjectIds
                val duplicates = observers.filter { it.key == ids && it.value.contains(observer) }
                // Only an exact match of the id set counts as a duplicate. An overlapping or
                // partial set is stored as a separate key.
                if (duplicates.isNotEmpty()) {
                    Logger.notifier.log(BridgeLogLevel.DEBUG, "Observer is already registered")
                    return
                }
                
                // Set internal observer/object ids mapping
                val isNewKey = !observers.containsKey(ids)
                observers[ids]?.add(observer) ?: run {
                    observers[ids] = arrayListOf(observer)
                }
                if (isNewKey) observers.keys.flatten().toSet() else null
            }

            // If a new id set was added: (re)start observing changes for all registered ids
            if (allIds != null) {
                if (observers.size == 1) {
                    Logger.notifier.log(BridgeLogLevel.DEBUG, "Observers now exist, monitoring for changes")
                } else {
                    device.unregisterObserver(this)
                }
                // Device registration happens whenever a new key is added, and it uses the ids
                // of all registered keys.
                device.registerObserver(allIds, this)
            }

            Logger.notifier.log(BridgeLogLevel.DEBUG, "Done")
        } ?: Logger.notifier.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
    }

    override fun unregisterObserver(objectObserver: DeviceObjectObserverBridge?) {
        Logger.notifier.log(BridgeLogLevel.DEBUG, "Unregistering observer")

        // The observer is removed from every id set it was registered under, not just one.
        objectObserver?.let { observer ->
            lock.withLock {
                
                // Get ObjectIds for this observer
                val ids = observers.filter { it.value.contains(observer) }

                // Control if observer exists
                if (ids.isEmpty()) {
                    Logger.notifier.log(BridgeLogLevel.ERROR, "Observer is unknown, nothing to do")
                    return
                }
                
                // Remove observer from list of observers for each ObjectIds
                ids.keys.forEach { ObjectIds ->
                    observers[ObjectIds]?.let { currentObservers ->
                        Logger.notifier.log(BridgeLogLevel.DEBUG, "Unregistering observer for ObjectIds: $ObjectIds")
                        currentObservers.remove(observer)
                    }
                }
                
                // Remove ObjectIds if there are no observers left
                val emptyKeys = observers.filterValues { it.isEmpty() }
                // Keys whose lists became empty are dropped, so an empty map means no observers
                // remain at all.
                emptyKeys.keys.forEach {
                    observers.remove(it)
                }
            }
            if (observers.isEmpty()) {
                Logger.notifier.log(BridgeLogLevel.DEBUG, "No observers left, not monitoring changes")
                // Device monitoring stops only once every observer has been removed.
                device.unregisterObserver(this)
            }
        } ?: Logger.notifier.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
    }

    /**
     * Gets called from Device (SAM) when an object has changed/updated.
     * @param objects notifications of the objects which have changed
     */
    override fun onObjectChanged(device: Device, objects: List<ObjectNotification>) {
        Logger.notifier.log(BridgeLogLevel.DEBUG, "Notified by MobileCore of an object change")
        
        // Changed ids are collected as a set, so repeated notifications for one id count once in
        // the key match.
        val changedObjectIds = objects.map { it.id }.toSet()
        
        // Find all observers that registered for any of the changed objectIds
        val seenObservers = lock.withLock {
            observers.filterKeys { ids ->
                !ids.intersect(changedObjectIds).isEmpty()
            }.values.flatten()
        }

        // If at least one client has an interest in the changed object
        if (seenObservers.isEmpty()) {
            Logger.notifier.log(BridgeLogLevel.DEBUG, "No observer is registered for ObjectIds: $changedObjectIds")
            return
        }

        // Convert changedObjects to bridge model and pass it to clients
        val objectResponses = ArrayList(objects.filterNot { it.content != null }.map { it.id.id })
        // The non-null assertion holds because entries without content were filtered out just
        // before it.
        val objectNotifications = ArrayList(objects.filterNot { it.content == null }.map { ObjectResponse(it.id, it.context, it.content!!) }.map {
            ObjectResponse(it)
        })

        Logger.notifier.log(BridgeLogLevel.DEBUG, "ObjectIds without content: $objectResponses")
        Logger.notifier.log(BridgeLogLevel.DEBUG, "ObjectIds with content: ${objectNotifications.map { it.getObjectId() }}")

        // An observer stored under several matching keys appears once per key here and is notified
        // that many times.
        seenObservers.forEach {
            Logger.notifier.log(BridgeLogLevel.DEBUG, "Notifying observer")
            it.onDeviceObjectChanged(objectResponses, objectNotifications)
        }
        Logger.notifier.log(BridgeLogLevel.DEBUG, "Done")
    }
}
