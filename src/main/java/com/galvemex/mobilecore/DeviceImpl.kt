/*
 * Adapts one paired device to the Device API. Each call becomes a call on
 * mobileCoreController.mcBridge, with public request, priority and failure types converted to and
 * from the bridge's MC types, and outcomes reported to registered observers. Connection handling
 * goes to connectionManager, and every data operation checks its isConnected flag, answering
 * NotConnected or doing nothing when it is false. Blocking operations start a bridge call, then
 * wait on a one-shot CountDownLatch until the callback fires or a timeout passes, reported as
 * CommunicationFailed; readAsync, readDeviceData and writeMemory instead return once the request
 * is handed over and report from the callback. Every method except the isConnected getter and the
 * companion converters runs inside synchronized(deviceLock), so calls on one device are
 * serialized.
 */
package com.galvemex.mobilecore

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * mobileCoreController is read afresh for every bridge call. connectionManager and logService are
 * taken from the controller given at construction, so assigning a new controller later does not
 * change them.
 */
internal class DeviceImpl(
    var mobileCoreController: MobileCoreController,
    override val pairedDeviceHandle: String,
    override val bluetoothName: String,
    override var descriptor: DeviceDescriptor
) : Device {

    /**
     * Stateless converters between public enums and the bridge's MC enums. Each when is used as a
     * returned expression with no else branch, so adding a constant to an input enum stops
     * compilation until a matching branch is added here.
     */
    companion object {
        val TAG = "Device"

        /**
         * A null input means the bridge reported success and maps to null, which every caller in
         * this class treats as no failure. Each non-null constant maps to the like-named
         * CommunicationFailureReason.
         */
        @Suppress("DEPRECATION")
        fun getCommunicationFailureReason(reason: MCCommunicationFailure?): CommunicationFailureReason? {
            // This early return smart-casts reason to non-null; without it the when below would
            // also need a null branch to be exhaustive.
            if (reason == null) return null
            return when (reason) {
                MCCommunicationFailure.NOT_CONNECTED -> CommunicationFailureReason.NotConnected
                MCCommunicationFailure.COMMUNICATION_FAILED -> CommunicationFailureReason.CommunicationFailed
                MCCommunicationFailure.DEVICE_BATTERY_LOW -> CommunicationFailureReason.DeviceBatteryLow
                MCCommunicationFailure.DEVICE_LOGIC_ERROR -> CommunicationFailureReason.DeviceLogicError
                MCCommunicationFailure.INVALID_DEVICELOCK_STATE -> CommunicationFailureReason.InvalidDeviceLockState
                MCCommunicationFailure.PERSISTENT_ACCESS_ID_CHECK_FAILED -> CommunicationFailureReason.PersistentAccessIdCheckFailed
                MCCommunicationFailure.VOLATILE_ACCESS_ID_CHECK_FAILED -> CommunicationFailureReason.VolatileAccessIdCheckFailed
                MCCommunicationFailure.PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED -> CommunicationFailureReason.PersistentAndVolatileAccessIdCheckFailed
                MCCommunicationFailure.OPERATION_FAILED -> CommunicationFailureReason.OperationFailed
            }
        }

        /**
         * One-to-one mapping by name from the public confidentiality level to the bridge's level.
         */
        @Suppress("DEPRECATION")
        fun getConfidentialityLevel(level: OpenOptions.ConfidentialityLevel): MCConfidentialityLevel {
            return when (level) {
                OpenOptions.ConfidentialityLevel.NotConfidential -> MCConfidentialityLevel.NOT_CONFIDENTIAL
                OpenOptions.ConfidentialityLevel.DeviceIdentifiableInformation -> MCConfidentialityLevel.DEVICE_IDENTIFIABLE_INFORMATION
                OpenOptions.ConfidentialityLevel.PersonallyIdentifiableInformation -> MCConfidentialityLevel.PERSONALLY_IDENTIFIABLE_INFORMATION
                OpenOptions.ConfidentialityLevel.HealthData -> MCConfidentialityLevel.HEALTH_DATA
                OpenOptions.ConfidentialityLevel.CryptoSecretOrIp -> MCConfidentialityLevel.CRYPTO_SECRET_OR_IP
            }
        }

        /**
         * One-to-one mapping by name from the public integrity level to the bridge's level.
         */
        @Suppress("DEPRECATION")
        fun getIntegrityLevel(level: OpenOptions.IntegrityLevel): MCIntegrityLevel {
            return when (level) {
                OpenOptions.IntegrityLevel.NothingCritical -> MCIntegrityLevel.NOTHING_CRITICAL
                OpenOptions.IntegrityLevel.NonPersistentDenialOfService -> MCIntegrityLevel.NON_PERSISTENT_DENIAL_OF_SERVICE
                OpenOptions.IntegrityLevel.PersistentDenialOfService -> MCIntegrityLevel.PERSISTENT_DENIAL_OF_SERVICE
                OpenOptions.IntegrityLevel.BreachOfMedicalSafety -> MCIntegrityLevel.BREACH_OF_MEDICAL_SAFETY
                OpenOptions.IntegrityLevel.SubversionOfSecurityMechanisms -> MCIntegrityLevel.SUBVERSION_OF_SECURITY_MECHANISMS
            }
        }

        /**
         * Within this class only readAsync calls this; read and write always send HIGH_PRIORITY
         * whatever the caller wants.
         */
        @Suppress("DEPRECATION")
        fun getPriority(priority: ObjectAccessPriority): MCPriority {
            return when (priority) {
                ObjectAccessPriority.Background -> MCPriority.BACKGROUND
                ObjectAccessPriority.HighPriority -> MCPriority.HIGH_PRIORITY
            }
        }
    }

    /**
     * Property initializers run in declaration order, so while ConnectionManagerImpl's constructor
     * runs with this, the observer lists, deviceLock and logService declared below are not yet
     * assigned. It receives the descriptor object held at construction; assigning a new descriptor
     * to this class later does not reach it.
     */
    internal var connectionManager: ConnectionManagerImpl = ConnectionManagerImpl(
        mobileCoreController, pairedDeviceHandle, descriptor, this,
        mobileCoreController.analyticsLoggerImpl, mobileCoreController.logService
    )

    /**
     * Running count of bytes handed to the bridge by sendPacket while connected; sendHpPacket does
     * not add to it.
     */
    internal var totalSend = 0
    internal var totalRecv = 0

    /**
     * These lists are changed under deviceLock; bridge callbacks may iterate the reader and
     * firmware lists without it. Registration ignores an observer that is
     * already present by equality.
     */
    internal var objectReaderObservers: MutableList<ObjectReader.Observer> = CopyOnWriteArrayList()
    /**
     * Within this class this list and the plain lists below are read and changed only inside
     * deviceLock.
     */
    internal var objectWriterObservers: MutableList<ObjectWriter.Observer> = mutableListOf()
    internal var fittingChannelObservers: MutableList<FittingChannel.PacketReceivedObserver> = mutableListOf()
    internal var fileReaderObservers: MutableList<FileReader.Observer> = mutableListOf()
    internal var fileWriterObservers: MutableList<FileWriter.Observer> = mutableListOf()
    internal var firmwareUpdateObservers: MutableList<FirmwareUpdate.FirmwareUpdateObserver> = CopyOnWriteArrayList()
    /**
     * Holds the wrapper handed to the bridge for each ObjectObserver. The bridge needs that same
     * wrapper instance at unregistration, and this list is how unregisterObserver finds it from
     * the caller's observer.
     */
    internal var objectNotifierObservers: MutableList<ObjectNotifierObserverImpl> = mutableListOf()
    internal var notifTableChangeObservers: MutableList<ObjectNotifier.NotificationTableChangeObserver> = mutableListOf()

    /**
     * One monitor for all operations on this device. Blocking calls await their latch while
     * holding it, so a slow file transfer keeps every other call on this device, including
     * observer registration, waiting for up to its timeout.
     */
    internal val deviceLock = Any()
    private var logService: LogService = mobileCoreController.logService

    /**
     * Because duplicates are dropped, registering the same observer twice and unregistering it
     * once leaves it unregistered; the same holds for each list-based registration below.
     */
    override fun registerObserver(observer: ObjectReader.Observer) {
        synchronized(deviceLock) {
            if (!objectReaderObservers.contains(observer)) {
                objectReaderObservers.add(observer)
            }
        }
    }

    override fun registerObserver(observer: ObjectWriter.Observer) {
        synchronized(deviceLock) {
            if (!objectWriterObservers.contains(observer)) {
                objectWriterObservers.add(observer)
            }
        }
    }

    /**
     * Unlike the other registrations, this one does nothing at all when not connected. A second
     * registration of an observer equal to a registered one throws AssertionError instead of being
     * ignored.
     */
    override fun registerObserver(ids: Set<ObjectId>, observer: ObjectNotifier.ObjectObserver) {
        synchronized(deviceLock) {
            if (connectionManager.isConnected) {
                val existing = objectNotifierObservers.firstOrNull { o -> o.observer == observer }
                if (existing != null) {
                    throw AssertionError()
                }

                // The bridge receives this wrapper, and objectNotifierObservers keeps it so
                // unregisterObserver can pass the same instance back.
                val notifier = ObjectNotifierObserverImpl(observer, this, logService)
                objectNotifierObservers.add(notifier)

                // Each id is narrowed to Short, so an id outside the Short range wraps, e.g. 70000
                // becomes 4464; ids that wrap to the same Short collapse into one HashSet entry.
                val idList = ids.map { o -> o.id.toShort() }.toHashSet()
                mobileCoreController.mcBridge.registerNotifications(pairedDeviceHandle, idList, notifier)
            }
        }
    }

    override fun registerObserver(observer: ObjectNotifier.NotificationTableChangeObserver) {
        synchronized(deviceLock) {
            if (!notifTableChangeObservers.contains(observer)) {
                notifTableChangeObservers.add(observer)
            }
        }
    }

    override fun registerObserver(observer: FittingChannel.PacketReceivedObserver) {
        synchronized(deviceLock) {
            if (!fittingChannelObservers.contains(observer)) {
                fittingChannelObservers.add(observer)
            }
        }
    }

    override fun registerObserver(observer: FileReader.Observer) {
        synchronized(deviceLock) {
            if (!fileReaderObservers.contains(observer)) {
                fileReaderObservers.add(observer)
            }
        }
    }

    override fun registerObserver(observer: FileWriter.Observer) {
        synchronized(deviceLock) {
            if (!fileWriterObservers.contains(observer)) {
                fileWriterObservers.add(observer)
            }
        }
    }

    override fun registerObserver(observer: FirmwareUpdate.FirmwareUpdateObserver) {
        synchronized(deviceLock) {
            if (!firmwareUpdateObservers.contains(observer)) {
                firmwareUpdateObservers.add(observer)
            }
        }
    }

    /**
     * Removing an observer that is not registered leaves the list unchanged.
     */
    override fun unregisterObserver(observer: ObjectReader.Observer) {
        synchronized(deviceLock) {
            objectReaderObservers.remove(observer)
        }
    }

    override fun unregisterObserver(observer: ObjectWriter.Observer) {
        synchronized(deviceLock) {
            objectWriterObservers.remove(observer)
        }
    }

    /**
     * Finds the wrapper by the caller's observer. The bridge is told to unregister it even when
     * the device is no longer connected, and nothing happens if no wrapper matches.
     */
    override fun unregisterObserver(observer: ObjectNotifier.ObjectObserver) {
        synchronized(deviceLock) {
            val existing = objectNotifierObservers.firstOrNull { o -> o.observer == observer }
            if (existing != null) {
                mobileCoreController.mcBridge.unregisterNotifications(pairedDeviceHandle, existing)
                objectNotifierObservers.remove(existing)
            }
        }
    }

    override fun unregisterObserver(observer: ObjectNotifier.NotificationTableChangeObserver) {
        synchronized(deviceLock) {
            notifTableChangeObservers.remove(observer)
        }
    }

    override fun unregisterObserver(observer: FittingChannel.PacketReceivedObserver) {
        synchronized(deviceLock) {
            fittingChannelObservers.remove(observer)
        }
    }

    override fun unregisterObserver(observer: FileReader.Observer) {
        synchronized(deviceLock) {
            fileReaderObservers.remove(observer)
        }
    }

    override fun unregisterObserver(observer: FileWriter.Observer) {
        synchronized(deviceLock) {
            fileWriterObservers.remove(observer)
        }
    }

    override fun unregisterObserver(observer: FirmwareUpdate.FirmwareUpdateObserver) {
        synchronized(deviceLock) {
            firmwareUpdateObservers.remove(observer)
        }
    }

    /**
     * The device is added to the controller's paired devices on every call, before the connection
     * is requested. The returned Int is the client handle that refreshConnection,
     * releaseConnection, changeConnectionMode and getClientConnectionState take.
     */
    override fun requestConnection(options: OpenOptions, observer: ConnectionManager.ConnectionObserver): Int {
        synchronized(deviceLock) {
            mobileCoreController.addPairedDevice(this)
            return connectionManager.requestConnection(options, observer)
        }
    }

    override fun refreshConnection(clientHandle: Int, options: OpenOptions) {
        synchronized(deviceLock) {
            connectionManager.refreshConnection(clientHandle, options)
        }
    }

    override fun releaseConnection(clientHandle: Int, releaseDelayMs: Long) {
        synchronized(deviceLock) {
            connectionManager.releaseConnection(clientHandle, releaseDelayMs)
        }
    }

    override fun changeConnectionMode(clientHandle: Int, connectionMode: OpenOptions.ConnectionMode) {
        synchronized(deviceLock) {
            connectionManager.changeConnectionMode(clientHandle, connectionMode)
        }
    }

    /**
     * When not connected nothing is sent, nothing is logged and no analytics event is recorded;
     * the call just returns.
     */
    override fun reboot() {
        synchronized(deviceLock) {
            if (connectionManager.isConnected) {
                logService.info(TAG, "rebootHd")
                mobileCoreController.analyticsLoggerImpl.logEvent("da_reboot", hashMapOf("ConnectionId" to connectionManager.connectionId))
                // The side byte is the ordinal of fittingSide, so reordering that enum's constants
                // changes what disconnectDevice receives.
                val side: Byte = descriptor.fittingSide.ordinal.toByte()
                mobileCoreController.mcBridge.reboot(pairedDeviceHandle)
                mobileCoreController.mcBridge.disconnectDevice(pairedDeviceHandle, side, true)
            }
        }
    }

    override fun getClientConnectionState(clientHandle: Int?): ConnectionState {
        synchronized(deviceLock) {
            return connectionManager.getClientConnectionState(clientHandle)
        }
    }

    override val currentlyAppliedOpenOptions: OpenOptions? get() {
        synchronized(deviceLock) {
            return connectionManager.currentlyAppliedOpenOptions
        }
    }

    /**
     * Not synchronized, so it answers at once even while another call holds deviceLock during a
     * blocking wait. The value can change right after it is read.
     */
    override val isConnected: Boolean get() = connectionManager.isConnected

    /** Waits up to five seconds for the bridge's answer */
    override fun readRssi(): Int? {
        // Returns null when not connected, when the bridge reports a failure, or when no answer
        // arrives in time; callers cannot tell these cases apart.
        synchronized(deviceLock) {
            if (!connectionManager.isConnected) return null
            var result: Int? = null
            val countDown = CountDownLatch(1)
            // The callback may run on another thread. countDown happens-before a successful await
            // returns, which makes the write to result visible here. A callback that arrives after
            // the timeout counts down a latch nobody waits on.
            mobileCoreController.mcBridge.readRssi(pairedDeviceHandle, object : MCReadRssiCallback {
                override fun onRssiRead(deviceHandle: String, rssi: Int, failure: MCCommunicationFailure?) {
                    if (failure == null) result = rssi
                    countDown.countDown()
                }
            })
            return if (countDown.await(5, TimeUnit.SECONDS)) result else null
        }
    }

    /**
     * Blocks the caller, holding deviceLock, until the bridge answers or the timeout passes.
     * onObjectReadStart fires before the connection check, and onObjectReadEnd gets exactly the
     * list and reason that are returned. A disconnected read therefore yields both events, an
     * empty list and NotConnected.
     */
    override fun read(requests: List<ObjectRequest>): ObjectReader.ReadResult {

        synchronized(deviceLock) {
            val objectResponses = mutableListOf<ObjectResponse>()
            // A var because the bridge callback replaces it with the list the bridge delivers.
            var obObjectResponses = ArrayList<MCObjectResponse>()
            var communicationFailureReason: CommunicationFailureReason? = null

            for (observer in objectReaderObservers) {
                observer.onObjectReadStart(requests)
            }

            if (connectionManager.isConnected) {
                val obRequests = ArrayList<MCObjectRequest>()
                var requestCount = 0

                for (obr in requests) {
                    val ac = obr.context
                    // Offset is narrowed to Short and count to Byte, so a count of 200 becomes -56
                    // both here and in requestCount below.
                    val obArrayContext = if (ac != null) MCArrayContext(ac.offset.toShort(), ac.count.toByte()) else null
                    val id = obr.id.id.toShort()
                    obRequests.add(MCObjectRequest(id, obArrayContext))
                    // Adds each array request's narrowed count and 1 per plain request; the total
                    // only sizes the timeout.
                    requestCount += ac?.count?.toByte() ?: 1
                }
                val countDown = CountDownLatch(1)
                obObjectResponses = ArrayList()

                mobileCoreController.mcBridge.readObjects(pairedDeviceHandle, obRequests, MCPriority.HIGH_PRIORITY,
                    object : MCReadObjectCallback {
                        override fun onObjectRead(
                            deviceHandle: String,
                            element: ArrayList<MCObjectResponse>,
                            failure: MCCommunicationFailure?
                        ) {
                            logService.info(TAG, "onObjectRead, responses: ${element.size}")
                            obObjectResponses = element
                            // On a bridge failure the delivered responses are still converted, and
                            // the result carries them together with the reason.
                            communicationFailureReason = getCommunicationFailureReason(failure)
                            countDown.countDown()
                        }
                    })
                // The wait is 5 s plus half a second per requested element, rounded down. Example:
                // one array of 20 plus two plain requests gives requestCount 22 and timeout 11, so
                // the await allows 16 s. In HighThroughput mode 11/3 = 3, allowing 8 s; the 5 s
                // base is never divided.
                var timeout = (requestCount / 2).toLong()

                if (connectionManager.currentlyAppliedOpenOptions?.connectionMode == OpenOptions.ConnectionMode.HighThroughput) {
                    // Shorter timeout in high-throughput mode
                    timeout /= 3
                }
                // If the callback has not run, obObjectResponses is still the empty list set
                // before the call, so the result holds no responses.
                if (!countDown.await(5 + timeout, TimeUnit.SECONDS)) {
                    logService.error(TAG, "readObjects timed out")
                    communicationFailureReason = CommunicationFailureReason.CommunicationFailed
                }

                // Converts back to public types, widening id, offset and count to Int. Responses
                // keep the bridge's order and are not matched against the requests.
                for (obResponse: MCObjectResponse in obObjectResponses) {
                    val obArrayContext = obResponse.arrayContext
                    val ac = if (obArrayContext != null) ArrayContext(obArrayContext.offset.toInt(), obArrayContext.count.toInt()) else null
                    val id = ObjectId(obResponse.objectId.toInt())
                    val value = ObjectPayload(obResponse.content)
                    objectResponses.add(ObjectResponse(id, ac, value))
                }
            } else {
                communicationFailureReason = CommunicationFailureReason.NotConnected
            }

            for (observer in objectReaderObservers) {
                observer.onObjectReadEnd(objectResponses, communicationFailureReason)
            }

            return ObjectReader.ReadResult(objectResponses, communicationFailureReason)
        }
    }

    /**
     * When connected, this returns once the request is handed to the bridge. onObjectReadEnd and
     * result then run from the bridge callback, whose code takes no lock. No timeout applies, so
     * result runs only if the bridge calls back. When not connected, both run on the caller's
     * thread before return, and an exception from them reaches the caller.
     */
    override fun readAsync( requests: List<ObjectRequest>,
                            priority: ObjectAccessPriority,
                            result: (ObjectReader.ReadResult) -> Unit) {

        synchronized(deviceLock) {
            for (observer in objectReaderObservers) {
                observer.onObjectReadStart(requests)
            }
            if (connectionManager.isConnected) {
                // Java monitors are reentrant, so this block on the lock already held enters
                // without waiting.
                synchronized(deviceLock) {
                    val obRequests = ArrayList<MCObjectRequest>()

                    for (obr in requests) {
                        val ac = obr.context
                        val obArrayContext =
                            if (ac != null) MCArrayContext(ac.offset.toShort(), ac.count.toByte()) else null
                        val id = obr.id.id.toShort()
                        obRequests.add(MCObjectRequest(id, obArrayContext))
                    }

                    mobileCoreController.mcBridge.readObjects(
                        pairedDeviceHandle,
                        obRequests,
                        getPriority(priority),
                        object : MCReadObjectCallback {
                            override fun onObjectRead(
                                deviceHandle: String,
                                responses: ArrayList<MCObjectResponse>,
                                failure: MCCommunicationFailure?
                            ) {
                                logService.info(TAG, "onObjectReadAsync, responses: ${responses.size}")
                                val objectResponses = mutableListOf<ObjectResponse>()
                                for (obResponse: MCObjectResponse in responses) {
                                    val obArrayContext = obResponse.arrayContext
                                    val ac = if (obArrayContext != null) ArrayContext(
                                        obArrayContext.offset.toInt(),
                                        obArrayContext.count.toInt()
                                    ) else null
                                    val id = ObjectId(obResponse.objectId.toInt())
                                    val value = ObjectPayload(obResponse.content)
                                    objectResponses.add(ObjectResponse(id, ac, value))
                                }
                                // If any observer throws, the exception is logged and swallowed,
                                // and result is still invoked for this read.
                                try {
                                    // The surrounding try covers the whole loop, so one observer
                                    // that throws skips every observer after it for this read.
                                    for (observer in objectReaderObservers) {
                                        observer.onObjectReadEnd(
                                            objectResponses,
                                            getCommunicationFailureReason(failure)
                                        )
                                    }
                                } catch (e: Exception) {
                                    logService.error(TAG, "Exception: ${e.message}")
                                }
                                // result has its own try, so an exception from it is logged
                                // instead of propagating out of onObjectRead.
                                try {
                                    result(
                                        ObjectReader.ReadResult(
                                            objectResponses,
                                            getCommunicationFailureReason(failure)
                                        )
                                    )
                                } catch (e: Exception) {
                                    logService.error(TAG, "Exception: ${e.message}")
                                }
                            }
                        })
                }
            } else {
                for (observer in objectReaderObservers) {
                    observer.onObjectReadEnd(mutableListOf(), CommunicationFailureReason.NotConnected)
                }
                // The disconnected path gives observers and result separate empty lists.
                result(ObjectReader.ReadResult(mutableListOf(), CommunicationFailureReason.NotConnected))
            }
        }
    }

    /**
     * Follows the same blocking shape as read. onObjectWriteStart fires before the connection
     * check and onObjectWriteEnd gets the returned reason. Null means the bridge reported success
     * within the timeout.
     */
    override fun write(values: List<ObjectMessage>): CommunicationFailureReason? {
        synchronized(deviceLock) {
            var communicationFailureReason: CommunicationFailureReason? = null

            for (observer in objectWriterObservers) {
                observer.onObjectWriteStart(values)
            }

            if (connectionManager.isConnected) {
                val countDown = CountDownLatch(1)
                var writeLength: Int = 0
                val obObjectMessages = ArrayList<MCObjectMessage>()

                for (obm in values) {
                    val ac = obm.context
                    // Same narrowing as in read: offset to Short, count to Byte.
                    val obArrayContext = if (ac != null) MCArrayContext(ac.offset.toShort(), ac.count.toByte()) else null
                    obObjectMessages.add(MCObjectMessage(obm.objectId.id.toShort(), obArrayContext, obm.content.content))
                    // Counts payload bytes only; ids and array contexts do not add to writeLength.
                    writeLength += obm.content.content.count()
                }
                mobileCoreController.mcBridge.writeObjects(pairedDeviceHandle, obObjectMessages, MCPriority.HIGH_PRIORITY,
                    object : MCWriteObjectCallback {
                    override fun onObjectWrite(deviceHandle: String, failure: MCCommunicationFailure?) {
                        logService.info(TAG, "onObjectWrite, error: ${failure?.toString()}")
                        communicationFailureReason = getCommunicationFailureReason(failure)
                        countDown.countDown()
                    }
                })
                // The wait is 5 s plus one second per 60 payload bytes, rounded down. Example: 600
                // bytes gives 10, so 15 s, or 5 + 10/3 = 8 s in HighThroughput mode. Any write
                // under 60 bytes gets 5 s.
                var timeout = (writeLength / 60).toLong()
                if (connectionManager.currentlyAppliedOpenOptions?.connectionMode == OpenOptions.ConnectionMode.HighThroughput) {
                    // Shorter timeout in high-throughput mode
                    timeout /= 3
                }
                if (!countDown.await(5 + timeout, TimeUnit.SECONDS)) {
                    logService.error(TAG, "writeObjects timed out")
                    communicationFailureReason = CommunicationFailureReason.CommunicationFailed
                }
            } else {
                communicationFailureReason = CommunicationFailureReason.NotConnected
            }

            for (observer in objectWriterObservers) {
                observer.onObjectWriteEnd(communicationFailureReason)
            }

            return communicationFailureReason
        }
    }

    /**
     * Fire-and-forget: no callback and no observers, and the data is dropped silently when not
     * connected. totalSend grows only for packets actually handed to the bridge.
     */
    override fun sendPacket(data: ByteArray) {
        synchronized(deviceLock) {
            if (connectionManager.isConnected) {
                logService.info(TAG, "sendPacket, length: ${data.size}")
                totalSend += data.size
                mobileCoreController.mcBridge.sendPacket(pairedDeviceHandle, data)
            }
        }
    }

    /**
     * Behaves like sendPacket, except the payload bytes are not added to totalSend.
     */
    override fun sendHpPacket(commandId: Byte, payload: ByteArray) {
        synchronized(deviceLock) {
            if (connectionManager.isConnected) {
                logService.info(TAG, "sendHpPacket, commandId: $commandId,length: ${payload.size}")
                mobileCoreController.mcBridge.sendHpPacket(pairedDeviceHandle, commandId, payload)
            }
        }
    }

    /**
     * Name-based reads pass name.value to the bridge and the FileName itself to observers.
     */
    override fun readFile(name: FileName): FileReader.FileReadResult {
        synchronized(deviceLock) {
            return this.readFileInt(name.value, name)
        }
    }

    override fun readPartialFile(name: FileName, start: Int, length: Int): FileReader.FilePartialReadResult {
        synchronized(deviceLock) {
            return this.readPartialFileInt(name.value, name, start, length)
        }
    }

    /**
     * Id-based reads send the id as a decimal string, so 42 becomes "42", and report
     * FileName.Unknown to observers, so observers cannot tell id-based reads apart by name.
     */
    override fun readFile(id: Int): FileReader.FileReadResult {
        synchronized(deviceLock) {
            return this.readFileInt(id.toString(), FileName.Unknown)
        }
    }

    /**
     * Uses the same id-to-string conversion and FileName.Unknown as readFile(id).
     */
    override fun readPartialFile(id: Int, start: Int, length: Int): FileReader.FilePartialReadResult {
        synchronized(deviceLock) {
            return this.readPartialFileInt(id.toString(), FileName.Unknown, start, length)
        }
    }

    /**
     * Blocks until the bridge returns the file or the fixed timeout passes. On a timeout or when
     * disconnected, fileData stays an empty array. onFileReadEnd gets the same data and reason
     * that are returned.
     */
    private fun readFileInt(rawName: String, name: FileName): FileReader.FileReadResult {
        synchronized(deviceLock) {
            var fileData = ByteArray(0)
            var communicationFailureReason: CommunicationFailureReason? = null

            for (observer in fileReaderObservers) {
                observer.onFileReadStart(name)
            }
            if (connectionManager.isConnected) {
                val countDown = CountDownLatch(1)
                mobileCoreController.mcBridge.readFile(
                    pairedDeviceHandle,
                    rawName,
                    object : MCReadFileCallback {
                        override fun onFileRead(deviceHandle: String, fileName: String, file: ByteArray, failure: MCCommunicationFailure?) {
                            logService.info(TAG,"onFileRead, size: ${file.size}")
                            fileData = file
                            communicationFailureReason = getCommunicationFailureReason(failure)
                            countDown.countDown()
                        }
                    })
                // This timeout does not depend on file size: 60 s in HighThroughput mode, and 120
                // s in any other mode or when no options are applied, since a null options value
                // does not equal HighThroughput.
                val timeout: Long = if (connectionManager.currentlyAppliedOpenOptions?.connectionMode == OpenOptions.ConnectionMode.HighThroughput) 60 else 120

                if (!countDown.await(timeout, TimeUnit.SECONDS)) {
                    logService.error(TAG, "readFile timed out")
                    communicationFailureReason = CommunicationFailureReason.CommunicationFailed
                }
            } else {
                communicationFailureReason = CommunicationFailureReason.NotConnected
            }

            for (observer in fileReaderObservers) {
                observer.onFileReadEnd(name, fileData, communicationFailureReason)
            }

            return FileReader.FileReadResult(fileData, communicationFailureReason)
        }
    }

    /**
     * Observers get the same onFileReadStart and onFileReadEnd events as for a full read; nothing
     * tells them the read was partial.
     */
    private fun readPartialFileInt(rawName: String, name: FileName, start: Int, length: Int): FileReader.FilePartialReadResult {
        synchronized(deviceLock) {
            var fileData = ByteArray(0)
            var communicationFailureReason: CommunicationFailureReason? = null

            for (observer in fileReaderObservers) {
                observer.onFileReadStart(name)
            }
            if (connectionManager.isConnected) {
                val countDown = CountDownLatch(1)
                mobileCoreController.mcBridge.readPartialFile(
                    pairedDeviceHandle,
                    rawName,
                    start,
                    length,
                    object : MCReadPartialFileCallback {
                        override fun onFilePartialRead(
                            deviceHandle: String,
                            fileName: String,
                            offset: Int,
                            size: Int,
                            file: ByteArray,
                            failure: MCCommunicationFailure?
                        ) {
                            logService.info(TAG,"onPartialFileRead, size: ${file.size}")
                            fileData = file
                            communicationFailureReason = getCommunicationFailureReason(failure)
                            countDown.countDown()
                        }
                    })
                val timeout: Long = if (connectionManager.currentlyAppliedOpenOptions?.connectionMode == OpenOptions.ConnectionMode.HighThroughput) 60 else 120

                if (!countDown.await(timeout, TimeUnit.SECONDS)) {
                    logService.error(TAG, "readPartialFile timed out")
                    communicationFailureReason = CommunicationFailureReason.CommunicationFailed
                }
            } else {
                communicationFailureReason = CommunicationFailureReason.NotConnected
            }

            for (observer in fileReaderObservers) {
                observer.onFileReadEnd(name, fileData, communicationFailureReason)
            }

            // start and length in the result are the caller's requested values. The offset and
            // size the bridge reports in its callback are ignored, and the data is whatever bytes
            // arrived.
            return FileReader.FilePartialReadResult(fileData, start, length, communicationFailureReason)
        }
    }

    override fun writeFile(name: FileName, data: ByteArray): CommunicationFailureReason? {
        synchronized(deviceLock) {
            return this.writeFileInt(name.value, name, data)
        }
    }

    /**
     * Sends bytes start through start+length-1 of data, but the checksum covers the whole of data.
     * Example: 1000-byte data with start 200 and length 100 sends bytes 200..299 with the checksum
     * of all 1000. A length of 0 gives an empty slice. A range past the end makes sliceArray throw
     * IndexOutOfBoundsException before any observer is called.
     */
    override fun writeFileSlice(name: FileName, data: ByteArray, start: Int, length: Int): CommunicationFailureReason? {
        synchronized(deviceLock) {
            val fileSlice = data.sliceArray(IntRange(start, (start + length) - 1))
            val checksum = MCBridge.calculateChecksum(data)
            return this.writePartialFileInt(name.value, name, fileSlice, start, checksum)
        }
    }

    override fun writeFile(id: Int, data: ByteArray): CommunicationFailureReason? {
        synchronized(deviceLock) {
            return this.writeFileInt(id.toString(), FileName.Unknown, data)
        }
    }

    /**
     * Uses the same slicing and whole-buffer checksum as the name-based writeFileSlice, with the
     * id sent as a decimal string and FileName.Unknown reported.
     */
    override fun writeFileSlice(id: Int, data: ByteArray, start: Int, length: Int): CommunicationFailureReason? {
        synchronized(deviceLock) {
            val fileSlice = data.sliceArray(IntRange(start, (start + length) - 1))
            val checksum = MCBridge.calculateChecksum(data)
            return this.writePartialFileInt(id.toString(), FileName.Unknown, fileSlice, start, checksum)
        }
    }

    /**
     * Observers get the full data at start and the returned reason at the end. The timeout is 60 s
     * in HighThroughput mode and 120 s otherwise, whatever the data size.
     */
    private fun writeFileInt(rawName: String, name: FileName, data: ByteArray): CommunicationFailureReason? {
        synchronized(deviceLock) {
            var communicationFailureReason: CommunicationFailureReason? = null

            for (observer in fileWriterObservers) {
                observer.onFileWriteStart(name, data)
            }

            if (connectionManager.isConnected) {
                val countDown = CountDownLatch(1)
                mobileCoreController.mcBridge.writeFile(pairedDeviceHandle, rawName, data, object : MCWriteFileCallback {
                    override fun onFileWrite(deviceHandle: String, fileName: String, failure: MCCommunicationFailure?) {
                        logService.info(TAG, "onFileWrite")
                        communicationFailureReason = getCommunicationFailureReason(failure)
                        countDown.countDown()
                    }
                })
                val timeout: Long = if (connectionManager.currentlyAppliedOpenOptions?.connectionMode == OpenOptions.ConnectionMode.HighThroughput) 60 else 120
                if (!countDown.await(timeout, TimeUnit.SECONDS)) {
                    logService.error(TAG, "writeFile timed out")
                    communicationFailureReason = CommunicationFailureReason.CommunicationFailed
                }
            } else {
                communicationFailureReason = CommunicationFailureReason.NotConnected
            }
            for (observer in fileWriterObservers) {
                observer.onFileWriteEnd(name, communicationFailureReason)
            }

            return communicationFailureReason
        }
    }

    /**
     * data here is the slice already cut by writeFileSlice, so onFileWriteStart sees only the
     * slice and never learns start. checksum goes to the bridge unchanged.
     */
    private fun writePartialFileInt(rawName: String, name: FileName, data: ByteArray, start: Int, checksum: Int): CommunicationFailureReason? {
        synchronized(deviceLock) {
            var communicationFailureReason: CommunicationFailureReason? = null

            for (observer in fileWriterObservers) {
                observer.onFileWriteStart(name, data)
            }

            if (connectionManager.isConnected) {
                val countDown = CountDownLatch(1)
                mobileCoreController.mcBridge.writePartialFile(pairedDeviceHandle, rawName, data, start, checksum, object : MCWriteFileCallback {
                    override fun onFileWrite(deviceHandle: String, fileName: String, failure: MCCommunicationFailure?) {
                        logService.info(TAG,"onPartialFileWrite")
                        communicationFailureReason = getCommunicationFailureReason(failure)
                        countDown.countDown()
                    }
                })
                val timeout: Long = if (connectionManager.currentlyAppliedOpenOptions?.connectionMode == OpenOptions.ConnectionMode.HighThroughput) 60 else 120
                if (!countDown.await(timeout, TimeUnit.SECONDS)) {
                    logService.error(TAG, "writePartialFile timed out")
                    communicationFailureReason = CommunicationFailureReason.CommunicationFailed
                }
            } else {
                communicationFailureReason = CommunicationFailureReason.NotConnected
            }
            for (observer in fileWriterObservers) {
                observer.onFileWriteEnd(name, communicationFailureReason)
            }

            return communicationFailureReason
        }
    }

    /**
     * When connected, this returns after handing the request to the bridge, and the outcome
     * reaches only firmwareUpdateObservers via onDeviceDataRead; no timeout applies. When not
     * connected, those observers are called at once on the caller's thread with empty arrays,
     * empty maps and NotConnected.
     */
    override fun readDeviceData() {
        synchronized(deviceLock) {
            if (connectionManager.isConnected) {
                logService.info(TAG, "readDeviceData")

                mobileCoreController.mcBridge.readDeviceData(pairedDeviceHandle, object : MCDeviceDataReadCallback {
                    override fun onDeviceDataRead(
                        deviceHandle: String,
                        identification: ByteArray,
                        tuningPartitions: HashMap<Int, ByteArray>,
                        fittingBlob: ByteArray,
                        files: HashMap<Int, ByteArray>,
                        failure: MCCommunicationFailure?
                    ) {
                        logService.info(TAG, "onDeviceDataRead")
                        for (observer in firmwareUpdateObservers) {
                            observer.onDeviceDataRead(
                                identification,
                                tuningPartitions,
                                fittingBlob,
                                files,
                                getCommunicationFailureReason(failure)
                            )
                        }
                    }
                })
            } else {
                for (observer in firmwareUpdateObservers) {
                    observer.onDeviceDataRead(
                        ByteArray(0),
                        mapOf(),
                        ByteArray(0),
                        mapOf(),
                        CommunicationFailureReason.NotConnected
                    )
                }
            }
        }
    }

    /**
     * Works like readDeviceData. The outcome reaches firmwareUpdateObservers through onWriteDone:
     * synchronously with NotConnected when disconnected, otherwise from the bridge callback.
     */
    override fun writeMemory(writeList: List<MemoryBlock>) {
        synchronized(deviceLock) {
            if (!connectionManager.isConnected) {
                for (observer in firmwareUpdateObservers) {
                    observer.onWriteDone(CommunicationFailureReason.NotConnected)
                }
                return
            }

            logService.info(TAG, "writeMemory, #blocks: ${writeList.size}")
            var obWriteList: ArrayList<MCMemoryBlock> = ArrayList()

            // Blocks keep their order, and address and data pass through unchanged; an empty
            // writeList is still sent to the bridge.
            for (writeBlock in writeList) {
                obWriteList.add(MCMemoryBlock(writeBlock.address, writeBlock.data))
            }

            mobileCoreController.mcBridge.writeMemory(pairedDeviceHandle, obWriteList, object : MCWriteMemoryCallback {
                override fun onWriteDone(deviceHandle: String?, failure: MCCommunicationFailure?) {
                    logService.info(TAG, "onWriteDone")
                    for (observer in firmwareUpdateObservers) {
                        observer.onWriteDone(getCommunicationFailureReason(failure))
                    }
                }
            })
        }
    }

    /**
     * Blocks for up to 5 s. No observers hear of this call; the returned reason is the only
     * outcome.
     */
    override fun setBootSelection(bootSelectionParameters: ByteArray): CommunicationFailureReason? {
        synchronized(deviceLock) {
            var communicationFailureReason: CommunicationFailureReason? = null

            if (connectionManager.isConnected) {
                // Interpolating a ByteArray logs its default toString, the type and identity hash,
                // not the parameter bytes.
                logService.info(TAG, "setBootSelection: $bootSelectionParameters")
                val countDown = CountDownLatch(1)
                mobileCoreController.mcBridge.setBootSelection(
                    pairedDeviceHandle,
                    bootSelectionParameters,
                    object : MCSetBootSelectionCallback {
                        override fun onBootSelectionSet(deviceHandle: String, failure: MCCommunicationFailure?) {
                            logService.info(TAG, "onBootSelectionSet")
                            communicationFailureReason = getCommunicationFailureReason(failure)
                            countDown.countDown()
                        }
                    })
                if (!countDown.await(5.toLong(), TimeUnit.SECONDS)) {
                    logService.error(TAG, "setBootSelection timed out")
                    communicationFailureReason = CommunicationFailureReason.CommunicationFailed
                }
            } else {
                communicationFailureReason = CommunicationFailureReason.NotConnected
            }

            return communicationFailureReason
        }
    }

    /**
     * Blocks for up to 5 s. The local descriptor fields change only when the bridge reports
     * success within that time, so a failure or timeout leaves descriptor as it was.
     */
    override fun setUpdateState(updateState: DeviceUpdateState, newVersion: String): CommunicationFailureReason? {
        synchronized(deviceLock) {
            var communicationFailureReason: CommunicationFailureReason? = null

            if (connectionManager.isConnected) {
                logService.info(TAG, "setUpdateState: $updateState, newVersion: $newVersion")
                val countDown = CountDownLatch(1)
                // updateState.value is narrowed to Byte for the bridge.
                mobileCoreController.mcBridge.setUpdateState(pairedDeviceHandle, updateState.value.toByte(), newVersion,
                    object : MCSetUpdateStateCallback {
                    override fun onUpdateStateSet(deviceHandle: String?, failure: MCCommunicationFailure?) {
                        logService.info(TAG, "onUpdateStateSet")
                        communicationFailureReason = getCommunicationFailureReason(failure)
                        countDown.countDown()
                    }
                    })
                if (!countDown.await(5.toLong(), TimeUnit.SECONDS)) {
                    logService.error(TAG, "setUpdateState timed out")
                    communicationFailureReason = CommunicationFailureReason.CommunicationFailed
                }
                if (communicationFailureReason == null) {
                    this.descriptor.updateState = updateState
                    // Keeps the text before the first ';' and appends ';' plus newVersion. With
                    // newVersion "2.0": "abc;1.0" becomes "abc;2.0", "abc" becomes "abc;2.0", and
                    // "a;b;c" becomes "a;2.0".
                    this.descriptor.productId = this.descriptor.productId.split(';')[0] + ";" + newVersion
                }
            } else {
                communicationFailureReason = CommunicationFailureReason.NotConnected
            }

            return communicationFailureReason
        }
    }

}
